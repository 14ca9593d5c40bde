/*
 * Binds the dialog_game_feedback layout, a LinearLayout root with a RecyclerView and two
 * TextViews. Every path goes through bind, which fills the fields or throws a NullPointerException
 * naming the first id it cannot find, so an instance never holds a null view.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;

public final class DialogGameFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  /**
   * Filled from the layout id title_tip, not from an id spelled titleTip.
   */
  @NonNull
  public final TextView titleTip;

  private DialogGameFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView title, @NonNull TextView titleTip) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.title = title;
    this.titleTip = titleTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGameFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated unattached and added to parent by hand only if attachToParent is true;
   * in that case parent must be non-null or addView throws.
   */
  @NonNull
  public static DialogGameFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_game_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGameFeedbackBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one falls through to the error below.
    int id;
    // Lookups run in the order recyclerView, title, title_tip; if title and title_tip are both
    // absent, only title is reported.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_tip;
      TextView titleTip = rootView.findViewById(id);
      if (titleTip == null) {
        break missingId;
      }

      // Reached only when all three views exist; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new DialogGameFeedbackBinding((LinearLayout) rootView, recyclerView, title, titleTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
