/*
 * Wraps the item_wallet_gold layout, a CardView root with the TextViews tv_gold and tv_price
 * exposed as tvGold and tvPrice. Inflation and binding follow one path: inflate builds the tree,
 * adds it to a parent only on request, and bind resolves both children before constructing the
 * object.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;

public final class ItemWalletGoldBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView tvPrice;

  private ItemWalletGoldBinding(@NonNull CardView rootView, @NonNull TextView tvGold,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.tvGold = tvGold;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent, so the root stays detached and takes no layout parameters
   * from a container.
   */
  @NonNull
  public static ItemWalletGoldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalletGoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_wallet_gold, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalletGoldBinding bind(@NonNull View rootView) {
    // Looks up each required view, stopping at the first one missing.
    int id;
    missingId: {
      // Resource names use underscores while the fields drop them, so tv_gold here fills tvGold.
      id = R.id.tv_gold;
      TextView tvGold = rootView.findViewById(id);
      if (tvGold == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a CardView.
      return new ItemWalletGoldBinding((CardView) rootView, tvGold, tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
