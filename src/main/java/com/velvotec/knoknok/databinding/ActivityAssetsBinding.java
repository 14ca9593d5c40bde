/*
 * Holds typed references to the activity_assets layout's views under a LinearLayout root: a switch
 * icon, a tab layout, a toolbar, two texts and a ViewPager2. inflate inflates the layout and
 * passes its root to bind. bind looks up the six children in a fixed order and constructs the
 * binding only when none is missing; otherwise it throws, naming the missing id.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.velvotec.knoknok.R;

public final class ActivityAssetsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvIncrease;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final ViewPager2 viewPager2;

  private ActivityAssetsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSwitch,
      @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar, @NonNull TextView tvIncrease,
      @NonNull TextView tvPrice, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.ivSwitch = ivSwitch;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvIncrease = tvIncrease;
    this.tvPrice = tvPrice;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAssetsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's XML layout params are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so the returned view is the layout root itself. It is
    // added to the parent afterwards only if asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_assets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAssetsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block exits early on the first lookup that returns null, leaving that view's id
    // in id.
    missingId: {
      id = R.id.ivSwitch;
      ImageView ivSwitch = rootView.findViewById(id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      // The found view is cast to the declared type, so a different class under this id throws
      // ClassCastException.
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvIncrease;
      TextView tvIncrease = rootView.findViewById(id);
      if (tvIncrease == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = rootView.findViewById(id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout for this cast to succeed.
      return new ActivityAssetsBinding((LinearLayout) rootView, ivSwitch, tabLayout, toolbar,
          tvIncrease, tvPrice, viewPager2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
