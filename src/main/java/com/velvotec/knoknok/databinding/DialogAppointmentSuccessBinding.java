/*
 * Gives typed access to the dialog_appointment_success layout: a LinearLayout root, an
 * AppCompatButton and a TextView. Callers can inflate a fresh tree through either inflate overload
 * or wrap an existing one through bind. Both routes converge on bind, which requires both ids to
 * be present before calling the private constructor.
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

public final class DialogAppointmentSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final TextView tvJoinName;

  private DialogAppointmentSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnNext, @NonNull TextView tvJoinName) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.tvJoinName = tvJoinName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, returning a root that belongs to no
   * container.
   */
  @NonNull
  public static DialogAppointmentSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppointmentSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the parent's layout params on the root. The
    // separate addView lets the same code path serve both the attached and detached cases.
    // attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_appointment_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppointmentSuccessBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnNext;
      AppCompatButton btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.tvJoinName;
      TextView tvJoinName = rootView.findViewById(id);
      if (tvJoinName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view tree whose top view is another class
      // throws ClassCastException.
      return new DialogAppointmentSuccessBinding((LinearLayout) rootView, btnNext, tvJoinName);
    }
    // When btnNext is missing, id is R.id.btnNext, and the lookup of tvJoinName never happens. The
    // message names only the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
