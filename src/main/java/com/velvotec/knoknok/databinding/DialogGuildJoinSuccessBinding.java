/*
 * Binds the dialog_guild_join_success layout, a LinearLayout root with two AppCompatButtons and a
 * TextView. The inflate overloads create the views and call bind, which checks btnExit, btnNext
 * and tvJoinName in that order and throws a NullPointerException naming the first absent id; the
 * private constructor is reached only when all three exist.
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
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;

public final class DialogGuildJoinSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnExit;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final TextView tvJoinName;

  private DialogGuildJoinSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnExit, @NonNull AppCompatButton btnNext,
      @NonNull TextView tvJoinName) {
    this.rootView = rootView;
    this.btnExit = btnExit;
    this.btnNext = btnNext;
    this.tvJoinName = tvJoinName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root is not attached and receives no LayoutParams from its
   * layout_ attributes.
   */
  @NonNull
  public static DialogGuildJoinSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is handled by the addView below rather than by the inflater; true with a null
   * parent throws a NullPointerException.
   */
  @NonNull
  public static DialogGuildJoinSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_guild_join_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGuildJoinSuccessBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one falls through to the error below.
    int id;
    missingId: {
      id = R.id.btnExit;
      AppCompatButton btnExit = rootView.findViewById(id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.btnNext;
      AppCompatButton btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.tvJoinName;
      TextView tvJoinName = rootView.findViewById(id);
      if (tvJoinName == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another type throws ClassCastException here.
      return new DialogGuildJoinSuccessBinding((LinearLayout) rootView, btnExit, btnNext,
          tvJoinName);
    }
    // id holds the last id tried, which on a break is the absent one, and is turned into its full
    // resource name here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
