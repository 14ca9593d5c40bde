/*
 * Binds the adapter_change_avatar layout, whose LinearLayout root holds two circular image views,
 * three image views and a price label. inflate builds the tree from that layout, and bind collects
 * the six children in declaration order before constructing the binding. The first id not found
 * raises a NullPointerException naming it. The three-argument inflate takes a parent, so the root
 * gets layout params for that container without being attached.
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
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class AdapterChangeAvatarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * ivAvatar and ivAvatarBorder have the same type and separate ids, so swapping them in the
   * layout would still bind without error.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final CircleImageView ivAvatarBorder;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final ImageView ivTake;

  @NonNull
  public final TextView tvPrice;

  private AdapterChangeAvatarBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull CircleImageView ivAvatarBorder,
      @NonNull ImageView ivCoin, @NonNull ImageView ivSelect, @NonNull ImageView ivTake,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivAvatarBorder = ivAvatarBorder;
    this.ivCoin = ivCoin;
    this.ivSelect = ivSelect;
    this.ivTake = ivTake;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterChangeAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Pass attachToParent false when the container adds the view itself; true adds it at once and
   * needs a non-null parent.
   */
  @NonNull
  public static AdapterChangeAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so root is this layout's LinearLayout rather than the parent.
    View root = inflater.inflate(R.layout.adapter_change_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterChangeAvatarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.ivAvatar;
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivAvatarBorder;
      CircleImageView ivAvatarBorder = rootView.findViewById(id);
      if (ivAvatarBorder == null) {
        break missingId;
      }

      id = R.id.ivCoin;
      ImageView ivCoin = rootView.findViewById(id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.ivSelect;
      ImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.ivTake;
      ImageView ivTake = rootView.findViewById(id);
      if (ivTake == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      // Reached only after all six lookups succeeded; the cast then requires the layout root to be
      // a LinearLayout.
      return new AdapterChangeAvatarBinding((LinearLayout) rootView, ivAvatar, ivAvatarBorder,
          ivCoin, ivSelect, ivTake, tvPrice);
    }
    // If ivCoin is absent while both avatar views exist, id holds R.id.ivCoin, and its full
    // resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
