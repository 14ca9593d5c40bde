/*
 * Binds the dialog_party_set_lock layout: a LinearLayout root with two AppCompatButton children
 * and an InputCodeView from the app's own widget package. inflate creates the tree and calls bind,
 * which resolves btnCancel, btnNext and etInput by ID and stores them in final fields. If any of
 * them is missing, binding throws instead of returning an instance.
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
import com.velvotec.knoknok.widget.InputCodeView;

public final class DialogPartySetLockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnNext;

  /**
   * Typed as the app's InputCodeView, so the view with ID etInput must be that class or a
   * subclass, or the lookup throws ClassCastException.
   */
  @NonNull
  public final InputCodeView etInput;

  private DialogPartySetLockBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnNext,
      @NonNull InputCodeView etInput) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnNext = btnNext;
    this.etInput = etInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPartySetLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPartySetLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null here, because attach is always false at this call.
    View root = inflater.inflate(R.layout.dialog_party_set_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPartySetLockBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btnCancel;
      AppCompatButton btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnNext;
      AppCompatButton btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.etInput;
      // findViewById is generic, so the cast to InputCodeView happens at this assignment.
      InputCodeView etInput = rootView.findViewById(id);
      if (etInput == null) {
        break missingId;
      }

      return new DialogPartySetLockBinding((LinearLayout) rootView, btnCancel, btnNext, etInput);
    }
    // id still holds the failed lookup's ID, for example R.id.btnNext if only that button is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
