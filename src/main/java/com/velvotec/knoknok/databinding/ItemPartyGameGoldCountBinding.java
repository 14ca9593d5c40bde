/*
 * Binds the item_party_game_gold_count layout, whose only looked-up child is the tvGold text view
 * under a LinearLayout root. Both inflate overloads go through bind, so every instance holds a
 * non-null tvGold.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;

public final class ItemPartyGameGoldCountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvGold;

  private ItemPartyGameGoldCountBinding(@NonNull LinearLayout rootView, @NonNull TextView tvGold) {
    this.rootView = rootView;
    this.tvGold = tvGold;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPartyGameGoldCountBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent: no layout params come from a container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPartyGameGoldCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_party_game_gold_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPartyGameGoldCountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvGold;
      TextView tvGold = rootView.findViewById(id);
      if (tvGold == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. Given any other kind of view, bind
      // throws ClassCastException here even when tvGold exists.
      return new ItemPartyGameGoldCountBinding((LinearLayout) rootView, tvGold);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
