/*
 * Binds the sheet_dialog_party_theme_buy_success layout, exposing a button with id btnNext and a
 * TextView with id tvTip under a LinearLayout root. inflate builds the layout and passes it to
 * bind, which finds both views or throws NullPointerException naming the first one that is absent.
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

public final class SheetDialogPartyThemeBuySuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final TextView tvTip;

  private SheetDialogPartyThemeBuySuccessBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnNext, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetDialogPartyThemeBuySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetDialogPartyThemeBuySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated layout itself instead of parent, which bind needs for its
    // lookups and its LinearLayout cast.
    View root = inflater.inflate(R.layout.sheet_dialog_party_theme_buy_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetDialogPartyThemeBuySuccessBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // btnNext is checked before tvTip, so when both are missing the message names btnNext only.
    missingId: {
      id = R.id.btnNext;
      AppCompatButton btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      return new SheetDialogPartyThemeBuySuccessBinding((LinearLayout) rootView, btnNext, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Fails when bind runs, so any code holding the binding can rely on both fields being
    // non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
