/*
 * Wraps the layout_exo_player_view layout, whose root is ExoPlayer's PlayerView, also exposed as
 * playerView. inflate builds and optionally attaches it; bind only checks for null and casts.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.velvotec.knoknok.R;

public final class LayoutExoPlayerViewBinding implements ViewBinding {
  @NonNull
  private final PlayerView rootView;

  /**
   * Refers to the root itself, not a child, so playerView and getRoot return one object.
   */
  @NonNull
  public final PlayerView playerView;

  private LayoutExoPlayerViewBinding(@NonNull PlayerView rootView,
      @NonNull PlayerView playerView) {
    this.rootView = rootView;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public PlayerView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExoPlayerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExoPlayerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_exo_player_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExoPlayerViewBinding bind(@NonNull View rootView) {
    // The annotation is not enforced at runtime, so a null argument stops here with a message
    // naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type fails here with ClassCastException.
    PlayerView playerView = (PlayerView) rootView;

    return new LayoutExoPlayerViewBinding((PlayerView) rootView, playerView);
  }
}
