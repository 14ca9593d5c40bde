/*
 * Binds the views of one inflated layout to final fields so callers reach them without repeated
 * lookups. Both inflate overloads end in bind, and bind can also be given a view that is already
 * inflated. bind looks up each required child by ID in a fixed order and stops at the first one
 * that is absent. Only when all thirteen lookups succeed does it build the object, so an instance
 * never holds a partial set of references.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.velvotec.knoknok.R;

public final class ActivityAssetsChainOtherNetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivQa;

  @NonNull
  public final LinearLayout llAccept;

  @NonNull
  public final LinearLayout llExchange;

  @NonNull
  public final LinearLayout llRecharge;

  /**
   * Typed as RelativeLayout, unlike the LinearLayout fields next to it, so the view with this ID
   * must be a RelativeLayout or bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout llSend;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvIncrease;

  @NonNull
  public final TextView tvKKC;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 viewPager2;

  private ActivityAssetsChainOtherNetBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivQa, @NonNull LinearLayout llAccept, @NonNull LinearLayout llExchange,
      @NonNull LinearLayout llRecharge, @NonNull RelativeLayout llSend,
      @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar, @NonNull TextView tvDes,
      @NonNull TextView tvIncrease, @NonNull TextView tvKKC, @NonNull TextView tvPrice,
      @NonNull TextView tvTitle, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.ivQa = ivQa;
    this.llAccept = llAccept;
    this.llExchange = llExchange;
    this.llRecharge = llRecharge;
    this.llSend = llSend;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvDes = tvDes;
    this.tvIncrease = tvIncrease;
    this.tvKKC = tvKKC;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAssetsChainOtherNetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssetsChainOtherNetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true, because inflating with
    // attach on would return the parent instead of the new view, and bind needs the new view; the
    // parent only supplies layout params at this step.
    View root = inflater.inflate(R.layout.activity_assets_chain_other_net, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAssetsChainOtherNetBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block past the return, so leaving it at all means a
    // view was missing. For example, if ivQa and llAccept are found but llExchange is not, the
    // third check breaks while id still holds the llExchange ID, and the message names that ID,
    // never a later one.
    missingId: {
      id = R.id.ivQa;
      ImageView ivQa = rootView.findViewById(id);
      if (ivQa == null) {
        break missingId;
      }

      id = R.id.llAccept;
      LinearLayout llAccept = rootView.findViewById(id);
      if (llAccept == null) {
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

      id = R.id.llSend;
      RelativeLayout llSend = rootView.findViewById(id);
      if (llSend == null) {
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

      id = R.id.tvDes;
      TextView tvDes = rootView.findViewById(id);
      if (tvDes == null) {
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

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = rootView.findViewById(id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a LinearLayout; because it runs only after all
      // lookups pass, a wrong root type shows up as ClassCastException, not as the missing-ID
      // message.
      return new ActivityAssetsChainOtherNetBinding((LinearLayout) rootView, ivQa, llAccept,
          llExchange, llRecharge, llSend, tabLayout, toolbar, tvDes, tvIncrease, tvKKC, tvPrice,
          tvTitle, viewPager2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
