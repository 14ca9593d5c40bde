/*
 * Binds the R.layout.activity_login_method tree, whose RelativeLayout root holds a MaterialButton,
 * two RadiusGradientRelativelayout views and a TextView. inflate hands the fresh root to bind.
 * bind resolves each id in turn and either constructs the binding with all four views or throws,
 * naming the first id it could not find.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.velvotec.knoknok.R;
import com.velvotec.knoknok.widget.RadiusGradientRelativelayout;

public final class ActivityLoginMethodBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnGoogle;

  /**
   * btnPhone and btnWallet share the RadiusGradientRelativelayout type, so only the order of the
   * constructor arguments keeps them apart.
   */
  @NonNull
  public final RadiusGradientRelativelayout btnPhone;

  @NonNull
  public final RadiusGradientRelativelayout btnWallet;

  @NonNull
  public final TextView tvAgreement;

  private ActivityLoginMethodBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnGoogle, @NonNull RadiusGradientRelativelayout btnPhone,
      @NonNull RadiusGradientRelativelayout btnWallet, @NonNull TextView tvAgreement) {
    this.rootView = rootView;
    this.btnGoogle = btnGoogle;
    this.btnPhone = btnPhone;
    this.btnWallet = btnWallet;
    this.tvAgreement = tvAgreement;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that inflate returns it rather than parent. With
    // attachToParent true it is then added through addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_login_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginMethodBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error can name the missing one.
    int id;
    missingId: {
      id = R.id.btnGoogle;
      MaterialButton btnGoogle = rootView.findViewById(id);
      if (btnGoogle == null) {
        break missingId;
      }

      id = R.id.btnPhone;
      // The local's declared type fixes what findViewById returns. If the view under btnPhone were
      // some other class, the assignment would throw ClassCastException rather than the
      // missing-view error.
      RadiusGradientRelativelayout btnPhone = rootView.findViewById(id);
      if (btnPhone == null) {
        break missingId;
      }

      id = R.id.btnWallet;
      RadiusGradientRelativelayout btnWallet = rootView.findViewById(id);
      if (btnWallet == null) {
        break missingId;
      }

      id = R.id.tvAgreement;
      TextView tvAgreement = rootView.findViewById(id);
      if (tvAgreement == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityLoginMethodBinding((RelativeLayout) rootView, btnGoogle, btnPhone,
          btnWallet, tvAgreement);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
