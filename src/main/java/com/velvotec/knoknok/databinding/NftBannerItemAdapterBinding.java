/*
 * Binds the nft_banner_item_adapter layout: a ConstraintLayout root holding a cover ImageView and
 * three TextViews. inflate builds the tree and passes it to bind, which resolves each child by id.
 * It returns an instance only when all four are present; otherwise it throws with the missing id's
 * resource name.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;

/**
 * Every field is set once in the private constructor after a successful bind, so none can be null
 * afterwards.
 */
public final class NftBannerItemAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvToken;

  @NonNull
  public final TextView tvUse;

  private NftBannerItemAdapterBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCover,
      @NonNull TextView tvName, @NonNull TextView tvToken, @NonNull TextView tvUse) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvName = tvName;
    this.tvToken = tvToken;
    this.tvUse = tvUse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NftBannerItemAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NftBannerItemAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take parent's layout params without
    // being added. The addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.nft_banner_item_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NftBannerItemAdapterBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // Checks go ivCover, tvName, tvToken, tvUse. If tvToken is absent, id equals R.id.tvToken at
    // the break, and tvUse is never looked up.
    missingId: {
      id = R.id.ivCover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvToken;
      TextView tvToken = rootView.findViewById(id);
      if (tvToken == null) {
        break missingId;
      }

      id = R.id.tvUse;
      TextView tvUse = rootView.findViewById(id);
      if (tvUse == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new NftBannerItemAdapterBinding((ConstraintLayout) rootView, ivCover, tvName, tvToken,
          tvUse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
