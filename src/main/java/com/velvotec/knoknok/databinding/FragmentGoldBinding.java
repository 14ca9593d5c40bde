/*
 * Inflates the fragment_gold layout and keeps typed references to a CardView, a RecyclerView, five
 * LinearLayout fields, three TextView fields and the NestedScrollView root. The inflate overloads
 * hand the inflated root to bind, which checks ten ids in a fixed order and throws on the first
 * one missing, so the private constructor only receives non-null views. scrollView is not looked
 * up by id at all: it is the root itself.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;

/**
 * FragmentGoldBinding 是一个用于绑定控件的类。
 */
public final class FragmentGoldBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CardView cardFirst;

  @NonNull
  public final RecyclerView goldRecycleview;

  @NonNull
  public final LinearLayout llFirst;

  @NonNull
  public final LinearLayout llIncome;

  @NonNull
  public final LinearLayout llIncomeRecord;

  @NonNull
  public final LinearLayout llMyGuild;

  @NonNull
  public final LinearLayout llTradingRecord;

  /**
   * Holds the same object as rootView, so getRoot() and scrollView are interchangeable.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvFirstPrice;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView tvGoldBean;

  private FragmentGoldBinding(@NonNull NestedScrollView rootView, @NonNull CardView cardFirst,
      @NonNull RecyclerView goldRecycleview, @NonNull LinearLayout llFirst,
      @NonNull LinearLayout llIncome, @NonNull LinearLayout llIncomeRecord,
      @NonNull LinearLayout llMyGuild, @NonNull LinearLayout llTradingRecord,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvFirstPrice,
      @NonNull TextView tvGold, @NonNull TextView tvGoldBean) {
    this.rootView = rootView;
    this.cardFirst = cardFirst;
    this.goldRecycleview = goldRecycleview;
    this.llFirst = llFirst;
    this.llIncome = llIncome;
    this.llIncomeRecord = llIncomeRecord;
    this.llMyGuild = llMyGuild;
    this.llTradingRecord = llTradingRecord;
    this.scrollView = scrollView;
    this.tvFirstPrice = tvFirstPrice;
    this.tvGold = tvGold;
    this.tvGoldBean = tvGoldBean;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoldBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. parent, when given, only shapes the root's layout params,
    // and the addView below does any attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_gold, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoldBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves the labeled block as soon as one lookup returns null. id keeps the value set
    // just before that lookup, and that is the id the error message reports.
    missingId: {
      id = R.id.cardFirst;
      CardView cardFirst = (CardView) rootView.findViewById(id);
      if (cardFirst == null) {
        break missingId;
      }

      id = R.id.gold_recycleview;
      RecyclerView goldRecycleview = (RecyclerView) rootView.findViewById(id);
      if (goldRecycleview == null) {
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

      id = R.id.llIncomeRecord;
      LinearLayout llIncomeRecord = (LinearLayout) rootView.findViewById(id);
      if (llIncomeRecord == null) {
        break missingId;
      }

      id = R.id.llMyGuild;
      LinearLayout llMyGuild = (LinearLayout) rootView.findViewById(id);
      if (llMyGuild == null) {
        break missingId;
      }

      id = R.id.llTradingRecord;
      LinearLayout llTradingRecord = (LinearLayout) rootView.findViewById(id);
      if (llTradingRecord == null) {
        break missingId;
      }

      // This is a plain cast of the root rather than a lookup, so it can never be missing. A root
      // that is not a NestedScrollView throws ClassCastException here, before tvFirstPrice,
      // tv_gold and tv_gold_bean are checked.
      NestedScrollView scrollView = (NestedScrollView) rootView;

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

      return new FragmentGoldBinding((NestedScrollView) rootView, cardFirst, goldRecycleview,
          llFirst, llIncome, llIncomeRecord, llMyGuild, llTradingRecord, scrollView, tvFirstPrice,
          tvGold, tvGoldBean);
    }
    // getResourceName turns the numeric id into package:type/entry form, which is appended to the
    // fixed message. For example, a missing tv_gold gives a name ending in :id/tv_gold.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
