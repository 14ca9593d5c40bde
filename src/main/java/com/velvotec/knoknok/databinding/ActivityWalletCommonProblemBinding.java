/*
 * Binds the activity_wallet_common_problem layout: a LinearLayout root holding two required
 * RelativeLayouts and a Toolbar. Either inflate overload ends in bind. bind looks the three ids up
 * in order and builds the instance only when each is found; the first absent one is named in a
 * NullPointerException.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;

public final class ActivityWalletCommonProblemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlGoldExchange;

  @NonNull
  public final RelativeLayout rlWantWithdraw;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so the only way to get an instance is through bind, which ensures every field is
   * non-null.
   */
  private ActivityWalletCommonProblemBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlGoldExchange, @NonNull RelativeLayout rlWantWithdraw,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.rlGoldExchange = rlGoldExchange;
    this.rlWantWithdraw = rlWantWithdraw;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletCommonProblemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no container layout params and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletCommonProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent with attachToRoot false yields parent-based layout params. Attaching is
    // left to addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_wallet_common_problem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletCommonProblemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.rl_gold_exchange;
      RelativeLayout rlGoldExchange = (RelativeLayout) rootView.findViewById(id);
      if (rlGoldExchange == null) {
        break missingId;
      }

      id = R.id.rl_want_withdraw;
      RelativeLayout rlWantWithdraw = (RelativeLayout) rootView.findViewById(id);
      if (rlWantWithdraw == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws a ClassCastException if the root passed to bind is not a LinearLayout.
      return new ActivityWalletCommonProblemBinding((LinearLayout) rootView, rlGoldExchange,
          rlWantWithdraw, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
