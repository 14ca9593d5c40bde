/*
 * Holds typed references to the dialog_party_notice layout: a LinearLayout root with an
 * AppCompatButton and an EditText. The static inflate methods build the tree, and bind checks that
 * both children exist. The resulting object keeps both children for the caller, who reaches them
 * through the public fields. Because the fields are final, binding a different tree needs a fresh
 * call to bind.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;

public final class DialogPartyNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final EditText etPartyNotice;

  private DialogPartyNoticeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnSave, @NonNull EditText etPartyNotice) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etPartyNotice = etPartyNotice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPartyNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPartyNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_party_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPartyNoticeBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its ID.
    int id;
    // Lookups run in the fixed order btnSave then etPartyNotice, so if both were missing only
    // btnSave would be named.
    missingId: {
      id = R.id.btnSave;
      AppCompatButton btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.etPartyNotice;
      EditText etPartyNotice = rootView.findViewById(id);
      if (etPartyNotice == null) {
        break missingId;
      }

      return new DialogPartyNoticeBinding((LinearLayout) rootView, btnSave, etPartyNotice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException here backs the non-null annotation on every field. The message is the
    // fixed prefix joined to the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
