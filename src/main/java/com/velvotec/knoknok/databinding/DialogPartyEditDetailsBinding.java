/*
 * Binds the dialog_party_edit_details layout: a LinearLayout holding a btnSave button and two
 * EditTexts, etTitle and etPartyNotice. Callers get an instance from inflate or bind, and
 * construction happens only after all three views are found. The EditText fields point at the live
 * widgets, so their text is read from the fields at the time of use rather than stored in the
 * binding.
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

public final class DialogPartyEditDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final EditText etPartyNotice;

  @NonNull
  public final EditText etTitle;

  private DialogPartyEditDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnSave, @NonNull EditText etPartyNotice,
      @NonNull EditText etTitle) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etPartyNotice = etPartyNotice;
    this.etTitle = etTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPartyEditDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPartyEditDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching keeps the root's XML sizing. attachToParent
    // then decides whether addView runs, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_party_edit_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPartyEditDetailsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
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

      id = R.id.etTitle;
      EditText etTitle = rootView.findViewById(id);
      if (etTitle == null) {
        break missingId;
      }

      // btnSave, etPartyNotice and etTitle are all non-null here, matching their @NonNull fields.
      // The cast fixes the root type as LinearLayout.
      return new DialogPartyEditDetailsBinding((LinearLayout) rootView, btnSave, etPartyNotice,
          etTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
