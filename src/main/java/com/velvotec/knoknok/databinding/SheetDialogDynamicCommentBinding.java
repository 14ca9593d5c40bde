/*
 * Binds the sheet_dialog_dynamic_comment layout to a holder for a RelativeLayout root containing
 * an EditText, a LinearLayout, a RecyclerView, a nested RelativeLayout and a TextView. inflate
 * builds the tree and defers to bind, which resolves the five children in declaration order and
 * returns a holder only when every lookup succeeds; the first null lookup breaks out and throws
 * naming that id.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;

public final class SheetDialogDynamicCommentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edit;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A second RelativeLayout besides the root; it is found by id under the root and is a separate
   * view from getRoot().
   */
  @NonNull
  public final RelativeLayout rlComment;

  @NonNull
  public final TextView tvSend;

  private SheetDialogDynamicCommentBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText edit, @NonNull LinearLayout llComment,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlComment,
      @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.edit = edit;
    this.llComment = llComment;
    this.recyclerView = recyclerView;
    this.rlComment = rlComment;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetDialogDynamicCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetDialogDynamicCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the inflated layout itself, which bind requires; the
    // addView below handles attaching and needs parent non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.sheet_dialog_dynamic_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetDialogDynamicCommentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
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

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The result type is taken from the local variable, so a view with this id that is not a
      // RelativeLayout causes a ClassCastException rather than a null.
      id = R.id.rlComment;
      RelativeLayout rlComment = rootView.findViewById(id);
      if (rlComment == null) {
        break missingId;
      }

      id = R.id.tvSend;
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      // Requires the layout root to be a RelativeLayout, the type getRoot() returns.
      return new SheetDialogDynamicCommentBinding((RelativeLayout) rootView, edit, llComment,
          recyclerView, rlComment, tvSend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
