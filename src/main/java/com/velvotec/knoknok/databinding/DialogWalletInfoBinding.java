/*
 * Maps the dialog_wallet_info layout, a LinearLayout root with an AppCompatButton, an ImageView
 * and three TextViews, onto typed public fields. Instances come from inflate, which creates the
 * views, or directly from bind for an existing tree. bind checks btnCopy, ivQr, title, tvAccount
 * and tvCopy in that order and throws a NullPointerException naming the first missing one.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;

public final class DialogWalletInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnCopy;

  @NonNull
  public final ImageView ivQr;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvCopy;

  /**
   * Stores the already-checked views; being private, it can only be called from bind.
   */
  private DialogWalletInfoBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnCopy,
      @NonNull ImageView ivQr, @NonNull TextView title, @NonNull TextView tvAccount,
      @NonNull TextView tvCopy) {
    this.rootView = rootView;
    this.btnCopy = btnCopy;
    this.ivQr = ivQr;
    this.title = title;
    this.tvAccount = tvAccount;
    this.tvCopy = tvCopy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWalletInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root has no parent layout params and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWalletInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_wallet_info, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWalletInfoBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnCopy;
      AppCompatButton btnCopy = rootView.findViewById(id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.ivQr;
      ImageView ivQr = rootView.findViewById(id);
      if (ivQr == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvAccount;
      TextView tvAccount = rootView.findViewById(id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tvCopy;
      TextView tvCopy = rootView.findViewById(id);
      if (tvCopy == null) {
        break missingId;
      }

      // All five lookups succeeded; the cast fails with ClassCastException if the layout root is
      // not a LinearLayout.
      return new DialogWalletInfoBinding((LinearLayout) rootView, btnCopy, ivQr, title, tvAccount,
          tvCopy);
    }
    // getResourceName gives the full resource name of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
