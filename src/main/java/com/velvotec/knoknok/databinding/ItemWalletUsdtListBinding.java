/*
 * Wraps the item_wallet_usdt_list layout, whose root is the app's RadiusGradientLinearlayout,
 * exposing the TextViews tvAddress and tvValue. inflate builds and optionally attaches the tree;
 * bind checks both children and returns a binding only when both exist.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;
import com.velvotec.knoknok.widget.RadiusGradientLinearlayout;

public final class ItemWalletUsdtListBinding implements ViewBinding {
  /**
   * Typed as the custom widget rather than a plain layout, so getRoot hands callers the widget's
   * own type without a cast.
   */
  @NonNull
  private final RadiusGradientLinearlayout rootView;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvValue;

  private ItemWalletUsdtListBinding(@NonNull RadiusGradientLinearlayout rootView,
      @NonNull TextView tvAddress, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.tvAddress = tvAddress;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public RadiusGradientLinearlayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWalletUsdtListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalletUsdtListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_wallet_usdt_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalletUsdtListBinding bind(@NonNull View rootView) {
    // Looks up each required view, stopping at the first one missing.
    int id;
    missingId: {
      // tvAddress is checked first, so if both children are absent the error names tvAddress.
      id = R.id.tvAddress;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = rootView.findViewById(id);
      if (tvValue == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root's class is RadiusGradientLinearlayout
      // or a subclass.
      return new ItemWalletUsdtListBinding((RadiusGradientLinearlayout) rootView, tvAddress,
          tvValue);
    }
    // getResourceName yields the package:type/name string appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
