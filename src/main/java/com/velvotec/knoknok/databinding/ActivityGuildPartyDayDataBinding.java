/*
 * Binds the activity_guild_party_day_data layout. bind looks up six required views inside the
 * LinearLayout root and returns them in a holder of final fields, or throws with the name of the
 * first id it cannot find. The inflate methods only create the tree, optionally attach it, and
 * then delegate to bind.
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

public final class ActivityGuildPartyDayDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Beside ActivityGuildPartyDataBinding, this holder adds only this title view; the other five
   * fields have the same names and types.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvGoldBean;

  @NonNull
  public final TextView tvPartyCount;

  @NonNull
  public final TextView tvTime;

  /**
   * Reached only from bind, once every lookup has returned a view.
   */
  private ActivityGuildPartyDayDataBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView title, @NonNull Toolbar toolbar,
      @NonNull TextView tvGoldBean, @NonNull TextView tvPartyCount, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.title = title;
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
  public static ActivityGuildPartyDayDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is returned detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuildPartyDayDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes this call return the layout root itself, which bind
    // needs, while parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_guild_party_day_data, parent, false);
    if (attachToParent) {
      // parent must be non-null on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuildPartyDayDataBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // title comes between recyclerView and toolbar in lookup order, so if both title and toolbar
      // are missing, the message names title.
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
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

      // Throws ClassCastException if the layout's root element is not a LinearLayout.
      return new ActivityGuildPartyDayDataBinding((LinearLayout) rootView, recyclerView, title,
          toolbar, tvGoldBean, tvPartyCount, tvTime);
    }
    // The int id is mapped back to its package:type/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
