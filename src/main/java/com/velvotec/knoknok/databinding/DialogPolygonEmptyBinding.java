/*
 * Binds the dialog_polygon_empty layout, a RelativeLayout holding two AppCompatButtons and an
 * ImageView, to typed fields. The inflate overloads create the views and pass the root to bind.
 * bind resolves btnClose, btnOk and ivSetting in that order and fails on the first one missing, so
 * a binding is only built from a complete tree.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;

public final class DialogPolygonEmptyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnClose;

  @NonNull
  public final AppCompatButton btnOk;

  @NonNull
  public final ImageView ivSetting;

  private DialogPolygonEmptyBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnClose, @NonNull AppCompatButton btnOk,
      @NonNull ImageView ivSetting) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnOk = btnOk;
    this.ivSetting = ivSetting;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPolygonEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPolygonEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding by hand keeps root as the inflated layout itself; with
    // attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_polygon_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPolygonEmptyBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // Each lookup searches rootView and its descendants. A null result jumps past the return to
    // the error path, with id still holding the failing lookup.
    missingId: {
      id = R.id.btnClose;
      AppCompatButton btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnOk;
      AppCompatButton btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.ivSetting;
      ImageView ivSetting = rootView.findViewById(id);
      if (ivSetting == null) {
        break missingId;
      }

      return new DialogPolygonEmptyBinding((RelativeLayout) rootView, btnClose, btnOk, ivSetting);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message, so a
    // missing btnOk gives a name ending in id/btnOk.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
