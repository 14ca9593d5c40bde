/*
 * Inflates or wraps the item_home_party_select_game layout and binds a BlurringView and a cover
 * ImageView under a root LinearLayout. Both inflate overloads pass the root to bind. bind resolves
 * the blur view first and the cover second, and throws naming whichever is missing first.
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
import com.velvotec.knoknok.widget.BlurringView;

public final class ItemHomePartySelectGameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BlurringView blur;

  @NonNull
  public final ImageView ivCover;

  private ItemHomePartySelectGameBinding(@NonNull LinearLayout rootView, @NonNull BlurringView blur,
      @NonNull ImageView ivCover) {
    this.rootView = rootView;
    this.blur = blur;
    this.ivCover = ivCover;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomePartySelectGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomePartySelectGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens below so the returned view is
    // always this layout's root.
    View root = inflater.inflate(R.layout.item_home_party_select_game, parent, false);
    // If attachToParent is true, parent must be non-null, because it is used without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomePartySelectGameBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run blur first, then ivCover, so a layout missing both reports R.id.blur.
    missingId: {
      id = R.id.blur;
      BlurringView blur = rootView.findViewById(id);
      if (blur == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      // Both views were found, so the binding's fields are never null; the root must be a
      // LinearLayout for the cast.
      return new ItemHomePartySelectGameBinding((LinearLayout) rootView, blur, ivCover);
    }
    // id holds the lookup that failed; its resource name goes into the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
