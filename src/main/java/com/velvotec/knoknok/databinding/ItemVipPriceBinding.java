/*
 * Wraps the item_vip_price layout: a RelativeLayout root and seven children, one plain View, one
 * LinearLayout and five TextViews. Either inflate overload builds the tree, optionally adds it to
 * a parent, and calls bind, which resolves each child in a fixed order and builds the binding only
 * when all are found.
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
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;

public final class ItemVipPriceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed only as View, so any widget with id line in the layout satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvFeatureIn;

  @NonNull
  public final TextView tvFeatureOut;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceAverage;

  private ItemVipPriceBinding(@NonNull RelativeLayout rootView, @NonNull View line,
      @NonNull LinearLayout llRoot, @NonNull TextView tvCount, @NonNull TextView tvFeatureIn,
      @NonNull TextView tvFeatureOut, @NonNull TextView tvPrice,
      @NonNull TextView tvPriceAverage) {
    this.rootView = rootView;
    this.line = line;
    this.llRoot = llRoot;
    this.tvCount = tvCount;
    this.tvFeatureIn = tvFeatureIn;
    this.tvFeatureOut = tvFeatureOut;
    this.tvPrice = tvPrice;
    this.tvPriceAverage = tvPriceAverage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root is left detached and takes no layout parameters from a container.
   */
  @NonNull
  public static ItemVipPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False defers attachment to the addView below, so a caller passing true gets exactly one add.
    View root = inflater.inflate(R.layout.item_vip_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipPriceBinding bind(@NonNull View rootView) {
    // Looks up each required view, stopping at the first one missing.
    int id;
    // Lookups run in the order line, llRoot, tvCount, tvFeatureIn, tvFeatureOut, tvPrice,
    // tvPriceAverage; when several are absent, the first in this order is reported.
    missingId: {
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.llRoot;
      LinearLayout llRoot = rootView.findViewById(id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvFeatureIn;
      TextView tvFeatureIn = rootView.findViewById(id);
      if (tvFeatureIn == null) {
        break missingId;
      }

      id = R.id.tvFeatureOut;
      TextView tvFeatureOut = rootView.findViewById(id);
      if (tvFeatureOut == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPriceAverage;
      TextView tvPriceAverage = rootView.findViewById(id);
      if (tvPriceAverage == null) {
        break missingId;
      }

      // Reached only after all seven lookups return non-null; the cast throws ClassCastException
      // if the root is not a RelativeLayout.
      return new ItemVipPriceBinding((RelativeLayout) rootView, line, llRoot, tvCount, tvFeatureIn,
          tvFeatureOut, tvPrice, tvPriceAverage);
    }
    // Turns the failed numeric id into its package:type/name form for the message; an id absent
    // from the resources makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
