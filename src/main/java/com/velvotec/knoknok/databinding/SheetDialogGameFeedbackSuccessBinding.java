/*
 * Binds the sheet_dialog_game_feedback_success layout, exposing its LinearLayout root, a button
 * and a text view. inflate creates the view tree and hands it to bind. bind finds btnNext then
 * tvTip and constructs the binding only when both exist, otherwise it throws a
 * NullPointerException naming the first absent id.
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

public final class SheetDialogGameFeedbackSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final TextView tvTip;

  private SheetDialogGameFeedbackSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnNext, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetDialogGameFeedbackSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetDialogGameFeedbackSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated against parent without attaching, so the call returns the layout's
    // root, not parent. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.sheet_dialog_game_feedback_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetDialogGameFeedbackSuccessBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btnNext;
      AppCompatButton btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast happens after both lookups, so a root that is not a LinearLayout fails here with
      // ClassCastException.
      return new SheetDialogGameFeedbackSuccessBinding((LinearLayout) rootView, btnNext, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
