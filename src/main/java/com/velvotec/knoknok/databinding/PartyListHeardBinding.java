/*
 * Binds the party_list_heard layout, whose root LinearLayout is also exposed as llNoParty, so both
 * refer to one object and no child lookup happens. inflate creates the tree and delegates to bind,
 * which rejects a null view.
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

public final class PartyListHeardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llNoParty;

  private PartyListHeardBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llNoParty) {
    this.rootView = rootView;
    this.llNoParty = llNoParty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartyListHeardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartyListHeardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only provides layout params. When attachToParent is true, addView below requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.party_list_heard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartyListHeardBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is reused as llNoParty. A root of another type throws ClassCastException here.
    LinearLayout llNoParty = (LinearLayout) rootView;

    return new PartyListHeardBinding((LinearLayout) rootView, llNoParty);
  }
}
