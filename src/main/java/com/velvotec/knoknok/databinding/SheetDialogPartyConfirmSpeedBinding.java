/*
 * Binds a LinearLayout root and its two RelativeLayout children from
 * sheet_dialog_party_confirm_speed. Callers get an instance from an inflate overload or from bind
 * on an existing tree. bind succeeds only if both ids resolve; otherwise it throws with the
 * missing id's resource name.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;

public final class SheetDialogPartyConfirmSpeedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlConfirm;

  @NonNull
  public final RelativeLayout rlLater;

  private SheetDialogPartyConfirmSpeedBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlConfirm, @NonNull RelativeLayout rlLater) {
    this.rootView = rootView;
    this.rlConfirm = rlConfirm;
    this.rlLater = rlLater;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetDialogPartyConfirmSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout attributes on the root that need a parent's LayoutParams
    // are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetDialogPartyConfirmSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sheet_dialog_party_confirm_speed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetDialogPartyConfirmSpeedBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Checked first, so if both views are absent the error names rlConfirm.
      RelativeLayout rlConfirm = rootView.findViewById(R.id.rlConfirm);
      if (rlConfirm == null) {
        id = R.id.rlConfirm;
        break missingId;
      }

      RelativeLayout rlLater = rootView.findViewById(R.id.rlLater);
      if (rlLater == null) {
        id = R.id.rlLater;
        break missingId;
      }

      return new SheetDialogPartyConfirmSpeedBinding((LinearLayout) rootView, rlConfirm, rlLater);
    }
    // Reachable only through a break, each of which assigns id first, so id is always definitely
    // set here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
