/*
 * Resolves the views of the activity_audio_game layout once and keeps them as typed final fields,
 * so callers read fields instead of calling findViewById repeatedly. Both inflate overloads
 * inflate the layout and hand its root to bind. bind can also be called directly on a view that
 * already holds this layout. bind looks up each id under the root in a fixed order and passes
 * every result to the private constructor. Each field is assigned once, so the binding keeps
 * pointing at the views it found even if the tree is later changed. The first id that cannot be
 * found stops construction with an exception naming that id.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.velvotec.knoknok.R;
import com.velvotec.knoknok.widget.AlphaRecyclerView;
import com.velvotec.knoknok.widget.giftkt.GiftViewKt;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * Implements ViewBinding so code that only knows the interface can still reach the root through
 * getRoot. Instances come only from bind, because the constructor is private.
 */
public final class ActivityAudioGameBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the same view bind received, cast to
   * FrameLayout, so the view passed to bind must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * One of four RecyclerView fields, with gameRecyclerView, gameRv and pipRecyclerView. Because
   * they share a type, they are matched to their ids only by constructor argument order, so
   * swapping two of them in bind would still compile and hand out the wrong list.
   */
  @NonNull
  public final RecyclerView audioRecyclerView;

  @NonNull
  public final LinearLayout bottomTool;

  @NonNull
  public final ImageButton btnMic;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final FrameLayout gameFL;

  @NonNull
  public final RecyclerView gameRecyclerView;

  @NonNull
  public final RecyclerView gameRv;

  /**
   * giftView and giftViewBig share the type GiftViewKt, so they too are told apart only by their
   * position in the constructor call.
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

  @NonNull
  public final ImageView ivEndGame;

  /**
   * Typed as LottieAnimationView, as is ivSpeed. If the layout declares a different class under
   * iv_gift, bind fails with a ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final LottieAnimationView ivGift;

  @NonNull
  public final ImageView ivInput;

  @NonNull
  public final ImageView ivInteraction;

  @NonNull
  public final ImageButton ivInvite;

  @NonNull
  public final ImageButton ivPackUp;

  @NonNull
  public final ImageView ivPay;

  @NonNull
  public final LottieAnimationView ivSpeed;

  @NonNull
  public final LinearLayout llFast;

  @NonNull
  public final LinearLayout llGameGold;

  @NonNull
  public final LinearLayout llOnlineCount;

  /**
   * Typed as ConstraintLayout, so the lookup accepts any view at R.id.motionLayout that is a
   * ConstraintLayout or a subclass of it.
   */
  @NonNull
  public final ConstraintLayout motionLayout;

  @NonNull
  public final RecyclerView pipRecyclerView;

  /**
   * Declared as the project widget AlphaRecyclerView, so the view at R.id.recycleview_chat must be
   * that class or a subclass of it for bind to succeed.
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
  public final RelativeLayout rlFastChat;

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

  /**
   * Typed SVGAImageView from the SVGA player library. Like the other non-framework views here, the
   * layout must declare that class, or a subclass, under this id.
   */
  @NonNull
  public final SVGAImageView svga;

  @NonNull
  public final TextView tvApplyCount;

  @NonNull
  public final TextView tvApplyMicTime;

  @NonNull
  public final TextView tvGameGold;

  @NonNull
  public final TextView tvMicType;

  @NonNull
  public final TextView tvOnlineCount;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final AppCompatImageView voiceBg;

  private ActivityAudioGameBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView audioRecyclerView, @NonNull LinearLayout bottomTool,
      @NonNull ImageButton btnMic, @NonNull EditText etInput, @NonNull FrameLayout gameFL,
      @NonNull RecyclerView gameRecyclerView, @NonNull RecyclerView gameRv,
      @NonNull GiftViewKt giftView, @NonNull GiftViewKt giftViewBig, @NonNull ImageView ivApplyMic,
      @NonNull ImageView ivAward, @NonNull ImageButton ivClose, @NonNull ImageView ivEndGame,
      @NonNull LottieAnimationView ivGift, @NonNull ImageView ivInput,
      @NonNull ImageView ivInteraction, @NonNull ImageButton ivInvite,
      @NonNull ImageButton ivPackUp, @NonNull ImageView ivPay,
      @NonNull LottieAnimationView ivSpeed, @NonNull LinearLayout llFast,
      @NonNull LinearLayout llGameGold, @NonNull LinearLayout llOnlineCount,
      @NonNull ConstraintLayout motionLayout, @NonNull RecyclerView pipRecyclerView,
      @NonNull AlphaRecyclerView recycleviewChat, @NonNull RelativeLayout rlAllRecycle,
      @NonNull RelativeLayout rlBottomTool, @NonNull LinearLayout rlBox,
      @NonNull RelativeLayout rlChat, @NonNull RelativeLayout rlExposureSuccess,
      @NonNull RelativeLayout rlFastChat, @NonNull RelativeLayout rlInput,
      @NonNull RelativeLayout rlNotice, @NonNull RelativeLayout rlPip,
      @NonNull RelativeLayout rlTopTool, @NonNull RelativeLayout rlType,
      @NonNull SVGAImageView svga, @NonNull TextView tvApplyCount,
      @NonNull TextView tvApplyMicTime, @NonNull TextView tvGameGold, @NonNull TextView tvMicType,
      @NonNull TextView tvOnlineCount, @NonNull TextView tvSend,
      @NonNull AppCompatImageView voiceBg) {
    this.rootView = rootView;
    this.audioRecyclerView = audioRecyclerView;
    this.bottomTool = bottomTool;
    this.btnMic = btnMic;
    this.etInput = etInput;
    this.gameFL = gameFL;
    this.gameRecyclerView = gameRecyclerView;
    this.gameRv = gameRv;
    this.giftView = giftView;
    this.giftViewBig = giftViewBig;
    this.ivApplyMic = ivApplyMic;
    this.ivAward = ivAward;
    this.ivClose = ivClose;
    this.ivEndGame = ivEndGame;
    this.ivGift = ivGift;
    this.ivInput = ivInput;
    this.ivInteraction = ivInteraction;
    this.ivInvite = ivInvite;
    this.ivPackUp = ivPackUp;
    this.ivPay = ivPay;
    this.ivSpeed = ivSpeed;
    this.llFast = llFast;
    this.llGameGold = llGameGold;
    this.llOnlineCount = llOnlineCount;
    this.motionLayout = motionLayout;
    this.pipRecyclerView = pipRecyclerView;
    this.recycleviewChat = recycleviewChat;
    this.rlAllRecycle = rlAllRecycle;
    this.rlBottomTool = rlBottomTool;
    this.rlBox = rlBox;
    this.rlChat = rlChat;
    this.rlExposureSuccess = rlExposureSuccess;
    this.rlFastChat = rlFastChat;
    this.rlInput = rlInput;
    this.rlNotice = rlNotice;
    this.rlPip = rlPip;
    this.rlTopTool = rlTopTool;
    this.rlType = rlType;
    this.svga = svga;
    this.tvApplyCount = tvApplyCount;
    this.tvApplyMicTime = tvApplyMicTime;
    this.tvGameGold = tvGameGold;
    this.tvMicType = tvMicType;
    this.tvOnlineCount = tvOnlineCount;
    this.tvSend = tvSend;
    this.voiceBg = voiceBg;
  }

  /**
   * Narrows the interface's View return type to FrameLayout, so callers that need FrameLayout
   * methods on the root need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root therefore gets no layout params from a container, and its
   * own layout_ attributes are not applied until it is added somewhere.
   */
  @NonNull
  public static ActivityAudioGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, the inflater uses it to build the root's layout params from its layout_
   * attributes. When attachToParent is true, parent must be non-null, because it is dereferenced
   * to add the view.
   */
  @NonNull
  public static ActivityAudioGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching. With true, the inflater would return
    // parent rather than the layout root, and bind needs the root itself both to search from and
    // to cast to FrameLayout.
    View root = inflater.inflate(R.layout.activity_audio_game, parent, false);
    if (attachToParent) {
      // Adding afterwards puts the root at the end of parent's children and keeps the layout
      // params built during inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view that already holds this layout, whether inflated here or elsewhere. Views
   * are searched only under rootView, so passing an inner child instead of the layout root fails
   * at the first id outside that child.
   */
  @NonNull
  public static ActivityAudioGameBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A labeled block. A failed lookup breaks out of it with id still holding that lookup's id,
    // while success returns from inside it, so the code after the block runs only when a view was
    // missing. Only the first missing id in this order is reported. For example, if both iv_close
    // and tv_send are absent, the block is left at the iv_close check and the message names
    // iv_close.
    missingId: {
      id = R.id.audioRecyclerView;
      // findViewById is generic, so its result is cast to the declared type on assignment. A view
      // of another class under this id throws ClassCastException here and never reaches the null
      // check.
      RecyclerView audioRecyclerView = rootView.findViewById(id);
      if (audioRecyclerView == null) {
        break missingId;
      }

      id = R.id.bottom_tool;
      LinearLayout bottomTool = rootView.findViewById(id);
      if (bottomTool == null) {
        break missingId;
      }

      id = R.id.btnMic;
      ImageButton btnMic = rootView.findViewById(id);
      if (btnMic == null) {
        break missingId;
      }

      id = R.id.et_input;
      EditText etInput = rootView.findViewById(id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.gameFL;
      FrameLayout gameFL = rootView.findViewById(id);
      if (gameFL == null) {
        break missingId;
      }

      id = R.id.gameRecyclerView;
      RecyclerView gameRecyclerView = rootView.findViewById(id);
      if (gameRecyclerView == null) {
        break missingId;
      }

      id = R.id.gameRv;
      RecyclerView gameRv = rootView.findViewById(id);
      if (gameRv == null) {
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

      id = R.id.ivEndGame;
      ImageView ivEndGame = rootView.findViewById(id);
      if (ivEndGame == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      LottieAnimationView ivGift = rootView.findViewById(id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.ivInput;
      ImageView ivInput = rootView.findViewById(id);
      if (ivInput == null) {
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

      id = R.id.iv_speed;
      LottieAnimationView ivSpeed = rootView.findViewById(id);
      if (ivSpeed == null) {
        break missingId;
      }

      id = R.id.llFast;
      LinearLayout llFast = rootView.findViewById(id);
      if (llFast == null) {
        break missingId;
      }

      id = R.id.llGameGold;
      LinearLayout llGameGold = rootView.findViewById(id);
      if (llGameGold == null) {
        break missingId;
      }

      id = R.id.ll_online_count;
      LinearLayout llOnlineCount = rootView.findViewById(id);
      if (llOnlineCount == null) {
        break missingId;
      }

      id = R.id.motionLayout;
      ConstraintLayout motionLayout = rootView.findViewById(id);
      if (motionLayout == null) {
        break missingId;
      }

      id = R.id.pipRecyclerView;
      RecyclerView pipRecyclerView = rootView.findViewById(id);
      if (pipRecyclerView == null) {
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

      id = R.id.rlFastChat;
      RelativeLayout rlFastChat = rootView.findViewById(id);
      if (rlFastChat == null) {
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

      id = R.id.tvGameGold;
      TextView tvGameGold = rootView.findViewById(id);
      if (tvGameGold == null) {
        break missingId;
      }

      id = R.id.tv_mic_type;
      TextView tvMicType = rootView.findViewById(id);
      if (tvMicType == null) {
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

      id = R.id.voiceBg;
      AppCompatImageView voiceBg = rootView.findViewById(id);
      if (voiceBg == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The cast of rootView comes last, so a
      // root that is not a FrameLayout fails only after all children were found. The argument
      // order must match the constructor's parameter order exactly, because many parameters share
      // a type.
      return new ActivityAudioGameBinding((FrameLayout) rootView, audioRecyclerView, bottomTool,
          btnMic, etInput, gameFL, gameRecyclerView, gameRv, giftView, giftViewBig, ivApplyMic,
          ivAward, ivClose, ivEndGame, ivGift, ivInput, ivInteraction, ivInvite, ivPackUp, ivPay,
          ivSpeed, llFast, llGameGold, llOnlineCount, motionLayout, pipRecyclerView, recycleviewChat,
          rlAllRecycle, rlBottomTool, rlBox, rlChat, rlExposureSuccess, rlFastChat, rlInput,
          rlNotice, rlPip, rlTopTool, rlType, svga, tvApplyCount, tvApplyMicTime, tvGameGold,
          tvMicType, tvOnlineCount, tvSend, voiceBg);
    }
    // getResourceName turns the numeric id into its full name in the form package:id/entry; for
    // R.id.btnMic the result ends in id/btnMic. It throws Resources.NotFoundException if these
    // resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces here as a NullPointerException carrying the id's name, rather than as a
    // later null dereference far from the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
