/*
 * Connects the views of the activity_party layout to typed fields. inflate builds the view tree
 * from R.layout.activity_party and hands its root to bind. bind looks up 46 child views by id in a
 * fixed order and passes them, with the root, to the private constructor. Every field is final and
 * set once, so a binding describes exactly one inflated tree; another tree needs another call to
 * bind or inflate. bind either returns an instance whose fields are all non-null or throws, so
 * callers never hold a partly filled binding.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.velvotec.knoknok.R;
import com.velvotec.knoknok.widget.AlphaRecyclerView;
import com.velvotec.knoknok.widget.VideoViewGroup;
import com.velvotec.knoknok.widget.giftkt.GiftViewKt;
import com.opensource.svgaplayer.SVGAImageView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Meets the ViewBinding getRoot contract with a FrameLayout return type. Instances can only come
 * from bind, because the constructor is private.
 */
public final class ActivityPartyBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the view it receives to FrameLayout, so the layout's
   * outermost element has to be a FrameLayout or a subclass of it.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Bound from R.id.RvHorVoice. Like every public field here, it is assigned once in the
   * constructor and, because of the null checks in bind, is never null.
   */
  @NonNull
  public final RecyclerView RvHorVoice;

  @NonNull
  public final RecyclerView audioRecyclerView;

  /**
   * Comes from R.id.bottom_tool. If that id is renamed in the layout, the reference to it in bind
   * must change too, or this class will not compile.
   */
  @NonNull
  public final LinearLayout bottomTool;

  @NonNull
  public final AppCompatButton btnCreateOpen;

  @NonNull
  public final ImageButton btnMic;

  @NonNull
  public final ImageButton btnSwitch;

  @NonNull
  public final EditText etInput;

  /**
   * giftView and giftViewBig share the GiftViewKt type but are looked up under separate ids, so
   * the layout must hold a view for each id. bind checks each one on its own.
   */
  @NonNull
  public final GiftViewKt giftView;

  @NonNull
  public final GiftViewKt giftViewBig;

  @NonNull
  public final ImageView ivApplyMic;

  @NonNull
  public final ImageView ivAward;

  @NonNull
  public final ImageButton ivClose;

  /**
   * Typed as a LottieAnimationView rather than an ImageView, so code using this field gets the
   * animation view's methods. The view under R.id.iv_gift must be of that class or a subclass.
   */
  @NonNull
  public final LottieAnimationView ivGift;

  @NonNull
  public final ImageView ivInteraction;

  @NonNull
  public final ImageButton ivInvite;

  @NonNull
  public final ImageButton ivMuteVideo;

  @NonNull
  public final ImageButton ivPackUp;

  @NonNull
  public final ImageView ivPay;

  @NonNull
  public final CircleImageView ivSingleAvatar;

  @NonNull
  public final LottieAnimationView ivSpeed;

  @NonNull
  public final LinearLayout llOnlineCount;

  @NonNull
  public final RelativeLayout llSingle;

  /**
   * Declared as ConstraintLayout. The view at R.id.motionLayout may be that class or any subclass,
   * since bind only casts it to this type.
   */
  @NonNull
  public final ConstraintLayout motionLayout;

  /**
   * The view under R.id.recycleview_chat must be an AlphaRecyclerView or a subclass. A view of
   * another class there fails the cast in bind.
   */
  @NonNull
  public final AlphaRecyclerView recycleviewChat;

  @NonNull
  public final RelativeLayout rlAllRecycle;

  @NonNull
  public final RelativeLayout rlBottomTool;

  @NonNull
  public final LinearLayout rlBox;

  @NonNull
  public final RelativeLayout rlChat;

  @NonNull
  public final RelativeLayout rlExposureSuccess;

  @NonNull
  public final RelativeLayout rlInput;

  @NonNull
  public final RelativeLayout rlNotice;

  @NonNull
  public final RelativeLayout rlPip;

  @NonNull
  public final RelativeLayout rlTopTool;

  @NonNull
  public final RelativeLayout rlType;

  @NonNull
  public final RecyclerView rvAllVoice;

  @NonNull
  public final SVGAImageView svga;

  @NonNull
  public final TextView tvApplyCount;

  @NonNull
  public final TextView tvApplyMicTime;

  /**
   * Typed as RelativeLayout, not TextView. Whatever view carries R.id.tv_input is cast to this
   * type in bind, so a view of another class under that id fails with a ClassCastException instead
   * of the missing-view exception.
   */
  @NonNull
  public final RelativeLayout tvInput;

  @NonNull
  public final TextView tvMicType;

  @NonNull
  public final TextView tvMipTip;

  @NonNull
  public final TextView tvOnlineCount;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvSingleName;

  @NonNull
  public final VideoViewGroup videoViewGroup;

  @NonNull
  public final AppCompatImageView voiceBg;

  /**
   * Only stores references. All checks happen in bind before this runs, so every argument arrives
   * non-null.
   */
  private ActivityPartyBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView RvHorVoice, @NonNull RecyclerView audioRecyclerView,
      @NonNull LinearLayout bottomTool, @NonNull AppCompatButton btnCreateOpen,
      @NonNull ImageButton btnMic, @NonNull ImageButton btnSwitch, @NonNull EditText etInput,
      @NonNull GiftViewKt giftView, @NonNull GiftViewKt giftViewBig, @NonNull ImageView ivApplyMic,
      @NonNull ImageView ivAward, @NonNull ImageButton ivClose,
      @NonNull LottieAnimationView ivGift, @NonNull ImageView ivInteraction,
      @NonNull ImageButton ivInvite, @NonNull ImageButton ivMuteVideo,
      @NonNull ImageButton ivPackUp, @NonNull ImageView ivPay,
      @NonNull CircleImageView ivSingleAvatar, @NonNull LottieAnimationView ivSpeed,
      @NonNull LinearLayout llOnlineCount, @NonNull RelativeLayout llSingle,
      @NonNull ConstraintLayout motionLayout, @NonNull AlphaRecyclerView recycleviewChat,
      @NonNull RelativeLayout rlAllRecycle, @NonNull RelativeLayout rlBottomTool,
      @NonNull LinearLayout rlBox, @NonNull RelativeLayout rlChat,
      @NonNull RelativeLayout rlExposureSuccess, @NonNull RelativeLayout rlInput,
      @NonNull RelativeLayout rlNotice, @NonNull RelativeLayout rlPip,
      @NonNull RelativeLayout rlTopTool, @NonNull RelativeLayout rlType,
      @NonNull RecyclerView rvAllVoice, @NonNull SVGAImageView svga,
      @NonNull TextView tvApplyCount, @NonNull TextView tvApplyMicTime,
      @NonNull RelativeLayout tvInput, @NonNull TextView tvMicType, @NonNull TextView tvMipTip,
      @NonNull TextView tvOnlineCount, @NonNull TextView tvSend, @NonNull TextView tvSingleName,
      @NonNull VideoViewGroup videoViewGroup, @NonNull AppCompatImageView voiceBg) {
    this.rootView = rootView;
    this.RvHorVoice = RvHorVoice;
    this.audioRecyclerView = audioRecyclerView;
    this.bottomTool = bottomTool;
    this.btnCreateOpen = btnCreateOpen;
    this.btnMic = btnMic;
    this.btnSwitch = btnSwitch;
    this.etInput = etInput;
    this.giftView = giftView;
    this.giftViewBig = giftViewBig;
    this.ivApplyMic = ivApplyMic;
    this.ivAward = ivAward;
    this.ivClose = ivClose;
    this.ivGift = ivGift;
    this.ivInteraction = ivInteraction;
    this.ivInvite = ivInvite;
    this.ivMuteVideo = ivMuteVideo;
    this.ivPackUp = ivPackUp;
    this.ivPay = ivPay;
    this.ivSingleAvatar = ivSingleAvatar;
    this.ivSpeed = ivSpeed;
    this.llOnlineCount = llOnlineCount;
    this.llSingle = llSingle;
    this.motionLayout = motionLayout;
    this.recycleviewChat = recycleviewChat;
    this.rlAllRecycle = rlAllRecycle;
    this.rlBottomTool = rlBottomTool;
    this.rlBox = rlBox;
    this.rlChat = rlChat;
    this.rlExposureSuccess = rlExposureSuccess;
    this.rlInput = rlInput;
    this.rlNotice = rlNotice;
    this.rlPip = rlPip;
    this.rlTopTool = rlTopTool;
    this.rlType = rlType;
    this.rvAllVoice = rvAllVoice;
    this.svga = svga;
    this.tvApplyCount = tvApplyCount;
    this.tvApplyMicTime = tvApplyMicTime;
    this.tvInput = tvInput;
    this.tvMicType = tvMicType;
    this.tvMipTip = tvMipTip;
    this.tvOnlineCount = tvOnlineCount;
    this.tvSend = tvSend;
    this.tvSingleName = tvSingleName;
    this.videoViewGroup = videoViewGroup;
    this.voiceBg = voiceBg;
  }

  /**
   * Returns the view given to bind, already cast to FrameLayout there, so callers need no cast of
   * their own.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. The root gets no layout params from a parent.
   */
  @NonNull
  public static ActivityPartyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates R.layout.activity_party and binds the result. When attachToParent is true, parent
   * must be non-null, because it is dereferenced to add the root.
   */
  @NonNull
  public static ActivityPartyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root layout params of the
    // parent's type without adding it. With attachToRoot true, inflate would return the parent
    // instead, and bind would be handed the wrong view.
    View root = inflater.inflate(R.layout.activity_party, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching. If a view is missing, the root has already been added to parent
    // when the exception is thrown.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds all the ids below. findViewById searches the root and
   * its descendants, and if an id appears more than once, the first match in that search is bound.
   */
  @NonNull
  public static ActivityPartyBinding bind(@NonNull View rootView) {
    // Holds the id most recently looked up, so after a miss it names the view that was not found.
    int id;
    // Labeled block used as an early exit. A failed lookup breaks out, skipping the remaining
    // lookups and the return, and falls through to the throw below.
    missingId: {
      id = R.id.RvHorVoice;
      // findViewById is generic, so its result is cast to the local's type here. A view of another
      // class under this id throws ClassCastException at this point.
      RecyclerView RvHorVoice = rootView.findViewById(id);
      if (RvHorVoice == null) {
        break missingId;
      }

      id = R.id.audioRecyclerView;
      RecyclerView audioRecyclerView = rootView.findViewById(id);
      if (audioRecyclerView == null) {
        break missingId;
      }

      id = R.id.bottom_tool;
      LinearLayout bottomTool = rootView.findViewById(id);
      if (bottomTool == null) {
        break missingId;
      }

      id = R.id.btnCreateOpen;
      AppCompatButton btnCreateOpen = rootView.findViewById(id);
      if (btnCreateOpen == null) {
        break missingId;
      }

      id = R.id.btnMic;
      ImageButton btnMic = rootView.findViewById(id);
      // Example: if the layout has no btnMic, the lookups for RvHorVoice through btnCreateOpen
      // succeed. id is left at R.id.btnMic, the remaining lookups are skipped, and the message
      // ends with that id's name in the form package:id/btnMic.
      if (btnMic == null) {
        break missingId;
      }

      id = R.id.btnSwitch;
      ImageButton btnSwitch = rootView.findViewById(id);
      if (btnSwitch == null) {
        break missingId;
      }

      id = R.id.et_input;
      EditText etInput = rootView.findViewById(id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.giftView;
      GiftViewKt giftView = rootView.findViewById(id);
      if (giftView == null) {
        break missingId;
      }

      id = R.id.giftViewBig;
      GiftViewKt giftViewBig = rootView.findViewById(id);
      if (giftViewBig == null) {
        break missingId;
      }

      id = R.id.iv_apply_mic;
      ImageView ivApplyMic = rootView.findViewById(id);
      if (ivApplyMic == null) {
        break missingId;
      }

      id = R.id.ivAward;
      ImageView ivAward = rootView.findViewById(id);
      if (ivAward == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageButton ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      LottieAnimationView ivGift = rootView.findViewById(id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.iv_interaction;
      ImageView ivInteraction = rootView.findViewById(id);
      if (ivInteraction == null) {
        break missingId;
      }

      id = R.id.iv_invite;
      ImageButton ivInvite = rootView.findViewById(id);
      if (ivInvite == null) {
        break missingId;
      }

      id = R.id.iv_mute_video;
      ImageButton ivMuteVideo = rootView.findViewById(id);
      if (ivMuteVideo == null) {
        break missingId;
      }

      id = R.id.iv_pack_up;
      ImageButton ivPackUp = rootView.findViewById(id);
      if (ivPackUp == null) {
        break missingId;
      }

      id = R.id.iv_pay;
      ImageView ivPay = rootView.findViewById(id);
      if (ivPay == null) {
        break missingId;
      }

      id = R.id.ivSingleAvatar;
      CircleImageView ivSingleAvatar = rootView.findViewById(id);
      if (ivSingleAvatar == null) {
        break missingId;
      }

      id = R.id.iv_speed;
      LottieAnimationView ivSpeed = rootView.findViewById(id);
      if (ivSpeed == null) {
        break missingId;
      }

      id = R.id.ll_online_count;
      LinearLayout llOnlineCount = rootView.findViewById(id);
      if (llOnlineCount == null) {
        break missingId;
      }

      id = R.id.llSingle;
      RelativeLayout llSingle = rootView.findViewById(id);
      if (llSingle == null) {
        break missingId;
      }

      id = R.id.motionLayout;
      ConstraintLayout motionLayout = rootView.findViewById(id);
      if (motionLayout == null) {
        break missingId;
      }

      id = R.id.recycleview_chat;
      AlphaRecyclerView recycleviewChat = rootView.findViewById(id);
      if (recycleviewChat == null) {
        break missingId;
      }

      id = R.id.rlAllRecycle;
      RelativeLayout rlAllRecycle = rootView.findViewById(id);
      if (rlAllRecycle == null) {
        break missingId;
      }

      id = R.id.rl_bottom_tool;
      RelativeLayout rlBottomTool = rootView.findViewById(id);
      if (rlBottomTool == null) {
        break missingId;
      }

      id = R.id.rl_box;
      LinearLayout rlBox = rootView.findViewById(id);
      if (rlBox == null) {
        break missingId;
      }

      id = R.id.rlChat;
      RelativeLayout rlChat = rootView.findViewById(id);
      if (rlChat == null) {
        break missingId;
      }

      id = R.id.rlExposureSuccess;
      RelativeLayout rlExposureSuccess = rootView.findViewById(id);
      if (rlExposureSuccess == null) {
        break missingId;
      }

      id = R.id.rl_input;
      RelativeLayout rlInput = rootView.findViewById(id);
      if (rlInput == null) {
        break missingId;
      }

      id = R.id.rlNotice;
      RelativeLayout rlNotice = rootView.findViewById(id);
      if (rlNotice == null) {
        break missingId;
      }

      id = R.id.rl_pip;
      RelativeLayout rlPip = rootView.findViewById(id);
      if (rlPip == null) {
        break missingId;
      }

      id = R.id.rl_top_tool;
      RelativeLayout rlTopTool = rootView.findViewById(id);
      if (rlTopTool == null) {
        break missingId;
      }

      id = R.id.rlType;
      RelativeLayout rlType = rootView.findViewById(id);
      if (rlType == null) {
        break missingId;
      }

      id = R.id.rvAllVoice;
      RecyclerView rvAllVoice = rootView.findViewById(id);
      if (rvAllVoice == null) {
        break missingId;
      }

      id = R.id.svga;
      SVGAImageView svga = rootView.findViewById(id);
      if (svga == null) {
        break missingId;
      }

      id = R.id.tv_apply_count;
      TextView tvApplyCount = rootView.findViewById(id);
      if (tvApplyCount == null) {
        break missingId;
      }

      id = R.id.tv_apply_mic_time;
      TextView tvApplyMicTime = rootView.findViewById(id);
      if (tvApplyMicTime == null) {
        break missingId;
      }

      id = R.id.tv_input;
      RelativeLayout tvInput = rootView.findViewById(id);
      if (tvInput == null) {
        break missingId;
      }

      id = R.id.tv_mic_type;
      TextView tvMicType = rootView.findViewById(id);
      if (tvMicType == null) {
        break missingId;
      }

      id = R.id.tv_mip_tip;
      TextView tvMipTip = rootView.findViewById(id);
      if (tvMipTip == null) {
        break missingId;
      }

      id = R.id.tv_online_count;
      TextView tvOnlineCount = rootView.findViewById(id);
      if (tvOnlineCount == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tvSingleName;
      TextView tvSingleName = rootView.findViewById(id);
      if (tvSingleName == null) {
        break missingId;
      }

      id = R.id.videoViewGroup;
      VideoViewGroup videoViewGroup = rootView.findViewById(id);
      if (videoViewGroup == null) {
        break missingId;
      }

      id = R.id.voiceBg;
      AppCompatImageView voiceBg = rootView.findViewById(id);
      if (voiceBg == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root cast comes last, so a root that is not
      // a FrameLayout fails with ClassCastException only after all children have been found.
      return new ActivityPartyBinding((FrameLayout) rootView, RvHorVoice, audioRecyclerView,
          bottomTool, btnCreateOpen, btnMic, btnSwitch, etInput, giftView, giftViewBig, ivApplyMic,
          ivAward, ivClose, ivGift, ivInteraction, ivInvite, ivMuteVideo, ivPackUp, ivPay,
          ivSingleAvatar, ivSpeed, llOnlineCount, llSingle, motionLayout, recycleviewChat,
          rlAllRecycle, rlBottomTool, rlBox, rlChat, rlExposureSuccess, rlInput, rlNotice, rlPip,
          rlTopTool, rlType, rvAllVoice, svga, tvApplyCount, tvApplyMicTime, tvInput, tvMicType,
          tvMipTip, tvOnlineCount, tvSend, tvSingleName, videoViewGroup, voiceBg);
    }
    // getResourceName turns the numeric id into its package:type/entry name. This local shares its
    // name with the block label, which Java keeps in a separate namespace, so the two do not
    // clash.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException and only for the first missing id in the order above. Other
    // missing ids show up one at a time, as each earlier one is supplied.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
