/*
 * Binds the activity_wallet_gold_exchange layout, rooted at a CoordinatorLayout, and exposes eight
 * required views: an AppBarLayout, a RecyclerView, a Toolbar and five TextViews. bind checks them
 * in field order and records each id before its lookup, so a failed lookup leaves id pointing at
 * the missing view for the exception message. Both inflate overloads call bind, so an inflated
 * layout missing any of these views fails at once rather than at first use.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.velvotec.knoknok.R;

public final class ActivityWalletGoldExchangeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvCustomMoney;

  @NonNull
  public final TextView tvExchangeRecord;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView tvRule;

  /**
   * Private constructor: instances exist only after bind has found all eight views, so none of the
   * public fields is null.
   */
  private ActivityWalletGoldExchangeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull RecyclerView recyclerview,
      @NonNull Toolbar toolbar, @NonNull TextView tv1, @NonNull TextView tvCustomMoney,
      @NonNull TextView tvExchangeRecord, @NonNull TextView tvGold, @NonNull TextView tvRule) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.recyclerview = recyclerview;
    this.toolbar = toolbar;
    this.tv1 = tv1;
    this.tvCustomMoney = tvCustomMoney;
    this.tvExchangeRecord = tvExchangeRecord;
    this.tvGold = tvGold;
    this.tvRule = tvRule;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletGoldExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params for the root, and the result is left unattached
    // for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletGoldExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to shape the root's layout params, since attachToRoot is false. The
    // addView below attaches the root and throws if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.activity_wallet_gold_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletGoldExchangeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = (AppBarLayout) rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = (RecyclerView) rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The lookup uses R.id.tv_1, while the field is named tv1.
      id = R.id.tv_1;
      TextView tv1 = (TextView) rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_custom_money;
      TextView tvCustomMoney = (TextView) rootView.findViewById(id);
      if (tvCustomMoney == null) {
        break missingId;
      }

      id = R.id.tv_exchange_record;
      TextView tvExchangeRecord = (TextView) rootView.findViewById(id);
      if (tvExchangeRecord == null) {
        break missingId;
      }

      id = R.id.tv_gold;
      TextView tvGold = (TextView) rootView.findViewById(id);
      if (tvGold == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      TextView tvRule = (TextView) rootView.findViewById(id);
      if (tvRule == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The cast requires the root to be a
      // CoordinatorLayout.
      return new ActivityWalletGoldExchangeBinding((CoordinatorLayout) rootView, appBarLayout,
          recyclerview, toolbar, tv1, tvCustomMoney, tvExchangeRecord, tvGold, tvRule);
    }
    // For example, a layout lacking only tv_rule passes seven checks, so id holds R.id.tv_rule and
    // its full resource name follows the message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
