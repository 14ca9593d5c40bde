/*
 * Wraps the item_wallet_goods_nft layout, a LinearLayout root holding one RoundedImageView,
 * ivCover. inflate creates and optionally attaches the tree, then bind finds the image view and
 * throws if it is absent.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemWalletGoodsNftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * If the view under ivCover is a different class, the assignment in bind throws
   * ClassCastException, since findViewById's generic result is cast on assignment.
   */
  @NonNull
  public final RoundedImageView ivCover;

  private ItemWalletGoodsNftBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView ivCover) {
    this.rootView = rootView;
    this.ivCover = ivCover;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWalletGoodsNftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalletGoodsNftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_wallet_goods_nft, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true; the inflater itself never adds the root because
      // false was passed above.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalletGoodsNftBinding bind(@NonNull View rootView) {
    // Looks up each required view, stopping at the first one missing.
    int id;
    missingId: {
      id = R.id.ivCover;
      RoundedImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      return new ItemWalletGoodsNftBinding((LinearLayout) rootView, ivCover);
    }
    // Reached only through the break, so id is ivCover's id here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
