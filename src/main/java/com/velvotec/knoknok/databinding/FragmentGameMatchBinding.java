/*
 * Binds the sixteen views of the fragment_game_match layout, whose root is a NestedScrollView, to
 * public final fields. Both inflate overloads inflate the layout unattached, attach it to the
 * parent only on request, and then call bind; bind can also be given a root inflated elsewhere.
 * bind looks the views up one by one in field order and throws a NullPointerException naming the
 * first id it cannot find. Otherwise it passes all of them, with the root, to the private
 * constructor, and getRoot returns that root.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.lihang.ShadowLayout;
import com.velvotec.knoknok.R;

public final class FragmentGameMatchBinding implements ViewBinding {
  /**
   * Returned by getRoot; because bind casts to NestedScrollView, the layout's top element must be
   * one.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView ivDuel1;

  @NonNull
  public final ImageView ivDuel2;

  @NonNull
  public final LinearLayout llDuelBan;

  @NonNull
  public final LinearLayout llDuelBg1;

  /**
   * A RelativeLayout despite the ll prefix, as is llExerciseBg2; the layout elements with these
   * ids must match that type.
   */
  @NonNull
  public final RelativeLayout llDuelBg2;

  @NonNull
  public final LinearLayout llDuleStart;

  @NonNull
  public final LinearLayout llExerciseBan;

  @NonNull
  public final LinearLayout llExerciseBg1;

  @NonNull
  public final RelativeLayout llExerciseBg2;

  @NonNull
  public final LinearLayout llExerciseStart;

  /**
   * ShadowLayout comes from the com.lihang library; bind casts both shadow lookups to it, so those
   * layout elements must be of that type.
   */
  @NonNull
  public final ShadowLayout shadowDuel1;

  @NonNull
  public final ShadowLayout shadowDuel2;

  @NonNull
  public final TextView tvDuelCost;

  @NonNull
  public final TextView tvExerciseCost;

  @NonNull
  public final TextView tvGameEkc;

  @NonNull
  public final TextView tvGameKkc;

  /**
   * Private: only bind calls it, and only after all sixteen lookups have returned a view.
   */
  private FragmentGameMatchBinding(@NonNull NestedScrollView rootView, @NonNull ImageView ivDuel1,
      @NonNull ImageView ivDuel2, @NonNull LinearLayout llDuelBan, @NonNull LinearLayout llDuelBg1,
      @NonNull RelativeLayout llDuelBg2, @NonNull LinearLayout llDuleStart,
      @NonNull LinearLayout llExerciseBan, @NonNull LinearLayout llExerciseBg1,
      @NonNull RelativeLayout llExerciseBg2, @NonNull LinearLayout llExerciseStart,
      @NonNull ShadowLayout shadowDuel1, @NonNull ShadowLayout shadowDuel2,
      @NonNull TextView tvDuelCost, @NonNull TextView tvExerciseCost, @NonNull TextView tvGameEkc,
      @NonNull TextView tvGameKkc) {
    this.rootView = rootView;
    this.ivDuel1 = ivDuel1;
    this.ivDuel2 = ivDuel2;
    this.llDuelBan = llDuelBan;
    this.llDuelBg1 = llDuelBg1;
    this.llDuelBg2 = llDuelBg2;
    this.llDuleStart = llDuleStart;
    this.llExerciseBan = llExerciseBan;
    this.llExerciseBg1 = llExerciseBg1;
    this.llExerciseBg2 = llExerciseBg2;
    this.llExerciseStart = llExerciseStart;
    this.shadowDuel1 = shadowDuel1;
    this.shadowDuel2 = shadowDuel2;
    this.tvDuelCost = tvDuelCost;
    this.tvExerciseCost = tvExerciseCost;
    this.tvGameEkc = tvGameEkc;
    this.tvGameKkc = tvGameKkc;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameMatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root's layout attributes are not converted to LayoutParams, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent type build LayoutParams from the
    // root's layout attributes, while the returned view stays the inflated root that bind expects.
    View root = inflater.inflate(R.layout.fragment_game_match, parent, false);
    // parent is dereferenced only on this branch, so it may be null only when attachToParent is
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameMatchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step stores the id before searching, so a break leaves the failing id in place. For
      // example, if ivDuel1 through shadowDuel2 are found and tvDuelCost is absent, id is
      // R.id.tvDuelCost and the last three views are never searched.
      id = R.id.ivDuel1;
      ImageView ivDuel1 = rootView.findViewById(id);
      if (ivDuel1 == null) {
        break missingId;
      }

      id = R.id.ivDuel2;
      ImageView ivDuel2 = rootView.findViewById(id);
      if (ivDuel2 == null) {
        break missingId;
      }

      id = R.id.llDuelBan;
      LinearLayout llDuelBan = rootView.findViewById(id);
      if (llDuelBan == null) {
        break missingId;
      }

      id = R.id.llDuelBg1;
      LinearLayout llDuelBg1 = rootView.findViewById(id);
      if (llDuelBg1 == null) {
        break missingId;
      }

      id = R.id.llDuelBg2;
      // The assignment casts to RelativeLayout, so a LinearLayout with id llDuelBg2 would throw
      // ClassCastException here rather than break.
      RelativeLayout llDuelBg2 = rootView.findViewById(id);
      if (llDuelBg2 == null) {
        break missingId;
      }

      id = R.id.llDuleStart;
      LinearLayout llDuleStart = rootView.findViewById(id);
      if (llDuleStart == null) {
        break missingId;
      }

      id = R.id.llExerciseBan;
      LinearLayout llExerciseBan = rootView.findViewById(id);
      if (llExerciseBan == null) {
        break missingId;
      }

      id = R.id.llExerciseBg1;
      LinearLayout llExerciseBg1 = rootView.findViewById(id);
      if (llExerciseBg1 == null) {
        break missingId;
      }

      id = R.id.llExerciseBg2;
      RelativeLayout llExerciseBg2 = rootView.findViewById(id);
      if (llExerciseBg2 == null) {
        break missingId;
      }

      id = R.id.llExerciseStart;
      LinearLayout llExerciseStart = rootView.findViewById(id);
      if (llExerciseStart == null) {
        break missingId;
      }

      id = R.id.shadowDuel1;
      ShadowLayout shadowDuel1 = rootView.findViewById(id);
      if (shadowDuel1 == null) {
        break missingId;
      }

      id = R.id.shadowDuel2;
      ShadowLayout shadowDuel2 = rootView.findViewById(id);
      if (shadowDuel2 == null) {
        break missingId;
      }

      id = R.id.tvDuelCost;
      TextView tvDuelCost = rootView.findViewById(id);
      if (tvDuelCost == null) {
        break missingId;
      }

      id = R.id.tvExerciseCost;
      TextView tvExerciseCost = rootView.findViewById(id);
      if (tvExerciseCost == null) {
        break missingId;
      }

      id = R.id.tvGameEkc;
      TextView tvGameEkc = rootView.findViewById(id);
      if (tvGameEkc == null) {
        break missingId;
      }

      id = R.id.tvGameKkc;
      TextView tvGameKkc = rootView.findViewById(id);
      if (tvGameKkc == null) {
        break missingId;
      }

      // Runs only after all sixteen views are found; the cast throws ClassCastException for a root
      // that is not a NestedScrollView.
      return new FragmentGameMatchBinding((NestedScrollView) rootView, ivDuel1, ivDuel2, llDuelBan,
          llDuelBg1, llDuelBg2, llDuleStart, llExerciseBan, llExerciseBg1, llExerciseBg2,
          llExerciseStart, shadowDuel1, shadowDuel2, tvDuelCost, tvExerciseCost, tvGameEkc,
          tvGameKkc);
    }
    // Maps the saved id to its full package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
