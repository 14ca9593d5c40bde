/*
 * Binds the banner_item_adapter layout's cover image and DynamicVideoView to typed fields under a
 * ConstraintLayout root. inflate builds the tree and bind finds both children by id, throwing a
 * NullPointerException that names the first missing one.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;
import com.velvotec.knoknok.widget.DynamicVideoView;

public final class BannerItemAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCover;

  /**
   * Typed as DynamicVideoView so callers reach its own methods without casting.
   */
  @NonNull
  public final DynamicVideoView videoView;

  private BannerItemAdapterBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCover,
      @NonNull DynamicVideoView videoView) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerItemAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent, so no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerItemAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with false so the layout root is returned; attaching is manual and needs a
    // non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.banner_item_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerItemAdapterBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be named in the error.
    int id;
    // ivCover is looked up before videoView, so if both are absent the error names ivCover.
    missingId: {
      id = R.id.ivCover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.videoView;
      DynamicVideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new BannerItemAdapterBinding((ConstraintLayout) rootView, ivCover, videoView);
    }
    // e.g. with ivCover found but no videoView, the message ends with "id/videoView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
