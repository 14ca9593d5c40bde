/*
 * Holds the two buttons, btnClose and btnOk, of the dialog_knoknok_pay_explain layout under a
 * LinearLayout root. The inflate overloads feed the inflated root into bind, which checks that
 * both buttons exist before creating the instance.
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

public final class DialogKnoknokPayExplainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnClose;

  @NonNull
  public final AppCompatButton btnOk;

  /**
   * Only bind calls this, so both button fields are never null once constructed.
   */
  private DialogKnoknokPayExplainBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnClose, @NonNull AppCompatButton btnOk) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnOk = btnOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogKnoknokPayExplainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogKnoknokPayExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here lets its layout params apply without attaching; attaching, if asked,
    // happens in the next step.
    View root = inflater.inflate(R.layout.dialog_knoknok_pay_explain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogKnoknokPayExplainBinding bind(@NonNull View rootView) {
    // Views are looked up in order; id keeps the first missing one for the error message.
    int id;
    missingId: {
      id = R.id.btnClose;
      // findViewById also checks rootView itself and returns the first match it finds in the
      // subtree, so a duplicated id resolves to a single view.
      AppCompatButton btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnOk;
      AppCompatButton btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      return new DialogKnoknokPayExplainBinding((LinearLayout) rootView, btnClose, btnOk);
    }
    // Reached on any failed lookup, so the exception names whichever button was missing first,
    // checking btnClose before btnOk.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
