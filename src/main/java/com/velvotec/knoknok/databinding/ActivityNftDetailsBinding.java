/*
 * Binds the toolbar and the tvRare text view of one inflated layout to final fields. bind throws
 * if either is missing, and both inflate overloads go through bind.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;

public final class ActivityNftDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvRare;

  private ActivityNftDetailsBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar,
      @NonNull TextView tvRare) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvRare = tvRare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNftDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNftDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params; attaching happens afterward, so bind always
    // receives the inflated layout's own root.
    View root = inflater.inflate(R.layout.activity_nft_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNftDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Checks toolbar first, so if both views are missing the exception names the toolbar ID.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvRare;
      TextView tvRare = rootView.findViewById(id);
      if (tvRare == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; a root that is not a LinearLayout fails here with
      // ClassCastException.
      return new ActivityNftDetailsBinding((LinearLayout) rootView, toolbar, tvRare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
