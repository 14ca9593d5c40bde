/*
 * Binds the sheet_dialog_party_theme_buy layout, exposing two AppCompatButtons, a RoundedImageView
 * and two TextViews under a LinearLayout root. inflate creates the layout and hands it to bind.
 * bind checks each id in turn and either constructs the holder or throws NullPointerException
 * naming the first missing one.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class SheetDialogPartyThemeBuyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final AppCompatButton btnThink;

  @NonNull
  public final RoundedImageView ivCover;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView tvTip;

  /**
   * Stores the references without checks; only bind calls it, after confirming that each view was
   * found.
   */
  private SheetDialogPartyThemeBuyBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnNext, @NonNull AppCompatButton btnThink,
      @NonNull RoundedImageView ivCover, @NonNull TextView tvGold, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnThink = btnThink;
    this.ivCover = ivCover;
    this.tvGold = tvGold;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetDialogPartyThemeBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetDialogPartyThemeBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so root is the layout; parent only supplies layout params, and
    // attaching happens below when requested.
    View root = inflater.inflate(R.layout.sheet_dialog_party_theme_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetDialogPartyThemeBuyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The order is btnNext, btnThink, ivCover, tvGold, tvTip; for example, with btnNext and
    // btnThink present but ivCover absent, the message names ivCover.
    missingId: {
      id = R.id.btnNext;
      AppCompatButton btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnThink;
      AppCompatButton btnThink = rootView.findViewById(id);
      if (btnThink == null) {
        break missingId;
      }

      id = R.id.ivCover;
      RoundedImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tvGold;
      TextView tvGold = rootView.findViewById(id);
      if (tvGold == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // The LinearLayout cast holds only if the layout's root element is a LinearLayout; otherwise
      // ClassCastException is thrown here.
      return new SheetDialogPartyThemeBuyBinding((LinearLayout) rootView, btnNext, btnThink,
          ivCover, tvGold, tvTip);
    }
    // Reads the resource name for id from the root's Resources, so the message shows the view's
    // name rather than the integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
