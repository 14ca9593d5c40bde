/*
 * Binds the two text views of item_exchange_gold to public final fields, with a RelativeLayout as
 * the root type. Both inflate overloads create the row and pass it to bind. bind finds
 * tv_gold_bean and then tv_gold_coins, and throws a NullPointerException naming the first one
 * missing.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;

/**
 * Layout {@code item_exchange_gold.xml} (RelativeLayout).
 */
public final class ItemExchangeGoldBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvGoldBean;

  @NonNull
  public final TextView tvGoldCoins;

  /**
   * Private, so instances come only from bind after both text views were found.
   */
  private ItemExchangeGoldBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvGoldBean, @NonNull TextView tvGoldCoins) {
    this.rootView = rootView;
    this.tvGoldBean = tvGoldBean;
    this.tvGoldCoins = tvGoldCoins;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExchangeGoldBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with a null parent, so no parent layout params apply and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExchangeGoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params while attachToRoot stays false, so the row itself is
    // bound. Attaching, when requested, needs a non-null parent.
    View root = inflater.inflate(R.layout.item_exchange_gold, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExchangeGoldBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The camelCase fields are read from snake_case ids. ItemConsumeJournalBinding reads its
      // tvGoldBean from a camelCase id instead, so the ids of the two layouts are not
      // interchangeable.
      id = R.id.tv_gold_bean;
      TextView tvGoldBean = (TextView) rootView.findViewById(id);
      if (tvGoldBean == null) {
        break missingId;
      }

      id = R.id.tv_gold_coins;
      TextView tvGoldCoins = (TextView) rootView.findViewById(id);
      if (tvGoldCoins == null) {
        break missingId;
      }

      // Runs only when both lookups succeed. The cast requires the layout's top element to be a
      // RelativeLayout.
      return new ItemExchangeGoldBinding((RelativeLayout) rootView, tvGoldBean, tvGoldCoins);
    }
    // Reached only through a break, with id on the missing view; resolves it to its name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
