/*
 * Binds the activity_guild_party_data layout: inflate builds the tree from that layout, and bind
 * finds a list, a toolbar and three text views under the LinearLayout root. A holder of final
 * fields comes back only if all five lookups succeed; otherwise bind throws and names the first
 * missing id.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;

public final class ActivityGuildPartyDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * No adapter or layout manager is set here; the caller must supply both before any rows appear.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvGoldBean;

  @NonNull
  public final TextView tvPartyCount;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so bind is the only caller, and it calls only after every view was found.
   */
  private ActivityGuildPartyDataBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar, @NonNull TextView tvGoldBean,
      @NonNull TextView tvPartyCount, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.tvGoldBean = tvGoldBean;
    this.tvPartyCount = tvPartyCount;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuildPartyDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and its layout_ attributes unused.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuildPartyDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that inflate returns the layout root; attaching, if asked
    // for, happens in the next step.
    View root = inflater.inflate(R.layout.activity_guild_party_data, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuildPartyDataBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id kept for the error message.
    int id;
    missingId: {
      // recyclerView is looked up first, so it is the id reported when it is missing along with
      // any other view.
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvGoldBean;
      TextView tvGoldBean = rootView.findViewById(id);
      if (tvGoldBean == null) {
        break missingId;
      }

      id = R.id.tvPartyCount;
      TextView tvPartyCount = rootView.findViewById(id);
      if (tvPartyCount == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here; a layout with another root type throws
      // ClassCastException.
      return new ActivityGuildPartyDataBinding((LinearLayout) rootView, recyclerView, toolbar,
          tvGoldBean, tvPartyCount, tvTime);
    }
    // The message carries the full resource name of the id that failed, taken from the id kept in
    // the variable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
