/*
 * Binds the sheet_dialog_meet_sure layout, a LinearLayout root, to its two buttons, btnOpenVip and
 * btnPayCoin. inflate creates the views and bind checks that both buttons exist before building
 * the instance, so neither field is ever null.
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

public final class SheetDialogMeetSureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnOpenVip;

  @NonNull
  public final AppCompatButton btnPayCoin;

  private SheetDialogMeetSureBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnOpenVip, @NonNull AppCompatButton btnPayCoin) {
    this.rootView = rootView;
    this.btnOpenVip = btnOpenVip;
    this.btnPayCoin = btnPayCoin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetDialogMeetSureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetDialogMeetSureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; the view is added to the parent only when attachToParent is
    // true, and then the parent must not be null.
    View root = inflater.inflate(R.layout.sheet_dialog_meet_sure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetDialogMeetSureBinding bind(@NonNull View rootView) {
    int id;
    // btnOpenVip is checked first, so if both buttons are absent, id holds R.id.btnOpenVip and the
    // exception names that view.
    missingId: {
      id = R.id.btnOpenVip;
      AppCompatButton btnOpenVip = rootView.findViewById(id);
      if (btnOpenVip == null) {
        break missingId;
      }

      id = R.id.btnPayCoin;
      AppCompatButton btnPayCoin = rootView.findViewById(id);
      if (btnPayCoin == null) {
        break missingId;
      }

      return new SheetDialogMeetSureBinding((LinearLayout) rootView, btnOpenVip, btnPayCoin);
    }
    // Maps the missing numeric ID to its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
