/*
 * Binds the dialog_game_setting layout, a RelativeLayout root with eleven child views: an
 * ImageView, a LinearLayout and a TextView each for effect, music and shake, plus an
 * AppCompatButton and a RelativeLayout held as btnClose. bind looks up all eleven ids in field
 * order and throws a NullPointerException naming the first one missing, so a built instance has
 * every field set. The inflate overloads only create the tree and delegate to bind.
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

public final class DialogGameSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed RelativeLayout, unlike btnOk; the view with id btnClose must be a RelativeLayout or a
   * subclass, else bind throws ClassCastException at the assignment.
   */
  @NonNull
  public final RelativeLayout btnClose;

  @NonNull
  public final AppCompatButton btnOk;

  @NonNull
  public final ImageView ivEffectSwitch;

  @NonNull
  public final ImageView ivMusicSwitch;

  @NonNull
  public final ImageView ivShakeSwitch;

  @NonNull
  public final LinearLayout llEffect;

  @NonNull
  public final LinearLayout llMusic;

  @NonNull
  public final LinearLayout llShake;

  @NonNull
  public final TextView tvEffect;

  @NonNull
  public final TextView tvMusic;

  @NonNull
  public final TextView tvShake;

  private DialogGameSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout btnClose, @NonNull AppCompatButton btnOk,
      @NonNull ImageView ivEffectSwitch, @NonNull ImageView ivMusicSwitch,
      @NonNull ImageView ivShakeSwitch, @NonNull LinearLayout llEffect,
      @NonNull LinearLayout llMusic, @NonNull LinearLayout llShake, @NonNull TextView tvEffect,
      @NonNull TextView tvMusic, @NonNull TextView tvShake) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnOk = btnOk;
    this.ivEffectSwitch = ivEffectSwitch;
    this.ivMusicSwitch = ivMusicSwitch;
    this.ivShakeSwitch = ivShakeSwitch;
    this.llEffect = llEffect;
    this.llMusic = llMusic;
    this.llShake = llShake;
    this.tvEffect = tvEffect;
    this.tvMusic = tvMusic;
    this.tvShake = tvShake;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater creates no LayoutParams for the root and attaches nothing.
   */
  @NonNull
  public static DialogGameSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; the root is added to parent afterwards only when attachToParent
   * is true, which then needs a non-null parent to avoid a NullPointerException from addView.
   */
  @NonNull
  public static DialogGameSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_game_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGameSettingBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one falls through to the error below.
    int id;
    // Each id is stored before its lookup, so a break leaves id on the view that failed; if every
    // view up to llMusic exists but llShake does not, the error names llShake even when later
    // views are also absent.
    missingId: {
      id = R.id.btnClose;
      RelativeLayout btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnOk;
      AppCompatButton btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.ivEffectSwitch;
      ImageView ivEffectSwitch = rootView.findViewById(id);
      if (ivEffectSwitch == null) {
        break missingId;
      }

      id = R.id.ivMusicSwitch;
      ImageView ivMusicSwitch = rootView.findViewById(id);
      if (ivMusicSwitch == null) {
        break missingId;
      }

      id = R.id.ivShakeSwitch;
      ImageView ivShakeSwitch = rootView.findViewById(id);
      if (ivShakeSwitch == null) {
        break missingId;
      }

      id = R.id.llEffect;
      LinearLayout llEffect = rootView.findViewById(id);
      if (llEffect == null) {
        break missingId;
      }

      id = R.id.llMusic;
      LinearLayout llMusic = rootView.findViewById(id);
      if (llMusic == null) {
        break missingId;
      }

      id = R.id.llShake;
      LinearLayout llShake = rootView.findViewById(id);
      if (llShake == null) {
        break missingId;
      }

      id = R.id.tvEffect;
      TextView tvEffect = rootView.findViewById(id);
      if (tvEffect == null) {
        break missingId;
      }

      id = R.id.tvMusic;
      TextView tvMusic = rootView.findViewById(id);
      if (tvMusic == null) {
        break missingId;
      }

      id = R.id.tvShake;
      TextView tvShake = rootView.findViewById(id);
      if (tvShake == null) {
        break missingId;
      }

      // Reached only after all eleven lookups pass; the root must itself be a RelativeLayout or
      // this cast throws ClassCastException.
      return new DialogGameSettingBinding((RelativeLayout) rootView, btnClose, btnOk, ivEffectSwitch,
          ivMusicSwitch, ivShakeSwitch, llEffect, llMusic, llShake, tvEffect, tvMusic, tvShake);
    }
    // getResourceName turns the int id back into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
