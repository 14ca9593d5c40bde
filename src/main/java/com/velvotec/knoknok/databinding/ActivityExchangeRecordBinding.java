/*
 * Binds the activity_exchange_record layout, rooted in a LinearLayout, to a RecyclerView found
 * under the id recycleview and a Toolbar. inflate creates the tree and passes it to bind. bind
 * builds the holder only when both lookups succeed, and otherwise throws, naming the missing id.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;

public final class ActivityExchangeRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field and the id are both recycleview, and the layout must use that exact id, or bind
   * reports it as missing.
   */
  @NonNull
  public final RecyclerView recycleview;

  @NonNull
  public final Toolbar toolbar;

  private ActivityExchangeRecordBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recycleview, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.recycleview = recycleview;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExchangeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExchangeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; the parent, if given, only shapes the LayoutParams until the
    // flag below decides whether to add the view.
    View root = inflater.inflate(R.layout.activity_exchange_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExchangeRecordBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one leaves the block with its id.
    int id;
    // recycleview is checked before toolbar, so if both are absent the message names recycleview.
    missingId: {
      id = R.id.recycleview;
      RecyclerView recycleview = (RecyclerView) rootView.findViewById(id);
      if (recycleview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout at the top of the layout.
      return new ActivityExchangeRecordBinding((LinearLayout) rootView, recycleview, toolbar);
    }
    // Reached only by a break, with id set to the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
