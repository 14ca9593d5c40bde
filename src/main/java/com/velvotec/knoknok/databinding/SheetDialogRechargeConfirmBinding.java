/*
 * Binds the two AppCompatButtons of R.layout.sheet_dialog_recharge_confirm under a LinearLayout
 * root. Both inflate overloads end in bind. bind checks btnCancel and then btnSure, and returns a
 * binding only if both exist; otherwise it throws a NullPointerException naming the missing id.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;

public final class SheetDialogRechargeConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @Nullable
  public final AppCompatButton btnCancel;

  @Nullable
  public final AppCompatButton btnSure;

  /**
   * Private, and both button arguments share one type, so their order must match the call in bind.
   */
  private SheetDialogRechargeConfirmBinding(@NonNull LinearLayout rootView,
      @Nullable AppCompatButton btnCancel, @Nullable AppCompatButton btnSure) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSure = btnSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetDialogRechargeConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetDialogRechargeConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and attaches only in the addView below. With attachToParent true and a
    // null parent, that call throws.
    View root = inflater.inflate(R.layout.sheet_dialog_recharge_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetDialogRechargeConfirmBinding bind(@NonNull View rootView) {
    // id holds the first missing view's id when the block is left early.
    int id;
    // If btnCancel is absent, the break leaves id at R.id.btnCancel and btnSure is not searched.
    // If only btnSure is absent, id is R.id.btnSure.
    missingId: {
      id = R.id.btnCancel;
      AppCompatButton btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSure;
      AppCompatButton btnSure = rootView.findViewById(id);
      if (btnSure == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new SheetDialogRechargeConfirmBinding((LinearLayout) rootView, btnCancel, btnSure);
    }
    // Resolves the id from the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
