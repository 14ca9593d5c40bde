/*
 * Binds the item_party_open_box_success layout, a LinearLayout root with four required children,
 * to typed fields. inflate builds the tree and defers to bind. bind finds each child by id, throws
 * on the first one absent, and otherwise builds the binding through the private constructor.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;

public final class ItemPartyOpenBoxSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final RelativeLayout rlDay1;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView tvName;

  private ItemPartyOpenBoxSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivCover, @NonNull RelativeLayout rlDay1,
      @NonNull TextView tvGold, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.rlDay1 = rlDay1;
    this.tvGold = tvGold;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPartyOpenBoxSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root's XML layout params are not applied against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPartyOpenBoxSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does it instead, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_party_open_box_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPartyOpenBoxSuccessBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out here with id still holding that lookup's value, which the
    // message below reports.
    missingId: {
      // The layout ids mix naming styles: iv_cover feeds the ivCover field and tv_name feeds
      // tvName, so each R.id name must match the layout exactly.
      id = R.id.iv_cover;
      AppCompatImageView ivCover = (AppCompatImageView) rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.rlDay1;
      RelativeLayout rlDay1 = (RelativeLayout) rootView.findViewById(id);
      if (rlDay1 == null) {
        break missingId;
      }

      id = R.id.tvGold;
      TextView tvGold = (TextView) rootView.findViewById(id);
      if (tvGold == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemPartyOpenBoxSuccessBinding((LinearLayout) rootView, ivCover, rlDay1, tvGold,
          tvName);
    }
    // Converts the int id to its package:type/entry name; for example, it ends in id/tvGold if
    // only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
