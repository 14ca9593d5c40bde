/*
 * Binds the activity_dynamic_details_txt layout, which has a Toolbar, two text views and two
 * included sub-layouts. The sub-layouts are wrapped in their own binding classes,
 * DynamicItemBottomBinding and DynamicItemUserBinding. bind resolves each id in turn; for an
 * included layout it finds the included root and passes it to that binding's bind. A missing view
 * throws with its resource name.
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
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;

public final class ActivityDynamicDetailsTxtBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding for the included bottom section; its views are reached through this object,
   * not as direct fields here.
   */
  @NonNull
  public final DynamicItemBottomBinding bottom;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final DynamicItemUserBinding user;

  private ActivityDynamicDetailsTxtBinding(@NonNull LinearLayout rootView,
      @NonNull DynamicItemBottomBinding bottom, @NonNull Toolbar toolbar,
      @NonNull TextView tvContent, @NonNull TextView tvTitle, @NonNull DynamicItemUserBinding user) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.toolbar = toolbar;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.user = user;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDynamicDetailsTxtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDynamicDetailsTxtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_dynamic_details_txt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDynamicDetailsTxtBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.bottom;
      // An included layout is fetched as a plain View, since its concrete type is decided inside
      // the nested binding.
      View bottom = rootView.findViewById(id);
      if (bottom == null) {
        break missingId;
      }
      // The nested bind runs as soon as the bottom view is found, before the toolbar and later ids
      // are checked.
      DynamicItemBottomBinding bottomBinding = DynamicItemBottomBinding.bind(bottom);

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.user;
      // The user id must be present on the included element, or this lookup returns null and the
      // exception names user.
      View user = rootView.findViewById(id);
      if (user == null) {
        break missingId;
      }
      DynamicItemUserBinding userBinding = DynamicItemUserBinding.bind(user);

      // Takes the two nested binding objects, not the raw included views, and casts the root to
      // LinearLayout.
      return new ActivityDynamicDetailsTxtBinding((LinearLayout) rootView, bottomBinding, toolbar,
          tvContent, tvTitle, userBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
