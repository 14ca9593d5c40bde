/*
 * Binds the dialog_party_sign_success layout: a LinearLayout root holding one button and one image
 * view. bind looks both up in order and builds the binding only if both exist; otherwise it
 * throws, naming the first one that is absent.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;

public final class DialogPartySignSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Has the same field and ID name as the button in DialogPartySignBinding, but each binding
   * searches only the tree passed to its own bind. The two therefore refer to the same view only
   * if both are bound to the same tree.
   */
  @NonNull
  public final AppCompatButton btnSign;

  @NonNull
  public final ImageView ivCover;

  private DialogPartySignSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnSign, @NonNull ImageView ivCover) {
    this.rootView = rootView;
    this.btnSign = btnSign;
    this.ivCover = ivCover;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPartySignSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPartySignSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_party_sign_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPartySignSuccessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnSign;
      AppCompatButton btnSign = rootView.findViewById(id);
      if (btnSign == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      // Only two lookups come before this. A tree whose ivCover is missing fails after btnSign has
      // already been found, with id left at R.id.ivCover.
      return new DialogPartySignSuccessBinding((LinearLayout) rootView, btnSign, ivCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
