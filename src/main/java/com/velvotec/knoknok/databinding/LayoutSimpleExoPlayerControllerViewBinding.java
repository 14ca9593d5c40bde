/*
 * Wraps the layout_simple_exo_player_controller_view layout: a LinearLayout root holding two
 * TextViews and ExoPlayer's DefaultTimeBar. inflate builds the tree and optionally attaches it,
 * then bind resolves all three children in the order duration, position, progress and constructs
 * the binding only when every one is found.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.velvotec.knoknok.R;

public final class LayoutSimpleExoPlayerControllerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView exoDuration;

  @NonNull
  public final TextView exoPosition;

  /**
   * A DefaultTimeBar rather than a generic view, so callers reach its time-bar methods directly; a
   * different class under exo_progress makes bind throw ClassCastException.
   */
  @NonNull
  public final DefaultTimeBar exoProgress;

  private LayoutSimpleExoPlayerControllerViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView exoDuration, @NonNull TextView exoPosition,
      @NonNull DefaultTimeBar exoProgress) {
    this.rootView = rootView;
    this.exoDuration = exoDuration;
    this.exoPosition = exoPosition;
    this.exoProgress = exoProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSimpleExoPlayerControllerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSimpleExoPlayerControllerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent's layout parameters shape the root without adding it twice when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_simple_exo_player_controller_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSimpleExoPlayerControllerViewBinding bind(@NonNull View rootView) {
    // Looks up each required view, stopping at the first one missing.
    int id;
    missingId: {
      // Ids use underscores while fields are camel case, so exo_duration fills exoDuration.
      id = R.id.exo_duration;
      TextView exoDuration = rootView.findViewById(id);
      if (exoDuration == null) {
        break missingId;
      }

      id = R.id.exo_position;
      TextView exoPosition = rootView.findViewById(id);
      if (exoPosition == null) {
        break missingId;
      }

      id = R.id.exo_progress;
      DefaultTimeBar exoProgress = rootView.findViewById(id);
      if (exoProgress == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new LayoutSimpleExoPlayerControllerViewBinding((LinearLayout) rootView, exoDuration,
          exoPosition, exoProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
