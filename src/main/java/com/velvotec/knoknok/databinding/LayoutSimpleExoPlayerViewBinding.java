/*
 * Binds layout_simple_exo_player_view, which is inflated straight into a caller-supplied parent,
 * so the parent becomes the binding's root and the exo_content_frame child is found beneath it.
 * Only the two-argument inflate exists, and it requires a parent.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.velvotec.knoknok.R;

public final class LayoutSimpleExoPlayerViewBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever parent was passed in.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AspectRatioFrameLayout exoContentFrame;

  private LayoutSimpleExoPlayerViewBinding(@NonNull View rootView,
      @NonNull AspectRatioFrameLayout exoContentFrame) {
    this.rootView = rootView;
    this.exoContentFrame = exoContentFrame;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSimpleExoPlayerViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate adds the layout's views to parent, so bind then searches parent,
    // including any views it already held.
    inflater.inflate(R.layout.layout_simple_exo_player_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutSimpleExoPlayerViewBinding bind(@NonNull View rootView) {
    // Looks up each required view, stopping at the first one missing.
    int id;
    missingId: {
      id = R.id.exo_content_frame;
      AspectRatioFrameLayout exoContentFrame = rootView.findViewById(id);
      if (exoContentFrame == null) {
        break missingId;
      }

      // rootView is stored uncast, so any parent type works.
      return new LayoutSimpleExoPlayerViewBinding(rootView, exoContentFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
