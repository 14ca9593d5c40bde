/*
 * Binds the mine-dynamic item layout, a RelativeLayout holding an add icon and a rounded image, to
 * typed references. inflate creates the views and bind verifies both children before constructing
 * the holder, so every public field is non-null.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class AdapterItemMineDynamicBinding implements ViewBinding {
  /**
   * Held privately for getRoot; the public root field refers to the same view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final RelativeLayout root;

  private AdapterItemMineDynamicBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAdd,
      @NonNull RoundedImageView ivAvatar, @NonNull RelativeLayout root) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivAvatar = ivAvatar;
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemMineDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemMineDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout parameters. Attaching is done by addView below, and
    // passing attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.adapter_item_mine_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemMineDynamicBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // ivAdd is tried first, so if both images are missing the error names ivAdd.
    missingId: {
      id = R.id.ivAdd;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      RoundedImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      // Cast only after both lookups, so a root of another type surfaces as ClassCastException,
      // not as a missing view.
      RelativeLayout root = (RelativeLayout) rootView;

      return new AdapterItemMineDynamicBinding((RelativeLayout) rootView, ivAdd, ivAvatar, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
