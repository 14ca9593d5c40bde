/*
 * Binds the dialog_game_end layout, whose RelativeLayout root holds an AppCompatButton and a
 * TextView found by id. Each inflate overload creates the view tree and passes it to bind, which
 * checks both ids and throws a NullPointerException naming the first one missing.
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
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;

public final class DialogGameEndBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnOk;

  @NonNull
  public final TextView tvScore;

  private DialogGameEndBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton btnOk,
      @NonNull TextView tvScore) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so nothing is attached and the root gets no LayoutParams from its layout_
   * attributes.
   */
  @NonNull
  public static DialogGameEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is never handed to the inflater as an attach target; it only shapes LayoutParams, and
   * addView runs afterwards, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static DialogGameEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_game_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGameEndBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one falls through to the error below.
    int id;
    missingId: {
      id = R.id.btnOk;
      AppCompatButton btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.tvScore;
      TextView tvScore = rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout, else this cast throws ClassCastException.
      return new DialogGameEndBinding((RelativeLayout) rootView, btnOk, tvScore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
