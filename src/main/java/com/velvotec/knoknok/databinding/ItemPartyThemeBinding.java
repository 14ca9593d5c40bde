/*
 * Provides typed fields for the item_party_theme layout, whose root LinearLayout is exposed twice,
 * through getRoot and as llRoot. inflate builds the tree and calls bind. bind looks up five
 * children by id, throws naming the first absent one, and otherwise constructs the binding.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;

public final class ItemPartyThemeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final ImageView ivGold;

  @NonNull
  public final LinearLayout llBuy;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView tvName;

  /**
   * bind passes the same object as both rootView and llRoot.
   */
  private ItemPartyThemeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivCover, @NonNull ImageView ivGold, @NonNull LinearLayout llBuy,
      @NonNull LinearLayout llRoot, @NonNull TextView tvGold, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivGold = ivGold;
    this.llBuy = llBuy;
    this.llRoot = llRoot;
    this.tvGold = tvGold;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPartyThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPartyThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does, which needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_party_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPartyThemeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves it naming the failing view; for example, a
    // missing llBuy gives a message ending in id/llBuy.
    missingId: {
      id = R.id.ivCover;
      AppCompatImageView ivCover = (AppCompatImageView) rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivGold;
      // ivGold is a plain ImageView while ivCover is an AppCompatImageView, and each cast must
      // match the layout's view type.
      ImageView ivGold = (ImageView) rootView.findViewById(id);
      if (ivGold == null) {
        break missingId;
      }

      id = R.id.llBuy;
      LinearLayout llBuy = (LinearLayout) rootView.findViewById(id);
      if (llBuy == null) {
        break missingId;
      }

      // llRoot needs no lookup because it is the root itself, so nothing can be missing and id is
      // left unchanged; the cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tvGold;
      TextView tvGold = (TextView) rootView.findViewById(id);
      if (tvGold == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemPartyThemeBinding((LinearLayout) rootView, ivCover, ivGold, llBuy, llRoot,
          tvGold, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
