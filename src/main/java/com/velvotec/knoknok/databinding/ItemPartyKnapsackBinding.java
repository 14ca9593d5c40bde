/*
 * Wraps the item_party_knapsack layout: a LinearLayout root with a cover image and four text
 * views. inflate loads the layout, and bind checks the children by id in the order iv_cover,
 * tvCount, tv_gold_bean, tvLimit, tv_name, stopping at the first one absent. The root appears
 * twice, as rootView for getRoot and as llRoot, so changing the root's type means changing both
 * fields and the constructor.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;

public final class ItemPartyKnapsackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as AppCompatImageView, so the view with id iv_cover must be that class or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvGoldBean;

  @NonNull
  public final TextView tvLimit;

  @NonNull
  public final TextView tvName;

  private ItemPartyKnapsackBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivCover, @NonNull LinearLayout llRoot, @NonNull TextView tvCount,
      @NonNull TextView tvGoldBean, @NonNull TextView tvLimit, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.llRoot = llRoot;
    this.tvCount = tvCount;
    this.tvGoldBean = tvGoldBean;
    this.tvLimit = tvLimit;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPartyKnapsackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPartyKnapsackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_party_knapsack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPartyKnapsackBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.iv_cover;
      AppCompatImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      // Same object as the root, taken by cast rather than by id, so no missing-id check covers
      // it.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tvCount;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_gold_bean;
      TextView tvGoldBean = rootView.findViewById(id);
      if (tvGoldBean == null) {
        break missingId;
      }

      id = R.id.tvLimit;
      TextView tvLimit = rootView.findViewById(id);
      if (tvLimit == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemPartyKnapsackBinding((LinearLayout) rootView, ivCover, llRoot, tvCount,
          tvGoldBean, tvLimit, tvName);
    }
    // Example: with tvCount and tvLimit both absent, id holds R.id.tvCount at the break because it
    // is checked first, and the message names only tvCount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
