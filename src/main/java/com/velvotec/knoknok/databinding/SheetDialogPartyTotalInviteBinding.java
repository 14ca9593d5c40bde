/*
 * Binds the views of R.layout.sheet_dialog_party_total_invite to typed fields under a
 * RelativeLayout root. Both inflate overloads end in bind, and a root that was inflated elsewhere
 * can also go straight to bind. bind finds three TextViews and returns a binding only when all of
 * them exist; otherwise it throws, so a returned binding never holds a view that was not found.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;

public final class SheetDialogPartyTotalInviteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @Nullable
  public final TextView tvInviteAddress;

  @Nullable
  public final TextView tvInviteKnoknok;

  @Nullable
  public final TextView tvInviteLink;

  /**
   * Private, so instances come only from bind, after every view lookup has returned non-null.
   */
  private SheetDialogPartyTotalInviteBinding(@NonNull RelativeLayout rootView,
      @Nullable TextView tvInviteAddress, @Nullable TextView tvInviteKnoknok,
      @Nullable TextView tvInviteLink) {
    this.rootView = rootView;
    this.tvInviteAddress = tvInviteAddress;
    this.tvInviteKnoknok = tvInviteKnoknok;
    this.tvInviteLink = tvInviteLink;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetDialogPartyTotalInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetDialogPartyTotalInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and attaches separately below, while the parent still supplies
    // layout params during inflation. If attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.sheet_dialog_party_total_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetDialogPartyTotalInviteBinding bind(@NonNull View rootView) {
    // id holds the first missing view's id when the block is left early.
    int id;
    // Each lookup sets id before it searches. If tvInviteAddress is found but tvInviteKnoknok is
    // not, the break leaves id at R.id.tvInviteKnoknok and tvInviteLink is never searched.
    missingId: {
      id = R.id.tvInviteAddress;
      TextView tvInviteAddress = rootView.findViewById(id);
      if (tvInviteAddress == null) {
        break missingId;
      }

      id = R.id.tvInviteKnoknok;
      TextView tvInviteKnoknok = rootView.findViewById(id);
      if (tvInviteKnoknok == null) {
        break missingId;
      }

      id = R.id.tvInviteLink;
      TextView tvInviteLink = rootView.findViewById(id);
      if (tvInviteLink == null) {
        break missingId;
      }

      // The cast needs the root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new SheetDialogPartyTotalInviteBinding((RelativeLayout) rootView, tvInviteAddress,
          tvInviteKnoknok, tvInviteLink);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
