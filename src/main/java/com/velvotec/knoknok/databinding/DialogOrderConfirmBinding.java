/*
 * Holds the eight TextViews of the dialog_order_confirm layout under its LinearLayout root: title,
 * titleTip, tvAccount, tvGas, tvKkc, tvReal and the tvCancel and tvConfirm labels. Both inflate
 * overloads end in bind. bind searches the root's subtree for each id and builds the object only
 * when all eight are found. The fields are final and set once in the private constructor, so the
 * references stay fixed for the life of the object.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;

public final class DialogOrderConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleTip;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvGas;

  @NonNull
  public final TextView tvKkc;

  @NonNull
  public final TextView tvReal;

  private DialogOrderConfirmBinding(@NonNull LinearLayout rootView, @NonNull TextView title,
      @NonNull TextView titleTip, @NonNull TextView tvAccount, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull TextView tvGas, @NonNull TextView tvKkc,
      @NonNull TextView tvReal) {
    this.rootView = rootView;
    this.title = title;
    this.titleTip = titleTip;
    this.tvAccount = tvAccount;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvGas = tvGas;
    this.tvKkc = tvKkc;
    this.tvReal = tvReal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrderConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams for the root without being attached. Adding happens
    // afterward only on request, so the result of bind always wraps the inflated root itself.
    View root = inflater.inflate(R.layout.dialog_order_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderConfirmBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // The ids are tried in declaration order, so the one reported is the first missing in this
    // sequence, not necessarily the only one. For example, if tvGas and tvReal are both absent,
    // title through tvConfirm resolve and id becomes R.id.tvGas. The block then breaks, and the
    // message ends with "<package>:id/tvGas"; tvReal is never checked.
    missingId: {
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_tip;
      TextView titleTip = rootView.findViewById(id);
      if (titleTip == null) {
        break missingId;
      }

      id = R.id.tvAccount;
      TextView tvAccount = rootView.findViewById(id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvGas;
      TextView tvGas = rootView.findViewById(id);
      if (tvGas == null) {
        break missingId;
      }

      id = R.id.tvKkc;
      TextView tvKkc = rootView.findViewById(id);
      if (tvKkc == null) {
        break missingId;
      }

      id = R.id.tvReal;
      TextView tvReal = rootView.findViewById(id);
      if (tvReal == null) {
        break missingId;
      }

      // The cast requires the layout root itself to be a LinearLayout. A root of another type
      // fails here with a ClassCastException, even after every child was found.
      return new DialogOrderConfirmBinding((LinearLayout) rootView, title, titleTip, tvAccount,
          tvCancel, tvConfirm, tvGas, tvKkc, tvReal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
