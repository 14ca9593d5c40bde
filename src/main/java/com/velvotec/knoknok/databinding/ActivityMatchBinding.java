/*
 * Binds the R.layout.activity_match tree, a LinearLayout root with thirty-six required views, to
 * public final fields. inflate builds the tree and passes its root to bind. bind looks the views
 * up one by one in a fixed order and either builds the binding with all of them or throws, naming
 * the first id it failed to find. The views include buttons, image and text views, nested layouts,
 * two FlexboxLayouts, a switch, a scroll view, a BannerView and the app's own CircleProgress and
 * EvaluateView widgets. Callers reach them through the fields and getRoot.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.velvotec.knoknok.R;
import com.velvotec.knoknok.widget.CircleProgress;
import com.velvotec.knoknok.widget.EvaluateView;
import com.smaato.sdk.banner.widget.BannerView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityMatchBinding implements ViewBinding {
  /**
   * The same object bind received, cast to LinearLayout. It stays private and getRoot returns it
   * unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Named Finding with a capital letter, matching its id R.id.Finding. It is a plain TextView and
   * is looked up first, so it is the first id bind can report as missing.
   */
  @NonNull
  public final TextView Finding;

  /**
   * A BannerView from the imported banner SDK. bind only checks that a view of that class exists
   * under this id and does no setup of it.
   */
  @NonNull
  public final BannerView bannerView;

  /**
   * Five AppCompatButton fields start here. They are told apart only by id and by their position
   * in the constructor, not by type.
   */
  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnEndAdd;

  @NonNull
  public final AppCompatButton btnFindAnother;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final AppCompatButton btnTry;

  /**
   * CircleProgress and EvaluateView come from the app's own widget package. bind only finds and
   * casts them and does no configuration of either.
   */
  @NonNull
  public final CircleProgress circleCenter;

  @NonNull
  public final EvaluateView evaluateView;

  /**
   * A FlexboxLayout from the flexbox library. The two flexbox fields share a type, so their
   * constructor order decides which field holds which view.
   */
  @NonNull
  public final FlexboxLayout flexBoxHobby;

  @NonNull
  public final FlexboxLayout flexBoxPurpose;

  /**
   * ivAvatar and ivEndAvatar are CircleImageView, while the other iv fields are plain ImageView.
   * If a layout put a different class under one of these ids, the lookup would throw
   * ClassCastException.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBlock;

  @NonNull
  public final CircleImageView ivEndAvatar;

  @NonNull
  public final ImageView ivFailBack;

  @NonNull
  public final ImageView ivReport;

  /**
   * Seven LinearLayout fields start here. The root is a LinearLayout too, but it is reached
   * through getRoot, not through these.
   */
  @NonNull
  public final LinearLayout llEndSent;

  @NonNull
  public final LinearLayout llHobby;

  @NonNull
  public final LinearLayout llMatchFail;

  @NonNull
  public final LinearLayout llMatching;

  @NonNull
  public final LinearLayout llNotify;

  @NonNull
  public final LinearLayout llPurpose;

  @NonNull
  public final LinearLayout llPurposeHobby;

  @NonNull
  public final RelativeLayout rlMatchSuccess;

  /**
   * Views placed inside this scroll view are still found by bind, because findViewById searches
   * every descendant of rootView, not just its direct children.
   */
  @NonNull
  public final NestedScrollView scrollMatchEnd;

  @NonNull
  public final SwitchCompat switchNotify;

  /**
   * Nine TextView fields start here, which with Finding makes ten fields of the same type. Only
   * keeping the constructor order in step with the field order keeps each id on its own field.
   */
  @NonNull
  public final TextView tvChatEnded;

  @NonNull
  public final TextView tvEndEvaluate;

  @NonNull
  public final TextView tvEndNickname;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvEndUserInfo;

  @NonNull
  public final TextView tvEvaluate;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvSuccessUserInfo;

  @NonNull
  public final TextView tvUserEvaluate;

  private ActivityMatchBinding(@NonNull LinearLayout rootView, @NonNull TextView Finding,
      @NonNull BannerView bannerView, @NonNull AppCompatButton btnCancel,
      @NonNull AppCompatButton btnEndAdd, @NonNull AppCompatButton btnFindAnother,
      @NonNull AppCompatButton btnNext, @NonNull AppCompatButton btnTry,
      @NonNull CircleProgress circleCenter, @NonNull EvaluateView evaluateView,
      @NonNull FlexboxLayout flexBoxHobby, @NonNull FlexboxLayout flexBoxPurpose,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivBack, @NonNull ImageView ivBlock,
      @NonNull CircleImageView ivEndAvatar, @NonNull ImageView ivFailBack,
      @NonNull ImageView ivReport, @NonNull LinearLayout llEndSent, @NonNull LinearLayout llHobby,
      @NonNull LinearLayout llMatchFail, @NonNull LinearLayout llMatching,
      @NonNull LinearLayout llNotify, @NonNull LinearLayout llPurpose,
      @NonNull LinearLayout llPurposeHobby, @NonNull RelativeLayout rlMatchSuccess,
      @NonNull NestedScrollView scrollMatchEnd, @NonNull SwitchCompat switchNotify,
      @NonNull TextView tvChatEnded, @NonNull TextView tvEndEvaluate,
      @NonNull TextView tvEndNickname, @NonNull TextView tvEndTime, @NonNull TextView tvEndUserInfo,
      @NonNull TextView tvEvaluate, @NonNull TextView tvNickname,
      @NonNull TextView tvSuccessUserInfo, @NonNull TextView tvUserEvaluate) {
    this.rootView = rootView;
    this.Finding = Finding;
    this.bannerView = bannerView;
    this.btnCancel = btnCancel;
    this.btnEndAdd = btnEndAdd;
    this.btnFindAnother = btnFindAnother;
    this.btnNext = btnNext;
    this.btnTry = btnTry;
    this.circleCenter = circleCenter;
    this.evaluateView = evaluateView;
    this.flexBoxHobby = flexBoxHobby;
    this.flexBoxPurpose = flexBoxPurpose;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivBlock = ivBlock;
    this.ivEndAvatar = ivEndAvatar;
    this.ivFailBack = ivFailBack;
    this.ivReport = ivReport;
    this.llEndSent = llEndSent;
    this.llHobby = llHobby;
    this.llMatchFail = llMatchFail;
    this.llMatching = llMatching;
    this.llNotify = llNotify;
    this.llPurpose = llPurpose;
    this.llPurposeHobby = llPurposeHobby;
    this.rlMatchSuccess = rlMatchSuccess;
    this.scrollMatchEnd = scrollMatchEnd;
    this.switchNotify = switchNotify;
    this.tvChatEnded = tvChatEnded;
    this.tvEndEvaluate = tvEndEvaluate;
    this.tvEndNickname = tvEndNickname;
    this.tvEndTime = tvEndTime;
    this.tvEndUserInfo = tvEndUserInfo;
    this.tvEvaluate = tvEvaluate;
    this.tvNickname = tvNickname;
    this.tvSuccessUserInfo = tvSuccessUserInfo;
    this.tvUserEvaluate = tvUserEvaluate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with a null parent and no attaching. The root is inflated without
    // parent layout params, and the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root, not parent. A non-null parent
    // still lends its layout params, and attachToParent true needs parent to be non-null for
    // addView.
    View root = inflater.inflate(R.layout.activity_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMatchBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error can name the missing one.
    int id;
    // Every lookup that returns null breaks out of this block, skipping the return, and id still
    // holds that lookup's value. Lookups run in field order, so if both btnNext and tvEvaluate
    // were missing, only btnNext's resource name would reach the message.
    missingId: {
      id = R.id.Finding;
      // The assignment casts the result to the local's type. A view under this id that is not a
      // TextView throws ClassCastException here, before the null check.
      TextView Finding = rootView.findViewById(id);
      if (Finding == null) {
        break missingId;
      }

      id = R.id.bannerView;
      BannerView bannerView = rootView.findViewById(id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      AppCompatButton btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnEndAdd;
      AppCompatButton btnEndAdd = rootView.findViewById(id);
      if (btnEndAdd == null) {
        break missingId;
      }

      id = R.id.btnFindAnother;
      AppCompatButton btnFindAnother = rootView.findViewById(id);
      if (btnFindAnother == null) {
        break missingId;
      }

      id = R.id.btnNext;
      AppCompatButton btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnTry;
      AppCompatButton btnTry = rootView.findViewById(id);
      if (btnTry == null) {
        break missingId;
      }

      id = R.id.circleCenter;
      CircleProgress circleCenter = rootView.findViewById(id);
      if (circleCenter == null) {
        break missingId;
      }

      id = R.id.evaluateView;
      EvaluateView evaluateView = rootView.findViewById(id);
      if (evaluateView == null) {
        break missingId;
      }

      id = R.id.flexBoxHobby;
      FlexboxLayout flexBoxHobby = rootView.findViewById(id);
      if (flexBoxHobby == null) {
        break missingId;
      }

      id = R.id.flexBoxPurpose;
      FlexboxLayout flexBoxPurpose = rootView.findViewById(id);
      if (flexBoxPurpose == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBlock;
      ImageView ivBlock = rootView.findViewById(id);
      if (ivBlock == null) {
        break missingId;
      }

      id = R.id.ivEndAvatar;
      CircleImageView ivEndAvatar = rootView.findViewById(id);
      if (ivEndAvatar == null) {
        break missingId;
      }

      id = R.id.ivFailBack;
      ImageView ivFailBack = rootView.findViewById(id);
      if (ivFailBack == null) {
        break missingId;
      }

      id = R.id.ivReport;
      ImageView ivReport = rootView.findViewById(id);
      if (ivReport == null) {
        break missingId;
      }

      id = R.id.llEndSent;
      LinearLayout llEndSent = rootView.findViewById(id);
      if (llEndSent == null) {
        break missingId;
      }

      id = R.id.llHobby;
      LinearLayout llHobby = rootView.findViewById(id);
      if (llHobby == null) {
        break missingId;
      }

      id = R.id.llMatchFail;
      LinearLayout llMatchFail = rootView.findViewById(id);
      if (llMatchFail == null) {
        break missingId;
      }

      id = R.id.llMatching;
      LinearLayout llMatching = rootView.findViewById(id);
      if (llMatching == null) {
        break missingId;
      }

      id = R.id.llNotify;
      LinearLayout llNotify = rootView.findViewById(id);
      if (llNotify == null) {
        break missingId;
      }

      id = R.id.llPurpose;
      LinearLayout llPurpose = rootView.findViewById(id);
      if (llPurpose == null) {
        break missingId;
      }

      id = R.id.llPurposeHobby;
      LinearLayout llPurposeHobby = rootView.findViewById(id);
      if (llPurposeHobby == null) {
        break missingId;
      }

      id = R.id.rlMatchSuccess;
      RelativeLayout rlMatchSuccess = rootView.findViewById(id);
      if (rlMatchSuccess == null) {
        break missingId;
      }

      id = R.id.scrollMatchEnd;
      NestedScrollView scrollMatchEnd = rootView.findViewById(id);
      if (scrollMatchEnd == null) {
        break missingId;
      }

      id = R.id.switchNotify;
      SwitchCompat switchNotify = rootView.findViewById(id);
      if (switchNotify == null) {
        break missingId;
      }

      id = R.id.tvChatEnded;
      TextView tvChatEnded = rootView.findViewById(id);
      if (tvChatEnded == null) {
        break missingId;
      }

      id = R.id.tvEndEvaluate;
      TextView tvEndEvaluate = rootView.findViewById(id);
      if (tvEndEvaluate == null) {
        break missingId;
      }

      id = R.id.tvEndNickname;
      TextView tvEndNickname = rootView.findViewById(id);
      if (tvEndNickname == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      TextView tvEndTime = rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tvEndUserInfo;
      TextView tvEndUserInfo = rootView.findViewById(id);
      if (tvEndUserInfo == null) {
        break missingId;
      }

      id = R.id.tvEvaluate;
      TextView tvEvaluate = rootView.findViewById(id);
      if (tvEvaluate == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvSuccessUserInfo;
      TextView tvSuccessUserInfo = rootView.findViewById(id);
      if (tvSuccessUserInfo == null) {
        break missingId;
      }

      id = R.id.tvUserEvaluate;
      TextView tvUserEvaluate = rootView.findViewById(id);
      if (tvUserEvaluate == null) {
        break missingId;
      }

      // Reached only when all thirty-six lookups succeeded. The cast of rootView throws
      // ClassCastException if the root is not a LinearLayout.
      return new ActivityMatchBinding((LinearLayout) rootView, Finding, bannerView, btnCancel,
          btnEndAdd, btnFindAnother, btnNext, btnTry, circleCenter, evaluateView, flexBoxHobby,
          flexBoxPurpose, ivAvatar, ivBack, ivBlock, ivEndAvatar, ivFailBack, ivReport, llEndSent,
          llHobby, llMatchFail, llMatching, llNotify, llPurpose, llPurposeHobby, rlMatchSuccess,
          scrollMatchEnd, switchNotify, tvChatEnded, tvEndEvaluate, tvEndNickname, tvEndTime,
          tvEndUserInfo, tvEvaluate, tvNickname, tvSuccessUserInfo, tvUserEvaluate);
    }
    // getResourceName turns the int id into its full resource name for the message. The exception
    // type is NullPointerException, so callers handling a missing view must catch that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
