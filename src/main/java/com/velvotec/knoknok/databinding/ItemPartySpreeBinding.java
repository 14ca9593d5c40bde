/*
 * Binds the item_party_spree layout, a LinearLayout root, and exposes its cover image, the rlDay1
 * container and two text views as final fields. inflate produces the view tree and calls bind.
 * bind checks the four children in order and builds the binding only when all exist, throwing
 * otherwise.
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

public final class ItemPartySpreeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final RelativeLayout rlDay1;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvName;

  private ItemPartySpreeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivCover, @NonNull RelativeLayout rlDay1, @NonNull TextView tvDay,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.rlDay1 = rlDay1;
    this.tvDay = tvDay;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPartySpreeBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers with no container: the parent is null and the root is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPartySpreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView, never by the inflater, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_party_spree, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPartySpreeBinding bind(@NonNull View rootView) {
    int id;
    // The first absent child ends the block early, and id keeps that child's value for the message
    // below.
    missingId: {
      // The snake_case ids iv_cover and tv_name feed the camelCase fields ivCover and tvName.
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

      id = R.id.tvDay;
      TextView tvDay = (TextView) rootView.findViewById(id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemPartySpreeBinding((LinearLayout) rootView, ivCover, rlDay1, tvDay, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with rlDay1 missing, the text is the prefix plus a name ending in id/rlDay1.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
