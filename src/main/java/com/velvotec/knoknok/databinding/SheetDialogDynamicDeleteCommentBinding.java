/*
 * Binds the views of the sheet_dialog_dynamic_delete_comment layout to typed fields. The inflate
 * methods build the tree from that layout and pass its root to bind. bind finds both TextViews by
 * id and returns an instance holding them. bind can also be called directly on a root that was
 * inflated elsewhere. The fields are final and are set only by the private constructor.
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

public final class SheetDialogDynamicDeleteCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvdelete;

  private SheetDialogDynamicDeleteCommentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCancel, @NonNull TextView tvdelete) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvdelete = tvdelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetDialogDynamicDeleteCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetDialogDynamicDeleteCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so parent only supplies layout parameters. Attaching happens
    // in the branch below, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.sheet_dialog_dynamic_delete_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetDialogDynamicDeleteCommentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvdelete;
      TextView tvdelete = rootView.findViewById(id);
      if (tvdelete == null) {
        break missingId;
      }

      return new SheetDialogDynamicDeleteCommentBinding((LinearLayout) rootView, tvCancel, tvdelete);
    }
    // Turns the numeric id of the first lookup that failed into its resource name, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
