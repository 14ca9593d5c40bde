/*
 * Binds the media item layout, a RelativeLayout with an add icon and a rounded image, to typed
 * references. inflate creates the views, and bind checks that both children exist before building
 * the immutable holder.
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

public final class AdapterItemMediaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final RelativeLayout root;

  /**
   * Both root and rootView receive the same RelativeLayout from bind.
   */
  private AdapterItemMediaBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAdd,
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
  public static AdapterItemMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the optional addView below is the only place the row joins
    // parent. parent's layout parameters still apply because parent is passed in.
    View root = inflater.inflate(R.layout.adapter_item_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemMediaBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // ivAdd is checked before ivAvatar, so when both are missing the error names ivAdd.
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

      // Cast only after both lookups succeed, so a root that is not a RelativeLayout throws
      // ClassCastException instead of the missing-view error.
      RelativeLayout root = (RelativeLayout) rootView;

      return new AdapterItemMediaBinding((RelativeLayout) rootView, ivAdd, ivAvatar, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
