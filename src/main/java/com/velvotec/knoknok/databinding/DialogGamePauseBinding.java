/*
 * Binds the dialog_game_pause layout, a RelativeLayout root holding two AppCompatButtons, an
 * ImageView, a LinearLayout and two TextViews. The inflate overloads build the tree and hand it to
 * bind, which looks up the six ids in a fixed order and either builds the binding or throws a
 * NullPointerException naming the first missing id. Fields are final and set only by the private
 * constructor.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;

public final class DialogGamePauseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnClose;

  @NonNull
  public final AppCompatButton btnOk;

  @NonNull
  public final ImageView ivSetting;

  /**
   * Typed LinearLayout, so the view with id llFeedback must be a LinearLayout or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout llFeedback;

  @NonNull
  public final TextView tvPauseCount;

  @NonNull
  public final TextView tvScore;

  private DialogGamePauseBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnClose, @NonNull AppCompatButton btnOk,
      @NonNull ImageView ivSetting, @NonNull LinearLayout llFeedback,
      @NonNull TextView tvPauseCount, @NonNull TextView tvScore) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnOk = btnOk;
    this.ivSetting = ivSetting;
    this.llFeedback = llFeedback;
    this.tvPauseCount = tvPauseCount;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so no LayoutParams come from the root's layout_ attributes.
   */
  @NonNull
  public static DialogGamePauseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is applied by a separate addView rather than by the inflater; when it is true,
   * parent must not be null.
   */
  @NonNull
  public static DialogGamePauseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_game_pause, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGamePauseBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one falls through to the error below.
    int id;
    // The order of checks decides what is reported: with ivSetting and tvScore both absent, id
    // still holds ivSetting when the block breaks.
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

      id = R.id.llFeedback;
      LinearLayout llFeedback = rootView.findViewById(id);
      if (llFeedback == null) {
        break missingId;
      }

      id = R.id.tvPauseCount;
      TextView tvPauseCount = rootView.findViewById(id);
      if (tvPauseCount == null) {
        break missingId;
      }

      id = R.id.tvScore;
      TextView tvScore = rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      // All six lookups succeeded; the root must be a RelativeLayout or this cast throws
      // ClassCastException.
      return new DialogGamePauseBinding((RelativeLayout) rootView, btnClose, btnOk, ivSetting,
          llFeedback, tvPauseCount, tvScore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
