/*
 * Binds the dialog_party_input_psw layout: a LinearLayout with btnCancel and btnNext buttons and
 * an InputCodeView field named etInput. inflate creates the tree and delegates to bind. bind
 * confirms each child exists before constructing the object, and reports the first missing one by
 * resource name. The fields are final, so a binding always refers to the tree it was built from.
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

public final class DialogPartyInputPswBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final InputCodeView etInput;

  private DialogPartyInputPswBinding(@NonNull LinearLayout rootView,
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
  public static DialogPartyInputPswBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPartyInputPswBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent keeps the root's XML layout params, while attachToRoot false keeps the
    // return value as the root. A true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_party_input_psw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPartyInputPswBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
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
      // The generic findViewById casts to InputCodeView, so a view with this id of another class
      // throws ClassCastException here instead of being reported as missing.
      InputCodeView etInput = rootView.findViewById(id);
      if (etInput == null) {
        break missingId;
      }

      return new DialogPartyInputPswBinding((LinearLayout) rootView, btnCancel, btnNext, etInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
