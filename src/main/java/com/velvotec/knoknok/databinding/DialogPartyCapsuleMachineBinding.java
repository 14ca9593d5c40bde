/*
 * Binds the dialog_party_capsule_machine layout, a LinearLayout holding a btnSign button, an image
 * view named gifImageView and a tip1 text. inflate builds the tree and hands it to bind. bind
 * returns a binding only when all three children are found. The views are held in final fields, so
 * they stay tied to this one tree.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;

public final class DialogPartyCapsuleMachineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnSign;

  @NonNull
  public final AppCompatImageView gifImageView;

  @NonNull
  public final TextView tip1;

  private DialogPartyCapsuleMachineBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnSign, @NonNull AppCompatImageView gifImageView,
      @NonNull TextView tip1) {
    this.rootView = rootView;
    this.btnSign = btnSign;
    this.gifImageView = gifImageView;
    this.tip1 = tip1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPartyCapsuleMachineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPartyCapsuleMachineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_party_capsule_machine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPartyCapsuleMachineBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.btnSign;
      AppCompatButton btnSign = rootView.findViewById(id);
      if (btnSign == null) {
        break missingId;
      }

      id = R.id.gifImageView;
      // findViewById is generic, so the declared type acts as a cast. If the view with this id is
      // not an AppCompatImageView, the call throws ClassCastException rather than reaching the
      // null check.
      AppCompatImageView gifImageView = rootView.findViewById(id);
      if (gifImageView == null) {
        break missingId;
      }

      id = R.id.tip1;
      TextView tip1 = rootView.findViewById(id);
      if (tip1 == null) {
        break missingId;
      }

      return new DialogPartyCapsuleMachineBinding((LinearLayout) rootView, btnSign, gifImageView,
          tip1);
    }
    // getResourceName turns the integer id of the first missing view back into its
    // "package:type/entry" form, so the error names the view rather than a raw number. The failure
    // is thrown as a NullPointerException, which callers must catch if they want to handle it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
