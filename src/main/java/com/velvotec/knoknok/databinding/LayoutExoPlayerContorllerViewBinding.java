/*
 * Wraps the layout_exo_player_contorller_view layout, whose root is ExoPlayer's PlayerControlView,
 * and exposes that root a second time as controlView. bind performs no child lookups, only a null
 * check and a cast.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerControlView;
import com.velvotec.knoknok.R;

public final class LayoutExoPlayerContorllerViewBinding implements ViewBinding {
  @NonNull
  private final PlayerControlView rootView;

  /**
   * Always the same object as rootView, set from one cast of the root.
   */
  @NonNull
  public final PlayerControlView controlView;

  private LayoutExoPlayerContorllerViewBinding(@NonNull PlayerControlView rootView,
      @NonNull PlayerControlView controlView) {
    this.rootView = rootView;
    this.controlView = controlView;
  }

  @Override
  @NonNull
  public PlayerControlView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExoPlayerContorllerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExoPlayerContorllerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_exo_player_contorller_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExoPlayerContorllerViewBinding bind(@NonNull View rootView) {
    // Callers that ignore the NonNull annotation fail here with a NullPointerException naming the
    // parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is any other view type.
    PlayerControlView controlView = (PlayerControlView) rootView;

    return new LayoutExoPlayerContorllerViewBinding((PlayerControlView) rootView, controlView);
  }
}
