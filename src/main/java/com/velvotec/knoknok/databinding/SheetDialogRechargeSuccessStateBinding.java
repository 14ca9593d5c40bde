/*
 * Binds one AppCompatButton and two TextViews of R.layout.sheet_dialog_recharge_success_state
 * under a LinearLayout root. The inflate overloads create the view tree and hand it to bind. bind
 * searches the three views in a fixed order and either returns a complete binding or throws a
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

public final class SheetDialogRechargeSuccessStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @Nullable
  public final AppCompatButton btnNext;

  @Nullable
  public final TextView tvTip;

  @Nullable
  public final TextView tvTitle;

  /**
   * Private and used only by bind. tvTip and tvTitle are both TextViews, so swapping them here or
   * in bind would still compile but would bind the wrong views.
   */
  private SheetDialogRechargeSuccessStateBinding(@NonNull LinearLayout rootView,
      @Nullable AppCompatButton btnNext, @Nullable TextView tvTip, @Nullable TextView tvTitle) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetDialogRechargeSuccessStateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetDialogRechargeSuccessStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately by addView, never by inflation. A true attachToParent with a
    // null parent fails there.
    View root = inflater.inflate(R.layout.sheet_dialog_recharge_success_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetDialogRechargeSuccessStateBinding bind(@NonNull View rootView) {
    // id holds the first missing view's id when the block is left early.
    int id;
    // Each lookup sets id first. If btnNext is found and tvTip is not, the break leaves id at
    // R.id.tvTip and tvTitle is skipped.
    missingId: {
      id = R.id.btnNext;
      // A view with this id that is not an AppCompatButton throws ClassCastException at this
      // assignment.
      AppCompatButton btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only with all three views found. The root must be a LinearLayout for the cast.
      return new SheetDialogRechargeSuccessStateBinding((LinearLayout) rootView, btnNext, tvTip,
          tvTitle);
    }
    // Converts the id left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
