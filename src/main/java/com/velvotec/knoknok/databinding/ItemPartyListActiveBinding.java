/*
 * Wraps the item_party_list_active layout: a ConstraintLayout root holding a Banner view and a
 * text view with id tvSeeDetails. inflate loads the layout, and bind finds both children by id
 * before building the holder. The root is stored twice, as rootView for getRoot and as the public
 * rlRoot field.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;
import com.youth.banner.Banner;

public final class ItemPartyListActiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ConstraintLayout rlRoot;

  @NonNull
  public final TextView tvSeeDetails;

  private ItemPartyListActiveBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull ConstraintLayout rlRoot, @NonNull TextView tvSeeDetails) {
    this.rootView = rootView;
    this.banner = banner;
    this.rlRoot = rlRoot;
    this.tvSeeDetails = tvSeeDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPartyListActiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPartyListActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams; attachment is done separately below.
    View root = inflater.inflate(R.layout.item_party_list_active, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPartyListActiveBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.banner;
      // The Banner field type means the view with id banner must be a Banner or a subclass;
      // otherwise this assignment throws ClassCastException.
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      // Taken by casting the root, so it needs no id check and is the same object as rootView.
      ConstraintLayout rlRoot = (ConstraintLayout) rootView;

      id = R.id.tvSeeDetails;
      TextView tvSeeDetails = rootView.findViewById(id);
      if (tvSeeDetails == null) {
        break missingId;
      }

      return new ItemPartyListActiveBinding((ConstraintLayout) rootView, banner, rlRoot,
          tvSeeDetails);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
