/*
 * Binds the dialog_party_set layout, whose LinearLayout root holds eight LinearLayout children:
 * llBgSet, llEditDel, llEndGame, llGame, llLock, llMicCount, llMicSet and llThemeSet. inflate
 * creates the tree and defers to bind, which looks up each child by ID in that order. bind returns
 * an instance only when all eight are present. Because every child has the same type, the compiler
 * cannot catch swapped constructor arguments, so bind must pass them in the same order as the
 * constructor parameters.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;

public final class DialogPartySetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBgSet;

  @NonNull
  public final LinearLayout llEditDel;

  @NonNull
  public final LinearLayout llEndGame;

  @NonNull
  public final LinearLayout llGame;

  @NonNull
  public final LinearLayout llLock;

  @NonNull
  public final LinearLayout llMicCount;

  @NonNull
  public final LinearLayout llMicSet;

  @NonNull
  public final LinearLayout llThemeSet;

  /**
   * All nine parameters are LinearLayout, so a mismatch between this list and the call in bind
   * would compile but bind the wrong views.
   */
  private DialogPartySetBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBgSet,
      @NonNull LinearLayout llEditDel, @NonNull LinearLayout llEndGame,
      @NonNull LinearLayout llGame, @NonNull LinearLayout llLock, @NonNull LinearLayout llMicCount,
      @NonNull LinearLayout llMicSet, @NonNull LinearLayout llThemeSet) {
    this.rootView = rootView;
    this.llBgSet = llBgSet;
    this.llEditDel = llEditDel;
    this.llEndGame = llEndGame;
    this.llGame = llGame;
    this.llLock = llLock;
    this.llMicCount = llMicCount;
    this.llMicSet = llMicSet;
    this.llThemeSet = llThemeSet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPartySetBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPartySetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the inflated root as the returned view, so bind receives this
    // layout's own LinearLayout rather than the parent.
    View root = inflater.inflate(R.layout.dialog_party_set, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPartySetBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its ID.
    int id;
    // With eight lookups, a layout missing both llLock and llThemeSet reports llLock, the fifth
    // check, because the block exits there before reaching the eighth.
    missingId: {
      id = R.id.llBgSet;
      LinearLayout llBgSet = rootView.findViewById(id);
      if (llBgSet == null) {
        break missingId;
      }

      id = R.id.llEditDel;
      LinearLayout llEditDel = rootView.findViewById(id);
      if (llEditDel == null) {
        break missingId;
      }

      id = R.id.llEndGame;
      LinearLayout llEndGame = rootView.findViewById(id);
      if (llEndGame == null) {
        break missingId;
      }

      id = R.id.llGame;
      LinearLayout llGame = rootView.findViewById(id);
      if (llGame == null) {
        break missingId;
      }

      id = R.id.llLock;
      LinearLayout llLock = rootView.findViewById(id);
      if (llLock == null) {
        break missingId;
      }

      id = R.id.llMicCount;
      LinearLayout llMicCount = rootView.findViewById(id);
      if (llMicCount == null) {
        break missingId;
      }

      id = R.id.llMicSet;
      LinearLayout llMicSet = rootView.findViewById(id);
      if (llMicSet == null) {
        break missingId;
      }

      id = R.id.llThemeSet;
      LinearLayout llThemeSet = rootView.findViewById(id);
      if (llThemeSet == null) {
        break missingId;
      }

      // Also casts the root itself to LinearLayout, so the top element of dialog_party_set must be
      // that type.
      return new DialogPartySetBinding((LinearLayout) rootView, llBgSet, llEditDel, llEndGame,
          llGame, llLock, llMicCount, llMicSet, llThemeSet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
