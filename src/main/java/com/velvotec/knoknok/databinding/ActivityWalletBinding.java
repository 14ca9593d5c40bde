/*
 * Binds the activity_wallet layout under a CoordinatorLayout root and keeps eighteen required
 * child views as public final fields. Either inflate overload ends in bind. bind checks the views
 * one by one in the order the fields are declared and stops at the first gap, throwing a
 * NullPointerException that names that id. The constructor runs only when every lookup succeeds,
 * so a built instance never holds a null view.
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
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;

public final class ActivityWalletBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CardView cardFirst;

  @NonNull
  public final RecyclerView goldRecycleview;

  @NonNull
  public final ImageView imageview1;

  @NonNull
  public final LinearLayout llFirst;

  @NonNull
  public final LinearLayout llIncome;

  /**
   * Typed RelativeLayout to match the cast in bind, so the view under this id must be a
   * RelativeLayout or bind throws a ClassCastException.
   */
  @NonNull
  public final RelativeLayout llOpenVip;

  @NonNull
  public final RelativeLayout rlCommonProblem;

  @NonNull
  public final RelativeLayout rlGoldExchange;

  @NonNull
  public final RelativeLayout rlGuild;

  @NonNull
  public final RelativeLayout rlMyIncome;

  @NonNull
  public final RelativeLayout rlTradingRecord;

  @NonNull
  public final LinearLayout toSeeAd;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAdTip;

  @NonNull
  public final TextView tvEndDay;

  @NonNull
  public final TextView tvFirstPrice;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView tvGoldBean;

  /**
   * The constructor is private, so instances come only from bind, after all eighteen views have
   * been found.
   */
  private ActivityWalletBinding(@NonNull CoordinatorLayout rootView, @NonNull CardView cardFirst,
      @NonNull RecyclerView goldRecycleview, @NonNull ImageView imageview1,
      @NonNull LinearLayout llFirst, @NonNull LinearLayout llIncome,
      @NonNull RelativeLayout llOpenVip, @NonNull RelativeLayout rlCommonProblem,
      @NonNull RelativeLayout rlGoldExchange, @NonNull RelativeLayout rlGuild,
      @NonNull RelativeLayout rlMyIncome, @NonNull RelativeLayout rlTradingRecord,
      @NonNull LinearLayout toSeeAd, @NonNull Toolbar toolbar, @NonNull TextView tvAdTip,
      @NonNull TextView tvEndDay, @NonNull TextView tvFirstPrice, @NonNull TextView tvGold,
      @NonNull TextView tvGoldBean) {
    this.rootView = rootView;
    this.cardFirst = cardFirst;
    this.goldRecycleview = goldRecycleview;
    this.imageview1 = imageview1;
    this.llFirst = llFirst;
    this.llIncome = llIncome;
    this.llOpenVip = llOpenVip;
    this.rlCommonProblem = rlCommonProblem;
    this.rlGoldExchange = rlGoldExchange;
    this.rlGuild = rlGuild;
    this.rlMyIncome = rlMyIncome;
    this.rlTradingRecord = rlTradingRecord;
    this.toSeeAd = toSeeAd;
    this.toolbar = toolbar;
    this.tvAdTip = tvAdTip;
    this.tvEndDay = tvEndDay;
    this.tvFirstPrice = tvFirstPrice;
    this.tvGold = tvGold;
    this.tvGoldBean = tvGoldBean;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params for the root.
    // attachToRoot stays false, and the addView below does the attaching, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step stores the id before the lookup, so a failed lookup leaves id naming exactly
      // that view. For example, a layout lacking only tv_gold passes the first sixteen checks and
      // reaches the throw with id equal to R.id.tv_gold.
      id = R.id.cardFirst;
      // findViewById searches rootView and its descendants. The cast throws a ClassCastException
      // if a view with this id exists but is not a CardView.
      CardView cardFirst = (CardView) rootView.findViewById(id);
      if (cardFirst == null) {
        break missingId;
      }

      id = R.id.gold_recycleview;
      RecyclerView goldRecycleview = (RecyclerView) rootView.findViewById(id);
      if (goldRecycleview == null) {
        break missingId;
      }

      id = R.id.imageview1;
      ImageView imageview1 = (ImageView) rootView.findViewById(id);
      if (imageview1 == null) {
        break missingId;
      }

      id = R.id.llFirst;
      LinearLayout llFirst = (LinearLayout) rootView.findViewById(id);
      if (llFirst == null) {
        break missingId;
      }

      id = R.id.ll_income;
      LinearLayout llIncome = (LinearLayout) rootView.findViewById(id);
      if (llIncome == null) {
        break missingId;
      }

      id = R.id.llOpenVip;
      RelativeLayout llOpenVip = (RelativeLayout) rootView.findViewById(id);
      if (llOpenVip == null) {
        break missingId;
      }

      id = R.id.rl_common_problem;
      RelativeLayout rlCommonProblem = (RelativeLayout) rootView.findViewById(id);
      if (rlCommonProblem == null) {
        break missingId;
      }

      id = R.id.rl_gold_exchange;
      RelativeLayout rlGoldExchange = (RelativeLayout) rootView.findViewById(id);
      if (rlGoldExchange == null) {
        break missingId;
      }

      id = R.id.rlGuild;
      RelativeLayout rlGuild = (RelativeLayout) rootView.findViewById(id);
      if (rlGuild == null) {
        break missingId;
      }

      id = R.id.rlMyIncome;
      RelativeLayout rlMyIncome = (RelativeLayout) rootView.findViewById(id);
      if (rlMyIncome == null) {
        break missingId;
      }

      id = R.id.rl_trading_record;
      RelativeLayout rlTradingRecord = (RelativeLayout) rootView.findViewById(id);
      if (rlTradingRecord == null) {
        break missingId;
      }

      id = R.id.to_see_ad;
      LinearLayout toSeeAd = (LinearLayout) rootView.findViewById(id);
      if (toSeeAd == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_ad_tip;
      TextView tvAdTip = (TextView) rootView.findViewById(id);
      if (tvAdTip == null) {
        break missingId;
      }

      id = R.id.tvEndDay;
      TextView tvEndDay = (TextView) rootView.findViewById(id);
      if (tvEndDay == null) {
        break missingId;
      }

      id = R.id.tvFirstPrice;
      TextView tvFirstPrice = (TextView) rootView.findViewById(id);
      if (tvFirstPrice == null) {
        break missingId;
      }

      id = R.id.tv_gold;
      TextView tvGold = (TextView) rootView.findViewById(id);
      if (tvGold == null) {
        break missingId;
      }

      id = R.id.tv_gold_bean;
      TextView tvGoldBean = (TextView) rootView.findViewById(id);
      if (tvGoldBean == null) {
        break missingId;
      }

      // The root cast requires the layout's outermost view to be a CoordinatorLayout.
      return new ActivityWalletBinding((CoordinatorLayout) rootView, cardFirst, goldRecycleview,
          imageview1, llFirst, llIncome, llOpenVip, rlCommonProblem, rlGoldExchange, rlGuild,
          rlMyIncome, rlTradingRecord, toSeeAd, toolbar, tvAdTip, tvEndDay, tvFirstPrice, tvGold,
          tvGoldBean);
    }
    // Converts the numeric id into its full resource name, so the message says which view is
    // missing rather than giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
