/*
 * Binds the four views of the sheet_dialog_party_confirm_end layout, two RelativeLayout areas and
 * two texts, under a LinearLayout root. Both inflate overloads funnel into bind. bind checks each
 * id in declaration order and either returns a fully populated binding or throws naming the first
 * absent view.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;

public final class SheetDialogPartyConfirmEndBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlConfirm;

  @NonNull
  public final RelativeLayout rlLater;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  private SheetDialogPartyConfirmEndBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlConfirm, @NonNull RelativeLayout rlLater, @NonNull TextView tvTip,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rlConfirm = rlConfirm;
    this.rlLater = rlLater;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetDialogPartyConfirmEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetDialogPartyConfirmEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached. With attachToParent true it is added as the parent's last
    // child, so a null parent in that case fails with NullPointerException.
    View root = inflater.inflate(R.layout.sheet_dialog_party_confirm_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rlConfirm and rlLater are also looked up by the confirm-speed binding. Because the lookups are
   * scoped to rootView, each binding only sees views in its own tree.
   */
  @NonNull
  public static SheetDialogPartyConfirmEndBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // findViewById is generic, so a view of the wrong class here surfaces as ClassCastException
      // at this assignment, not as the missing-view error.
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

      TextView tvTip = rootView.findViewById(R.id.tvTip);
      if (tvTip == null) {
        id = R.id.tvTip;
        break missingId;
      }

      TextView tvTitle = rootView.findViewById(R.id.tvTitle);
      if (tvTitle == null) {
        id = R.id.tvTitle;
        break missingId;
      }

      // The root is cast only here, after all four lookups, so the layout's root must be a
      // LinearLayout.
      return new SheetDialogPartyConfirmEndBinding((LinearLayout) rootView, rlConfirm, rlLater,
          tvTip, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
