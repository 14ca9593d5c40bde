/*
 * Holds typed references to the views of the activity_wallet_withdraw layout, so callers reach
 * them through final fields instead of repeated lookups. Both inflate overloads build the view
 * tree from that layout and hand it to bind, while bind alone wraps a tree that was built
 * elsewhere. bind looks up each child id in a fixed order and calls the private constructor only
 * after all of them are found. The first missing id ends the lookup with a NullPointerException
 * that names it. Fields never change after construction.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityWalletWithdrawBinding implements ViewBinding {
  /**
   * Top element of the inflated tree, returned by getRoot. bind gets it by casting the passed view
   * to RelativeLayout, so the layout's root must be that type or bind fails with
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final AppCompatEditText etMoney;

  @NonNull
  public final CircleImageView ivAvatar;

  /**
   * Found by R.id.ll_income, not by an id spelled like this field, so a rename in the layout must
   * follow that id.
   */
  @NonNull
  public final LinearLayout llIncome;

  @NonNull
  public final LinearLayout llNotice;

  @NonNull
  public final LinearLayout llPayerMaxBind;

  @NonNull
  public final LinearLayout llWechatBind;

  @NonNull
  public final TextView minMoney;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvPayerMaxBind;

  @NonNull
  public final TextView tvRatio;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvUserType;

  @NonNull
  public final TextView tvWechatBind;

  @NonNull
  public final TextView tvWithdrawalMoney;

  /**
   * Private, so bind is the only path in. bind passes a non-null view found under rootView for
   * every argument, and the constructor just stores them.
   */
  private ActivityWalletWithdrawBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnNext, @NonNull AppCompatEditText etMoney,
      @NonNull CircleImageView ivAvatar, @NonNull LinearLayout llIncome,
      @NonNull LinearLayout llNotice, @NonNull LinearLayout llPayerMaxBind,
      @NonNull LinearLayout llWechatBind, @NonNull TextView minMoney, @NonNull Toolbar toolbar,
      @NonNull TextView tvAll, @NonNull TextView tvCopy, @NonNull TextView tvGold,
      @NonNull TextView tvId, @NonNull TextView tvName, @NonNull TextView tvNotice,
      @NonNull TextView tvPayerMaxBind, @NonNull TextView tvRatio, @NonNull TextView tvRecord,
      @NonNull TextView tvUserType, @NonNull TextView tvWechatBind,
      @NonNull TextView tvWithdrawalMoney) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etMoney = etMoney;
    this.ivAvatar = ivAvatar;
    this.llIncome = llIncome;
    this.llNotice = llNotice;
    this.llPayerMaxBind = llPayerMaxBind;
    this.llWechatBind = llWechatBind;
    this.minMoney = minMoney;
    this.toolbar = toolbar;
    this.tvAll = tvAll;
    this.tvCopy = tvCopy;
    this.tvGold = tvGold;
    this.tvId = tvId;
    this.tvName = tvName;
    this.tvNotice = tvNotice;
    this.tvPayerMaxBind = tvPayerMaxBind;
    this.tvRatio = tvRatio;
    this.tvRecord = tvRecord;
    this.tvUserType = tvUserType;
    this.tvWechatBind = tvWechatBind;
    this.tvWithdrawalMoney = tvWithdrawalMoney;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is attached
    // nowhere; the caller decides where getRoot() goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching. The parent still supplies layout params for the root, and
    // attaching by addView below keeps root as the inflated view, not the parent, so bind searches
    // the right tree.
    View root = inflater.inflate(R.layout.activity_wallet_withdraw, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a view inflated elsewhere, as long as its root is a RelativeLayout that contains
   * every id below. Views are checked in the listed order, so when several are missing only the
   * first is reported.
   */
  @NonNull
  public static ActivityWalletWithdrawBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step sets id before searching, so after a break id still holds the one not found.
    // findViewById searches rootView and all its descendants.
    missingId: {
      id = R.id.btnNext;
      AppCompatButton btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.etMoney;
      AppCompatEditText etMoney = rootView.findViewById(id);
      if (etMoney == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ll_income;
      LinearLayout llIncome = rootView.findViewById(id);
      if (llIncome == null) {
        break missingId;
      }

      id = R.id.llNotice;
      LinearLayout llNotice = rootView.findViewById(id);
      if (llNotice == null) {
        break missingId;
      }

      id = R.id.llPayerMaxBind;
      LinearLayout llPayerMaxBind = rootView.findViewById(id);
      if (llPayerMaxBind == null) {
        break missingId;
      }

      id = R.id.llWechatBind;
      LinearLayout llWechatBind = rootView.findViewById(id);
      if (llWechatBind == null) {
        break missingId;
      }

      id = R.id.minMoney;
      TextView minMoney = rootView.findViewById(id);
      if (minMoney == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAll;
      TextView tvAll = rootView.findViewById(id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tvCopy;
      TextView tvCopy = rootView.findViewById(id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tvGold;
      TextView tvGold = rootView.findViewById(id);
      if (tvGold == null) {
        break missingId;
      }

      id = R.id.tvId;
      TextView tvId = rootView.findViewById(id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNotice;
      TextView tvNotice = rootView.findViewById(id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tvPayerMaxBind;
      TextView tvPayerMaxBind = rootView.findViewById(id);
      if (tvPayerMaxBind == null) {
        break missingId;
      }

      id = R.id.tvRatio;
      TextView tvRatio = rootView.findViewById(id);
      if (tvRatio == null) {
        break missingId;
      }

      id = R.id.tvRecord;
      TextView tvRecord = rootView.findViewById(id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.tvUserType;
      TextView tvUserType = rootView.findViewById(id);
      if (tvUserType == null) {
        break missingId;
      }

      id = R.id.tvWechatBind;
      TextView tvWechatBind = rootView.findViewById(id);
      if (tvWechatBind == null) {
        break missingId;
      }

      id = R.id.tvWithdrawalMoney;
      TextView tvWithdrawalMoney = rootView.findViewById(id);
      if (tvWithdrawalMoney == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded. The root cast comes last, so a wrong
      // root type shows up only after every id was found.
      return new ActivityWalletWithdrawBinding((RelativeLayout) rootView, btnNext, etMoney, ivAvatar,
          llIncome, llNotice, llPayerMaxBind, llWechatBind, minMoney, toolbar, tvAll, tvCopy,
          tvGold, tvId, tvName, tvNotice, tvPayerMaxBind, tvRatio, tvRecord, tvUserType,
          tvWechatBind, tvWithdrawalMoney);
    }
    // getResourceName turns the numeric id into its package:type/entry name. For example, if
    // btnNext and etMoney are found but ivAvatar is not, id holds R.id.ivAvatar and the message
    // ends with that entry's full name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning a partial binding, is what lets every field be final and
    // non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
