/*
 * Wraps the view tree of the sheet_dialog_party_appointment_success layout, whose root must be a
 * RelativeLayout, and exposes its single button as a field. Callers either inflate the layout
 * through an inflate overload or bind a tree they already hold. Both paths end in bind, which
 * looks the button up and fails fast with its resource name if it is absent.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;

public final class SheetDialogPartyAppointmentSuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnKnow;

  private SheetDialogPartyAppointmentSuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnKnow) {
    this.rootView = rootView;
    this.btnKnow = btnKnow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetDialogPartyAppointmentSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetDialogPartyAppointmentSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the parent supply layout params for the root's
    // layout attributes, and leaves attaching to the step below. That step needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.sheet_dialog_party_appointment_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetDialogPartyAppointmentSuccessBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      AppCompatButton btnKnow = rootView.findViewById(R.id.btnKnow);
      if (btnKnow == null) {
        id = R.id.btnKnow;
        break missingId;
      }

      return new SheetDialogPartyAppointmentSuccessBinding((RelativeLayout) rootView, btnKnow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
