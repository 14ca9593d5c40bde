/*
 * Inflates or wraps the item_income_journal layout, binding three TextViews, coins, gold coins and
 * time, under a root LinearLayout. The inflate overloads defer to bind. bind looks each TextView
 * up in field order and returns a complete binding or throws naming the first missing id.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;

public final class ItemIncomeJournalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCoins;

  @NonNull
  public final TextView tvGoldCoins;

  @NonNull
  public final TextView tvTime;

  private ItemIncomeJournalBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCoins,
      @NonNull TextView tvGoldCoins, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvCoins = tvCoins;
    this.tvGoldCoins = tvGoldCoins;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIncomeJournalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater gives the root no layout params, so whoever later adds it
    // must provide them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIncomeJournalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is decided by the flag below so the layout
    // root is what gets bound.
    View root = inflater.inflate(R.layout.item_income_journal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIncomeJournalBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each search; a break therefore leaves it on the first missing view.
    // For example, if only tvGoldCoins is absent, tvCoins passes and id ends at R.id.tvGoldCoins.
    missingId: {
      id = R.id.tvCoins;
      TextView tvCoins = rootView.findViewById(id);
      if (tvCoins == null) {
        break missingId;
      }

      id = R.id.tvGoldCoins;
      TextView tvGoldCoins = rootView.findViewById(id);
      if (tvGoldCoins == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all three lookups return views; the cast requires the bound root to be a
      // LinearLayout.
      return new ItemIncomeJournalBinding((LinearLayout) rootView, tvCoins, tvGoldCoins, tvTime);
    }
    // The failing id is turned into its package:type/entry name so the exception identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
