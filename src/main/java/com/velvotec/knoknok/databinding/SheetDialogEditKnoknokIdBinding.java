/*
 * Binds the sheet_dialog_edit_knoknok_id layout: a LinearLayout root with an EditText, an inner
 * LinearLayout and three TextViews. inflate creates the tree from that layout, and bind looks up
 * the five children by id. bind returns an instance only when all five are present. The fields
 * hold the view references themselves, so text read from edit reflects whatever the user has typed
 * at the moment of reading.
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

public final class SheetDialogEditKnoknokIdBinding implements ViewBinding {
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

  /**
   * Private, so every instance comes through bind and has passed all five null checks.
   */
  private SheetDialogEditKnoknokIdBinding(@NonNull LinearLayout rootView, @NonNull EditText edit,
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
  public static SheetDialogEditKnoknokIdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetDialogEditKnoknokIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends its layout parameters, but the root is not attached here. Only the
    // attachToParent branch adds it, and that branch needs parent to be non-null.
    View root = inflater.inflate(R.layout.sheet_dialog_edit_knoknok_id, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetDialogEditKnoknokIdBinding bind(@NonNull View rootView) {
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

      // tvTitle is checked last. In a layout missing only this view, four lookups succeed before
      // the block breaks with id set to tvTitle.
      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new SheetDialogEditKnoknokIdBinding((LinearLayout) rootView, edit, llComment, tvDesc,
          tvSend, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
