/*
 * Wraps one inflated layout and exposes ten of its child views as final fields. inflate produces
 * the view and then calls bind; bind fetches each child by ID in a fixed order and throws on the
 * first one that is absent. The object is built only after every lookup has returned a view.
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

public final class ActivityAssetsKkcBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, so callers cannot swap the root after binding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivQa;

  @NonNull
  public final LinearLayout llExchange;

  @NonNull
  public final LinearLayout llRecharge;

  @NonNull
  public final LinearLayout llWithdrawal;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvIncrease;

  @NonNull
  public final TextView tvKKC;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final ViewPager2 viewPager2;

  private ActivityAssetsKkcBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivQa,
      @NonNull LinearLayout llExchange, @NonNull LinearLayout llRecharge,
      @NonNull LinearLayout llWithdrawal, @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar,
      @NonNull TextView tvIncrease, @NonNull TextView tvKKC, @NonNull TextView tvPrice,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.ivQa = ivQa;
    this.llExchange = llExchange;
    this.llRecharge = llRecharge;
    this.llWithdrawal = llWithdrawal;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvIncrease = tvIncrease;
    this.tvKKC = tvKKC;
    this.tvPrice = tvPrice;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Narrows the View return type of ViewBinding to LinearLayout, so callers get layout-specific
    // methods without a cast.
    return rootView;
  }

  @NonNull
  public static ActivityAssetsKkcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssetsKkcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides layout params here; it is attached to the root below
    // as a separate step, so the returned binding always wraps the inflated view rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_assets_kkc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAssetsKkcBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the error path after it can still read the ID that was
    // being looked up when the null came back.
    int id;
    missingId: {
      id = R.id.ivQa;
      ImageView ivQa = rootView.findViewById(id);
      if (ivQa == null) {
        break missingId;
      }

      id = R.id.llExchange;
      LinearLayout llExchange = rootView.findViewById(id);
      if (llExchange == null) {
        break missingId;
      }

      id = R.id.llRecharge;
      LinearLayout llRecharge = rootView.findViewById(id);
      if (llRecharge == null) {
        break missingId;
      }

      id = R.id.llWithdrawal;
      LinearLayout llWithdrawal = rootView.findViewById(id);
      if (llWithdrawal == null) {
        break missingId;
      }

      id = R.id.tabLayout;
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

      id = R.id.tvKKC;
      TextView tvKKC = rootView.findViewById(id);
      if (tvKKC == null) {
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

      // Reached only if all ten lookups returned views. The cast needs rootView itself to be a
      // LinearLayout, and a wrong root type fails here with ClassCastException.
      return new ActivityAssetsKkcBinding((LinearLayout) rootView, ivQa, llExchange, llRecharge,
          llWithdrawal, tabLayout, toolbar, tvIncrease, tvKKC, tvPrice, viewPager2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
