/*
 * Binds the item_party_fast_game layout, exposing its single ivCover image view alongside the
 * LinearLayout root. Every path ends in bind, so a layout without ivCover fails when the binding
 * is created rather than when the field is first used.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;

public final class ItemPartyFastGameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCover;

  private ItemPartyFastGameBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCover) {
    this.rootView = rootView;
    this.ivCover = ivCover;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPartyFastGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPartyFastGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here whatever attachToParent says, which keeps the returned view the layout
    // root. parent is still given so the root's layout params are built for that container.
    View root = inflater.inflate(R.layout.item_party_fast_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPartyFastGameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivCover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      return new ItemPartyFastGameBinding((LinearLayout) rootView, ivCover);
    }
    // This is reached only when ivCover was not found. getResourceName turns the numeric id back
    // into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
