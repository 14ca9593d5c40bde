/*
 * Binds the dialog_ad_success layout: a RelativeLayout root holding an AppCompatButton btnSign, an
 * AppCompatImageView ivCover and a TextView tip1. inflate creates the views and calls bind, which
 * finds the three by id in that order and passes them to the private constructor. The first id not
 * found stops bind with a NullPointerException carrying its resource name, so no instance is made
 * with a missing child.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;

public final class DialogAdSuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnSign;

  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final TextView tip1;

  /**
   * Private, so bind is the only way in, and every field it receives has already been checked as
   * non-null.
   */
  private DialogAdSuccessBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton btnSign,
      @NonNull AppCompatImageView ivCover, @NonNull TextView tip1) {
    this.rootView = rootView;
    this.btnSign = btnSign;
    this.ivCover = ivCover;
    this.tip1 = tip1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAdSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAdSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the parent may be null. The root is then unattached and gets no
    // layout params from a parent.
    View root = inflater.inflate(R.layout.dialog_ad_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAdSuccessBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so after break it holds the id of the missing view,
    // for example tip1 when btnSign and ivCover were found.
    missingId: {
      id = R.id.btnSign;
      AppCompatButton btnSign = rootView.findViewById(id);
      if (btnSign == null) {
        break missingId;
      }

      id = R.id.ivCover;
      AppCompatImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tip1;
      TextView tip1 = rootView.findViewById(id);
      if (tip1 == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout; otherwise the cast throws ClassCastException.
      return new DialogAdSuccessBinding((RelativeLayout) rootView, btnSign, ivCover, tip1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
