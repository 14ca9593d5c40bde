/*
 * Gives typed access to the item_record_trading layout: a LinearLayout root with an icon and four
 * text views. inflate builds the tree and hands it to bind. bind resolves the five children by id
 * in field order, then either throws with the first absent id's name or returns a binding that
 * holds them all.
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
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;

public final class ItemRecordTradingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvCoins;

  @NonNull
  public final TextView tvGoldBean;

  @NonNull
  public final TextView tvGoldCoins;

  @NonNull
  public final TextView tvTime;

  private ItemRecordTradingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull TextView tvCoins, @NonNull TextView tvGoldBean, @NonNull TextView tvGoldCoins,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvCoins = tvCoins;
    this.tvGoldBean = tvGoldBean;
    this.tvGoldCoins = tvGoldCoins;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecordTradingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root keeps no container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecordTradingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; addView does it, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_record_trading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecordTradingBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so the first null leaves id naming that view for
    // the message below.
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = (ImageView) rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      // The ids mix naming styles: tv_coins, tv_gold_coins and tv_time feed tvCoins, tvGoldCoins
      // and tvTime, while ivIcon and tvGoldBean keep camelCase, so each name must match the layout
      // exactly.
      id = R.id.tv_coins;
      TextView tvCoins = (TextView) rootView.findViewById(id);
      if (tvCoins == null) {
        break missingId;
      }

      id = R.id.tvGoldBean;
      TextView tvGoldBean = (TextView) rootView.findViewById(id);
      if (tvGoldBean == null) {
        break missingId;
      }

      id = R.id.tv_gold_coins;
      TextView tvGoldCoins = (TextView) rootView.findViewById(id);
      if (tvGoldCoins == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemRecordTradingBinding((LinearLayout) rootView, ivIcon, tvCoins, tvGoldBean,
          tvGoldCoins, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
