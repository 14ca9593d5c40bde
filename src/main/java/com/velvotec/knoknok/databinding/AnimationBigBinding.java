/*
 * Holds typed references into the animation_big layout: a gift image, a person row with avatar,
 * nickname and sign text, a CountImageView, a name row and a tvToWatch text. inflate builds the
 * tree and hands it to bind, which looks up the eight children in the order their fields are
 * declared. An instance exists only when all eight are found; the first missing id is turned into
 * its resource name and thrown as a NullPointerException. Layout ids with underscores map to
 * camel-case fields, e.g. R.id.gift_userheader_iv to giftUserheaderIv.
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
import com.velvotec.knoknok.widget.giftkt.CountImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class AnimationBigBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a RelativeLayout; the layout's root must have that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView animationGift;

  @NonNull
  public final LinearLayout animationPersonRl;

  @NonNull
  public final CircleImageView giftUserheaderIv;

  @NonNull
  public final TextView giftUsernicknameTv;

  @NonNull
  public final TextView giftUsersignTv;

  /**
   * Typed as the giftkt CountImageView so callers can use its own methods without casting; a view
   * with this id of another class makes bind throw ClassCastException.
   */
  @NonNull
  public final CountImageView ivNum;

  @NonNull
  public final LinearLayout linearName;

  @NonNull
  public final TextView tvToWatch;

  /**
   * Private, so only bind builds instances, after all eight lookups succeed.
   */
  private AnimationBigBinding(@NonNull RelativeLayout rootView, @NonNull ImageView animationGift,
      @NonNull LinearLayout animationPersonRl, @NonNull CircleImageView giftUserheaderIv,
      @NonNull TextView giftUsernicknameTv, @NonNull TextView giftUsersignTv,
      @NonNull CountImageView ivNum, @NonNull LinearLayout linearName,
      @NonNull TextView tvToWatch) {
    this.rootView = rootView;
    this.animationGift = animationGift;
    this.animationPersonRl = animationPersonRl;
    this.giftUserheaderIv = giftUserheaderIv;
    this.giftUsernicknameTv = giftUsernicknameTv;
    this.giftUsersignTv = giftUsersignTv;
    this.ivNum = ivNum;
    this.linearName = linearName;
    this.tvToWatch = tvToWatch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnimationBigBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false return a detached root without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnimationBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the layout root is returned and passed to bind; attaching is done
    // afterwards by hand and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.animation_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnimationBigBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be named in the error.
    int id;
    // Each lookup records its id before searching, so a break at any of the eight steps leaves
    // exactly the failed id for the message below.
    missingId: {
      id = R.id.animation_gift;
      ImageView animationGift = rootView.findViewById(id);
      if (animationGift == null) {
        break missingId;
      }

      // Typed here as a LinearLayout, while AnimationBinding types the same id as a
      // RelativeLayout, because each binding follows the view classes in its own layout.
      id = R.id.animation_person_rl;
      LinearLayout animationPersonRl = rootView.findViewById(id);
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

      id = R.id.ivNum;
      CountImageView ivNum = rootView.findViewById(id);
      if (ivNum == null) {
        break missingId;
      }

      id = R.id.linear_name;
      LinearLayout linearName = rootView.findViewById(id);
      if (linearName == null) {
        break missingId;
      }

      id = R.id.tvToWatch;
      TextView tvToWatch = rootView.findViewById(id);
      if (tvToWatch == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new AnimationBigBinding((RelativeLayout) rootView, animationGift, animationPersonRl,
          giftUserheaderIv, giftUsernicknameTv, giftUsersignTv, ivNum, linearName, tvToWatch);
    }
    // e.g. if every view up to ivNum is found but linear_name is missing, the message ends with
    // "id/linear_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
