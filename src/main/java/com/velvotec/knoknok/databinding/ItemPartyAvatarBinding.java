/*
 * Inflates or wraps the item_party_avatar layout and binds a cover ImageView, an
 * AppCompatImageView for gold, and two TextViews, gold and name, under a root LinearLayout. Both
 * inflate overloads end in bind. bind checks the four ids in field order and throws naming the
 * first one that is missing, so every field of a returned binding is non-null.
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

public final class ItemPartyAvatarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final AppCompatImageView ivGold;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView tvName;

  private ItemPartyAvatarBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCover,
      @NonNull AppCompatImageView ivGold, @NonNull TextView tvGold, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivGold = ivGold;
    this.tvGold = tvGold;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPartyAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPartyAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done below on request, so this returns
    // the layout root.
    View root = inflater.inflate(R.layout.item_party_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPartyAvatarBinding bind(@NonNull View rootView) {
    int id;
    // Each id is recorded before its lookup, so a break carries the first missing id out of the
    // block.
    missingId: {
      id = R.id.ivCover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      // findViewById casts to the declared AppCompatImageView, so the view with this id must be of
      // that type or a subclass.
      id = R.id.ivGold;
      AppCompatImageView ivGold = rootView.findViewById(id);
      if (ivGold == null) {
        break missingId;
      }

      id = R.id.tvGold;
      TextView tvGold = rootView.findViewById(id);
      if (tvGold == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // All four lookups passed; the root must itself be a LinearLayout or this cast throws
      // ClassCastException.
      return new ItemPartyAvatarBinding((LinearLayout) rootView, ivCover, ivGold, tvGold, tvName);
    }
    // getResourceName turns the failing id into a readable name, for example "<package>:id/tvGold"
    // when the gold text is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
