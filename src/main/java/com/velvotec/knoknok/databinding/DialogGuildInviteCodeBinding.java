/*
 * Binds the dialog_guild_invite_code layout, a LinearLayout root with two AppCompatButtons and a
 * custom InputCodeView. inflate builds the tree and bind looks up the three ids in order, throwing
 * a NullPointerException naming the first missing one, so every field of a built instance is
 * non-null.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;
import com.velvotec.knoknok.widget.InputCodeView;

public final class DialogGuildInviteCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnNext;

  /**
   * The view under id etInput must be an InputCodeView; any other type makes bind throw
   * ClassCastException at the assignment.
   */
  @NonNull
  public final InputCodeView etInput;

  private DialogGuildInviteCodeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnNext,
      @NonNull InputCodeView etInput) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnNext = btnNext;
    this.etInput = etInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGuildInviteCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the root; addView does so afterwards when attachToParent is true,
   * which requires a non-null parent.
   */
  @NonNull
  public static DialogGuildInviteCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_guild_invite_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGuildInviteCodeBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one falls through to the error below.
    int id;
    // If btnCancel is present but btnNext and etInput are not, the block breaks with id on
    // btnNext, so only that id is reported.
    missingId: {
      id = R.id.btnCancel;
      AppCompatButton btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnNext;
      AppCompatButton btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.etInput;
      InputCodeView etInput = rootView.findViewById(id);
      if (etInput == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout or this cast throws ClassCastException.
      return new DialogGuildInviteCodeBinding((LinearLayout) rootView, btnCancel, btnNext, etInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
