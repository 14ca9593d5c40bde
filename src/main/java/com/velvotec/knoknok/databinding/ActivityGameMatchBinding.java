/*
 * Binds the activity_game_match layout. The inflate methods build the view tree and pass its root
 * to bind, which finds twenty-eight required child views by id and stores them with the root in
 * one holder of final fields. Callers read those fields instead of repeating lookups. Either the
 * holder comes back complete or bind throws, so a caller never gets a holder with some views
 * absent. The layout's root must be a RelativeLayout, because bind casts it to that type.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;
import com.velvotec.knoknok.widget.GameMatchView;
import com.makeramen.roundedimageview.RoundedImageView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds direct references to the live views, so setting text or visibility through a field changes
 * what is on screen; every field is final and set once by the private constructor.
 */
public final class ActivityGameMatchBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same view that was passed to bind,
   * narrowed to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnContinue;

  @NonNull
  public final CheckBox checkMute;

  @NonNull
  public final CircleImageView ivFirst;

  @NonNull
  public final RoundedImageView ivGameIcon;

  @NonNull
  public final ImageView ivRewardIcon;

  @NonNull
  public final CircleImageView ivSecond;

  @NonNull
  public final LinearLayout llQualifying;

  @NonNull
  public final LinearLayout llReward;

  @NonNull
  public final LinearLayout llStartTime;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final LinearLayout llWaitStart;

  @NonNull
  public final LinearLayout llWallet;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlFirst;

  @NonNull
  public final RelativeLayout rlResult;

  @NonNull
  public final RelativeLayout rlSecond;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvEkc;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvKkc;

  @NonNull
  public final TextView tvQualifyingCount;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvRewardCount;

  @NonNull
  public final TextView tvRewardTip;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvStartTime;

  /**
   * Typed as the app's own GameMatchView, so the view under this id must be that class or a
   * subclass; a plain View there makes bind throw ClassCastException instead of the missing-view
   * error.
   */
  @NonNull
  public final GameMatchView vsView;

  private ActivityGameMatchBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout btnContinue,
      @NonNull CheckBox checkMute, @NonNull CircleImageView ivFirst,
      @NonNull RoundedImageView ivGameIcon, @NonNull ImageView ivRewardIcon,
      @NonNull CircleImageView ivSecond, @NonNull LinearLayout llQualifying,
      @NonNull LinearLayout llReward, @NonNull LinearLayout llStartTime,
      @NonNull LinearLayout llTitle, @NonNull LinearLayout llWaitStart,
      @NonNull LinearLayout llWallet, @NonNull ProgressBar progress,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlFirst,
      @NonNull RelativeLayout rlResult, @NonNull RelativeLayout rlSecond,
      @NonNull Toolbar toolbar, @NonNull TextView tvEkc, @NonNull TextView tvGameName,
      @NonNull TextView tvKkc, @NonNull TextView tvQualifyingCount,
      @NonNull TextView tvResult, @NonNull TextView tvRewardCount,
      @NonNull TextView tvRewardTip, @NonNull TextView tvStart, @NonNull TextView tvStartTime,
      @NonNull GameMatchView vsView) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.checkMute = checkMute;
    this.ivFirst = ivFirst;
    this.ivGameIcon = ivGameIcon;
    this.ivRewardIcon = ivRewardIcon;
    this.ivSecond = ivSecond;
    this.llQualifying = llQualifying;
    this.llReward = llReward;
    this.llStartTime = llStartTime;
    this.llTitle = llTitle;
    this.llWaitStart = llWaitStart;
    this.llWallet = llWallet;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.rlFirst = rlFirst;
    this.rlResult = rlResult;
    this.rlSecond = rlSecond;
    this.toolbar = toolbar;
    this.tvEkc = tvEkc;
    this.tvGameName = tvGameName;
    this.tvKkc = tvKkc;
    this.tvQualifyingCount = tvQualifyingCount;
    this.tvResult = tvResult;
    this.tvRewardCount = tvRewardCount;
    this.tvRewardTip = tvRewardTip;
    this.tvStart = tvStart;
    this.tvStartTime = tvStartTime;
    this.vsView = vsView;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers get the concrete root type
   * without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached: with no parent, the layout_ attributes on the root element are not turned
   * into layout params, and the root stays unattached until the caller places it.
   */
  @NonNull
  public static ActivityGameMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is used directly to add the
   * root.
   */
  @NonNull
  public static ActivityGameMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false but with a real parent lets the inflater build the root's
    // layout params from that parent while still returning the layout root itself; with attach
    // true the inflater would return parent, which bind cannot use.
    View root = inflater.inflate(R.layout.activity_game_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so if a view is missing, the root is already inside
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Accepts any root the caller already holds, not only one from inflate; rootView must be a
   * RelativeLayout that contains all twenty-eight ids.
   */
  @NonNull
  public static ActivityGameMatchBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id kept for the error message.
    int id;
    // The error code below runs only when a break leaves this labeled block; a full pass returns
    // from inside it.
    missingId: {
      // Lookups run in field order, so when several views are absent, the message names the first
      // one in this order: if checkMute and vsView were both missing, only checkMute is reported.
      id = R.id.btnContinue;
      LinearLayout btnContinue = rootView.findViewById(id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.checkMute;
      CheckBox checkMute = rootView.findViewById(id);
      if (checkMute == null) {
        break missingId;
      }

      // findViewById searches rootView and its descendants; the result is cast to the local's type
      // at this assignment, so a view of another class under this id throws ClassCastException
      // here.
      id = R.id.ivFirst;
      CircleImageView ivFirst = rootView.findViewById(id);
      if (ivFirst == null) {
        break missingId;
      }

      id = R.id.ivGameIcon;
      RoundedImageView ivGameIcon = rootView.findViewById(id);
      if (ivGameIcon == null) {
        break missingId;
      }

      id = R.id.ivRewardIcon;
      ImageView ivRewardIcon = rootView.findViewById(id);
      if (ivRewardIcon == null) {
        break missingId;
      }

      id = R.id.ivSecond;
      CircleImageView ivSecond = rootView.findViewById(id);
      if (ivSecond == null) {
        break missingId;
      }

      id = R.id.llQualifying;
      LinearLayout llQualifying = rootView.findViewById(id);
      if (llQualifying == null) {
        break missingId;
      }

      id = R.id.llReward;
      LinearLayout llReward = rootView.findViewById(id);
      if (llReward == null) {
        break missingId;
      }

      id = R.id.llStartTime;
      LinearLayout llStartTime = rootView.findViewById(id);
      if (llStartTime == null) {
        break missingId;
      }

      id = R.id.llTitle;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.llWaitStart;
      LinearLayout llWaitStart = rootView.findViewById(id);
      if (llWaitStart == null) {
        break missingId;
      }

      id = R.id.llWallet;
      LinearLayout llWallet = rootView.findViewById(id);
      if (llWallet == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlFirst;
      RelativeLayout rlFirst = rootView.findViewById(id);
      if (rlFirst == null) {
        break missingId;
      }

      id = R.id.rlResult;
      RelativeLayout rlResult = rootView.findViewById(id);
      if (rlResult == null) {
        break missingId;
      }

      id = R.id.rlSecond;
      RelativeLayout rlSecond = rootView.findViewById(id);
      if (rlSecond == null) {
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

      id = R.id.tvGameName;
      TextView tvGameName = rootView.findViewById(id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tvKkc;
      TextView tvKkc = rootView.findViewById(id);
      if (tvKkc == null) {
        break missingId;
      }

      id = R.id.tvQualifyingCount;
      TextView tvQualifyingCount = rootView.findViewById(id);
      if (tvQualifyingCount == null) {
        break missingId;
      }

      id = R.id.tvResult;
      TextView tvResult = rootView.findViewById(id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tvRewardCount;
      TextView tvRewardCount = rootView.findViewById(id);
      if (tvRewardCount == null) {
        break missingId;
      }

      id = R.id.tvRewardTip;
      TextView tvRewardTip = rootView.findViewById(id);
      if (tvRewardTip == null) {
        break missingId;
      }

      id = R.id.tvStart;
      TextView tvStart = rootView.findViewById(id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      TextView tvStartTime = rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.vsView;
      GameMatchView vsView = rootView.findViewById(id);
      if (vsView == null) {
        break missingId;
      }

      // The cast works only if the layout's root element is a RelativeLayout; the views found
      // above are passed on unchanged.
      return new ActivityGameMatchBinding((RelativeLayout) rootView, btnContinue, checkMute,
          ivFirst, ivGameIcon, ivRewardIcon, ivSecond, llQualifying, llReward, llStartTime, llTitle,
          llWaitStart, llWallet, progress, recyclerView, rlFirst, rlResult, rlSecond, toolbar,
          tvEkc, tvGameName, tvKkc, tvQualifyingCount, tvResult, tvRewardCount, tvRewardTip,
          tvStart, tvStartTime, vsView);
    }
    // Turns the numeric id back into its package:type/entry name, so the message names the id that
    // failed rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Any views found before the failure are dropped, and no holder is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
