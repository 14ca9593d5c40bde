/*
 * Inflates or wraps the item_game_qualifying layout and exposes four child views, two ImageViews,
 * a RelativeLayout and a TextView, next to the root LinearLayout. The no-parent inflate calls the
 * three-argument inflate, which calls bind. bind resolves every child by id and either returns a
 * fully populated binding or throws, so callers never see a null field.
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
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;

public final class ItemGameQualifyingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivComplete;

  @NonNull
  public final ImageView ivWait;

  @NonNull
  public final RelativeLayout rlNo;

  @NonNull
  public final TextView tvOrder;

  private ItemGameQualifyingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivComplete,
      @NonNull ImageView ivWait, @NonNull RelativeLayout rlNo, @NonNull TextView tvOrder) {
    this.rootView = rootView;
    this.ivComplete = ivComplete;
    this.ivWait = ivWait;
    this.rlNo = rlNo;
    this.tvOrder = tvOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameQualifyingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater builds no layout params for the root, so the container the
    // root is later added to must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameQualifyingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_game_qualifying, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly
    // after inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameQualifyingBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id on the first view not found.
    // Checks run in declaration order, so if both ivWait and tvOrder are absent, the message names
    // ivWait.
    missingId: {
      id = R.id.ivComplete;
      ImageView ivComplete = rootView.findViewById(id);
      if (ivComplete == null) {
        break missingId;
      }

      id = R.id.ivWait;
      ImageView ivWait = rootView.findViewById(id);
      if (ivWait == null) {
        break missingId;
      }

      id = R.id.rlNo;
      RelativeLayout rlNo = rootView.findViewById(id);
      if (rlNo == null) {
        break missingId;
      }

      id = R.id.tvOrder;
      TextView tvOrder = rootView.findViewById(id);
      if (tvOrder == null) {
        break missingId;
      }

      // The cast requires the view handed to bind to be a LinearLayout itself; any other root type
      // throws ClassCastException here.
      return new ItemGameQualifyingBinding((LinearLayout) rootView, ivComplete, ivWait, rlNo,
          tvOrder);
    }
    // getResourceName converts the failing id into a readable name, giving for example "Missing
    // required view with ID: <package>:id/rlNo".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
