/*
 * Binds the invite team details layout, whose root is a RelativeLayout, to sixteen required
 * children: a BlurView, an InviteCountDownView, a RecyclerView, a toolbar, a button, and several
 * image, text and linear-layout views. Either inflate overload inflates the layout and passes its
 * root to bind, which checks every child by id before the private constructor stores them. None of
 * these views is configured in this class; it only finds them and keeps the references.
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
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;
import com.velvotec.knoknok.widget.InviteCountDownView;

import eightbitlab.com.blurview.BlurView;

public final class ActivityInviteTeamDetailsBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, typed as RelativeLayout to match the cast in
   * bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A BlurView from the blurview library; bind only finds it and configures nothing on it.
   */
  @NonNull
  public final BlurView blur;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final InviteCountDownView inviteCountDownView;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivFeedback;

  @NonNull
  public final LinearLayout llEkc;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llKkc;

  @NonNull
  public final LinearLayout llWallet;

  /**
   * Found but given no adapter here, so it lists nothing until one is attached.
   */
  @NonNull
  public final RecyclerView rvInvite;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvEkc;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView tvInviteCode;

  @NonNull
  public final TextView tvKkc;

  @NonNull
  public final TextView tvTotalCount;

  /**
   * Stores the views without checking them; the non-null guarantee rests on bind, its only caller.
   */
  private ActivityInviteTeamDetailsBinding(@NonNull RelativeLayout rootView, @NonNull BlurView blur,
      @NonNull AppCompatButton btnNext, @NonNull InviteCountDownView inviteCountDownView,
      @NonNull ImageView ivCopy, @NonNull ImageView ivFeedback, @NonNull LinearLayout llEkc,
      @NonNull LinearLayout llEmpty, @NonNull LinearLayout llKkc, @NonNull LinearLayout llWallet,
      @NonNull RecyclerView rvInvite, @NonNull Toolbar toolbar, @NonNull TextView tvEkc,
      @NonNull TextView tvGold, @NonNull TextView tvInviteCode, @NonNull TextView tvKkc,
      @NonNull TextView tvTotalCount) {
    this.rootView = rootView;
    this.blur = blur;
    this.btnNext = btnNext;
    this.inviteCountDownView = inviteCountDownView;
    this.ivCopy = ivCopy;
    this.ivFeedback = ivFeedback;
    this.llEkc = llEkc;
    this.llEmpty = llEmpty;
    this.llKkc = llKkc;
    this.llWallet = llWallet;
    this.rvInvite = rvInvite;
    this.toolbar = toolbar;
    this.tvEkc = tvEkc;
    this.tvGold = tvGold;
    this.tvInviteCode = tvInviteCode;
    this.tvKkc = tvKkc;
    this.tvTotalCount = tvTotalCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteTeamDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so no layout params are generated for the root from a parent
    // and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteTeamDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind needs; with true
    // the call would return parent instead. attachToParent true therefore requires a non-null
    // parent, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_invite_team_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteTeamDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Sixteen lookups run in field order; if both ivCopy and tvGold are absent, the break at
    // ivCopy fires first, so only ivCopy appears in the message and tvGold is never searched.
    missingId: {
      id = R.id.blur;
      BlurView blur = rootView.findViewById(id);
      if (blur == null) {
        break missingId;
      }

      id = R.id.btnNext;
      AppCompatButton btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.inviteCountDownView;
      InviteCountDownView inviteCountDownView = rootView.findViewById(id);
      if (inviteCountDownView == null) {
        break missingId;
      }

      id = R.id.ivCopy;
      ImageView ivCopy = rootView.findViewById(id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.ivFeedback;
      ImageView ivFeedback = rootView.findViewById(id);
      if (ivFeedback == null) {
        break missingId;
      }

      id = R.id.llEkc;
      LinearLayout llEkc = rootView.findViewById(id);
      if (llEkc == null) {
        break missingId;
      }

      id = R.id.llEmpty;
      LinearLayout llEmpty = rootView.findViewById(id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.llKkc;
      LinearLayout llKkc = rootView.findViewById(id);
      if (llKkc == null) {
        break missingId;
      }

      id = R.id.llWallet;
      LinearLayout llWallet = rootView.findViewById(id);
      if (llWallet == null) {
        break missingId;
      }

      id = R.id.rvInvite;
      RecyclerView rvInvite = rootView.findViewById(id);
      if (rvInvite == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvEkc;
      TextView tvEkc = rootView.findViewById(id);
      if (tvEkc == null) {
        break missingId;
      }

      id = R.id.tvGold;
      TextView tvGold = rootView.findViewById(id);
      if (tvGold == null) {
        break missingId;
      }

      id = R.id.tvInviteCode;
      TextView tvInviteCode = rootView.findViewById(id);
      if (tvInviteCode == null) {
        break missingId;
      }

      id = R.id.tvKkc;
      TextView tvKkc = rootView.findViewById(id);
      if (tvKkc == null) {
        break missingId;
      }

      id = R.id.tvTotalCount;
      TextView tvTotalCount = rootView.findViewById(id);
      if (tvTotalCount == null) {
        break missingId;
      }

      // Reached only when all sixteen views exist; a root that is not a RelativeLayout fails this
      // cast with ClassCastException.
      return new ActivityInviteTeamDetailsBinding((RelativeLayout) rootView, blur, btnNext,
          inviteCountDownView, ivCopy, ivFeedback, llEkc, llEmpty, llKkc, llWallet, rvInvite,
          toolbar, tvEkc, tvGold, tvInviteCode, tvKkc, tvTotalCount);
    }
    // getResourceName turns the int id into its full package:id/entry form, ending in id/ivCopy
    // for the case above, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
