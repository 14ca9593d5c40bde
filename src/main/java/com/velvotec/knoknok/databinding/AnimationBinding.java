/*
 * Binds the views of the animation layout, a gift image with a StrokeTextView count and a person
 * row with avatar, nickname and sign, to typed fields. inflate builds the tree and bind finds the
 * seven children by id in declaration order. bind returns a binding only if every lookup succeeds;
 * the first miss is reported by resource name in a NullPointerException. The root must be a
 * RelativeLayout for the final cast to pass.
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
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;
import com.velvotec.knoknok.widget.gift.StrokeTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class AnimationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView animationGift;

  /**
   * Typed as the gift package's StrokeTextView so its own methods are reachable without a cast.
   */
  @NonNull
  public final StrokeTextView animationNum;

  /**
   * A RelativeLayout in this layout, unlike the LinearLayout that AnimationBigBinding expects for
   * the same id.
   */
  @NonNull
  public final RelativeLayout animationPersonRl;

  @NonNull
  public final CircleImageView giftUserheaderIv;

  @NonNull
  public final TextView giftUsernicknameTv;

  @NonNull
  public final TextView giftUsersignTv;

  @NonNull
  public final LinearLayout linearName;

  /**
   * Private, so only bind creates instances, with all seven views already checked for null.
   */
  private AnimationBinding(@NonNull RelativeLayout rootView, @NonNull ImageView animationGift,
      @NonNull StrokeTextView animationNum, @NonNull RelativeLayout animationPersonRl,
      @NonNull CircleImageView giftUserheaderIv, @NonNull TextView giftUsernicknameTv,
      @NonNull TextView giftUsersignTv, @NonNull LinearLayout linearName) {
    this.rootView = rootView;
    this.animationGift = animationGift;
    this.animationNum = animationNum;
    this.animationPersonRl = animationPersonRl;
    this.giftUserheaderIv = giftUserheaderIv;
    this.giftUsernicknameTv = giftUsernicknameTv;
    this.giftUsersignTv = giftUsersignTv;
    this.linearName = linearName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnimationBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with false so the layout root comes back; the manual addView below throws if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.animation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnimationBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be named in the error.
    int id;
    // Seven lookups run in order and the first null breaks out of the block. If animation_num and
    // linear_name are both absent, the error names animation_num.
    missingId: {
      id = R.id.animation_gift;
      ImageView animationGift = rootView.findViewById(id);
      if (animationGift == null) {
        break missingId;
      }

      id = R.id.animation_num;
      // A view with this id that is not a StrokeTextView throws ClassCastException here, not the
      // missing-view error.
      StrokeTextView animationNum = rootView.findViewById(id);
      if (animationNum == null) {
        break missingId;
      }

      id = R.id.animation_person_rl;
      RelativeLayout animationPersonRl = rootView.findViewById(id);
      if (animationPersonRl == null) {
        break missingId;
      }

      id = R.id.gift_userheader_iv;
      CircleImageView giftUserheaderIv = rootView.findViewById(id);
      if (giftUserheaderIv == null) {
        break missingId;
      }

      id = R.id.gift_usernickname_tv;
      TextView giftUsernicknameTv = rootView.findViewById(id);
      if (giftUsernicknameTv == null) {
        break missingId;
      }

      id = R.id.gift_usersign_tv;
      TextView giftUsersignTv = rootView.findViewById(id);
      if (giftUsersignTv == null) {
        break missingId;
      }

      id = R.id.linear_name;
      LinearLayout linearName = rootView.findViewById(id);
      if (linearName == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RelativeLayout.
      return new AnimationBinding((RelativeLayout) rootView, animationGift, animationNum,
          animationPersonRl, giftUserheaderIv, giftUsernicknameTv, giftUsersignTv, linearName);
    }
    // id holds the failed lookup, e.g. R.id.gift_usersign_tv, so the message ends with
    // "id/gift_usersign_tv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
