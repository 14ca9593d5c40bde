/*
 * Binds a RelativeLayout root with two buttons, an EditText and a TextView from
 * sheet_dialog_party_edit_appointment. inflate builds the tree, optionally attaches it, then calls
 * bind. bind looks up all four ids and either returns a binding with every field non-null or
 * throws naming the first absent id.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;

public final class SheetDialogPartyEditAppointmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnSave;

  /**
   * Shares the etNickname id with the create sheet's layout. This field refers only to the view
   * inside this binding's root.
   */
  @NonNull
  public final EditText etNickname;

  @NonNull
  public final TextView tvTime;

  private SheetDialogPartyEditAppointmentBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnSave,
      @NonNull EditText etNickname, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.etNickname = etNickname;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetDialogPartyEditAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetDialogPartyEditAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView with NullPointerException. Use the
    // one-argument overload when no parent exists.
    View root = inflater.inflate(R.layout.sheet_dialog_party_edit_appointment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetDialogPartyEditAppointmentBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // The checks run btnCancel, btnSave, etNickname, tvTime, so with btnSave and tvTime both
      // absent the error names btnSave.
      AppCompatButton btnCancel = rootView.findViewById(R.id.btnCancel);
      if (btnCancel == null) {
        id = R.id.btnCancel;
        break missingId;
      }

      AppCompatButton btnSave = rootView.findViewById(R.id.btnSave);
      if (btnSave == null) {
        id = R.id.btnSave;
        break missingId;
      }

      EditText etNickname = rootView.findViewById(R.id.etNickname);
      if (etNickname == null) {
        id = R.id.etNickname;
        break missingId;
      }

      TextView tvTime = rootView.findViewById(R.id.tvTime);
      if (tvTime == null) {
        id = R.id.tvTime;
        break missingId;
      }

      // All four references are final, so the binding cannot be repointed. Binding a new tree
      // means calling bind again.
      return new SheetDialogPartyEditAppointmentBinding((RelativeLayout) rootView, btnCancel,
          btnSave, etNickname, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
