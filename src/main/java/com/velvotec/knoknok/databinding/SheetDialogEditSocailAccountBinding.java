/*
 * Binds the sheet_dialog_edit_socail_account layout: a LinearLayout root containing four
 * LinearLayouts and one TextView. The inflate overloads create the tree and defer to bind. bind
 * finds the five ids in order and either returns a filled instance or throws, naming the first id
 * it could not find.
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

public final class SheetDialogEditSocailAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCheck;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final TextView tvCheck;

  /**
   * Typed LinearLayout, not TextView, so the element carrying the tvClose id must be a
   * LinearLayout. Calling TextView-only methods on this field will not compile.
   */
  @NonNull
  public final LinearLayout tvClose;

  private SheetDialogEditSocailAccountBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCheck, @NonNull LinearLayout llDelete, @NonNull LinearLayout llEdit,
      @NonNull TextView tvCheck, @NonNull LinearLayout tvClose) {
    this.rootView = rootView;
    this.llCheck = llCheck;
    this.llDelete = llDelete;
    this.llEdit = llEdit;
    this.tvCheck = tvCheck;
    this.tvClose = tvClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetDialogEditSocailAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetDialogEditSocailAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching gives the root parent's layout parameters.
    // attachToParent true then adds the root with addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.sheet_dialog_edit_socail_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetDialogEditSocailAccountBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.llCheck;
      LinearLayout llCheck = rootView.findViewById(id);
      if (llCheck == null) {
        break missingId;
      }

      id = R.id.llDelete;
      LinearLayout llDelete = rootView.findViewById(id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.llEdit;
      LinearLayout llEdit = rootView.findViewById(id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.tvCheck;
      TextView tvCheck = rootView.findViewById(id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.tvClose;
      LinearLayout tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order. llCheck, llDelete, llEdit and
      // tvClose all share the LinearLayout type, so swapping any two compiles but binds the wrong
      // views.
      return new SheetDialogEditSocailAccountBinding((LinearLayout) rootView, llCheck, llDelete,
          llEdit, tvCheck, tvClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
