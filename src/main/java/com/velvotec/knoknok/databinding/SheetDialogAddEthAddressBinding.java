/*
 * Binds the sheet_dialog_add_eth_address layout: a LinearLayout root with an EditText edit, a
 * LinearLayout llComment and three TextViews, tvDesc, tvSend and tvTitle. Either inflate overload
 * inflates the layout and passes the root to bind. bind looks up the five children in that order
 * and returns a binding holding them, or throws a NullPointerException naming the first ID it
 * could not find. Its fields and IDs match those of the sheet_dialog_add_social_account binding
 * one for one; only the inflated layout differs.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;

public final class SheetDialogAddEthAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edit;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvTitle;

  private SheetDialogAddEthAddressBinding(@NonNull LinearLayout rootView, @NonNull EditText edit,
      @NonNull LinearLayout llComment, @NonNull TextView tvDesc, @NonNull TextView tvSend,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.edit = edit;
    this.llComment = llComment;
    this.tvDesc = tvDesc;
    this.tvSend = tvSend;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetDialogAddEthAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetDialogAddEthAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root, with parent used only for
    // layout params. When attachToParent is true, addView attaches it, so parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.sheet_dialog_add_eth_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetDialogAddEthAddressBinding bind(@NonNull View rootView) {
    // Break out on the first missing view and report its ID.
    int id;
    missingId: {
      id = R.id.edit;
      EditText edit = rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.llComment;
      LinearLayout llComment = rootView.findViewById(id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvSend;
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new SheetDialogAddEthAddressBinding((LinearLayout) rootView, edit, llComment, tvDesc,
          tvSend, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the missing view rather than giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
