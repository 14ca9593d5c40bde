/*
 * Maps the dialog_main_select_net_sure layout to a LinearLayout root holding a tvTitle text view
 * and two RadiusGradientRelativelayout views, rlCancel and rlSure. bind looks them up and throws
 * on the first absent one. The inflate overloads reuse bind after inflating the layout.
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
import com.velvotec.knoknok.widget.RadiusGradientRelativelayout;

public final class DialogMainSelectNetSureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadiusGradientRelativelayout rlCancel;

  @NonNull
  public final RadiusGradientRelativelayout rlSure;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameter order matches the lookup order in bind, though only the ids decide which view lands
   * in which field.
   */
  private DialogMainSelectNetSureBinding(@NonNull LinearLayout rootView,
      @NonNull RadiusGradientRelativelayout rlCancel,
      @NonNull RadiusGradientRelativelayout rlSure, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rlCancel = rlCancel;
    this.rlSure = rlSure;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMainSelectNetSureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMainSelectNetSureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Even with attachToParent true, inflate is told not to attach, so root is the LinearLayout
    // and not parent.
    View root = inflater.inflate(R.layout.dialog_main_select_net_sure, parent, false);
    // Callers asking to attach must pass a non-null parent, which receives root as its last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMainSelectNetSureBinding bind(@NonNull View rootView) {
    // Views are looked up in order; id keeps the first missing one for the error message.
    int id;
    missingId: {
      id = R.id.rlCancel;
      RadiusGradientRelativelayout rlCancel = rootView.findViewById(id);
      if (rlCancel == null) {
        break missingId;
      }

      id = R.id.rlSure;
      RadiusGradientRelativelayout rlSure = rootView.findViewById(id);
      if (rlSure == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast after all three lookups have succeeded.
      return new DialogMainSelectNetSureBinding((LinearLayout) rootView, rlCancel, rlSure, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
