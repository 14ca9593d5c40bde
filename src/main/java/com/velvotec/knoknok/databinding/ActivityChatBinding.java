/*
 * Holds typed references to the views of the activity_chat layout, so callers use fields instead
 * of repeated lookups. Both inflate overloads build the tree from R.layout.activity_chat and pass
 * its root to bind. bind finds each required child by id, stops at the first one absent, and
 * otherwise hands every reference to the private constructor. The root must be an
 * EmoticonsKeyBoard. It is stored both as rootView, which getRoot returns, and as the public
 * rootKeyBoard field, so the two are the same object. Every field is final and set once, so a
 * binding reflects the tree it was bound to and never a later one.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;
import com.velvotec.knoknok.widget.input.EmoticonsEditText;
import com.velvotec.knoknok.widget.input.EmoticonsKeyBoard;
import com.velvotec.knoknok.widget.rain.RainViewGroup;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityChatBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed only through getRoot, which returns the same
   * reference as rootKeyBoard.
   */
  @NonNull
  private final EmoticonsKeyBoard rootView;

  @NonNull
  public final RainViewGroup emojiRain;

  @NonNull
  public final EmoticonsEditText etContent;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivChatPeer;

  @NonNull
  public final ImageView ivChatSelf;

  @NonNull
  public final LinearLayout llPeerVoice;

  @NonNull
  public final LinearLayout llVoice;

  @NonNull
  public final ImageView playPeerVoice;

  @NonNull
  public final ImageView playSelfVoice;

  @NonNull
  public final RelativeLayout rlAvatar;

  /**
   * Not looked up by id: bind fills it by casting the root view itself, so it equals getRoot() and
   * does not name a child.
   */
  @NonNull
  public final EmoticonsKeyBoard rootKeyBoard;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPeerContent;

  @NonNull
  public final TextView tvPeerTime;

  @NonNull
  public final TextView tvSelfTime;

  @NonNull
  public final TextView tvState;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument arrives null; the first
   * argument and rootKeyBoard receive the same root object.
   */
  private ActivityChatBinding(@NonNull EmoticonsKeyBoard rootView,
      @NonNull RainViewGroup emojiRain, @NonNull EmoticonsEditText etContent,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivChatPeer,
      @NonNull ImageView ivChatSelf, @NonNull LinearLayout llPeerVoice,
      @NonNull LinearLayout llVoice, @NonNull ImageView playPeerVoice,
      @NonNull ImageView playSelfVoice, @NonNull RelativeLayout rlAvatar,
      @NonNull EmoticonsKeyBoard rootKeyBoard, @NonNull Toolbar toolbar, @NonNull TextView tvName,
      @NonNull TextView tvPeerContent, @NonNull TextView tvPeerTime,
      @NonNull TextView tvSelfTime, @NonNull TextView tvState) {
    this.rootView = rootView;
    this.emojiRain = emojiRain;
    this.etContent = etContent;
    this.ivAvatar = ivAvatar;
    this.ivChatPeer = ivChatPeer;
    this.ivChatSelf = ivChatSelf;
    this.llPeerVoice = llPeerVoice;
    this.llVoice = llVoice;
    this.playPeerVoice = playPeerVoice;
    this.playSelfVoice = playSelfVoice;
    this.rlAvatar = rlAvatar;
    this.rootKeyBoard = rootKeyBoard;
    this.toolbar = toolbar;
    this.tvName = tvName;
    this.tvPeerContent = tvPeerContent;
    this.tvPeerTime = tvPeerTime;
    this.tvSelfTime = tvSelfTime;
    this.tvState = tvState;
  }

  @NonNull
  @Override
  public EmoticonsKeyBoard getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no container supplies layout params for
    // the root and the caller must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand afterwards; a non-null parent still
    // lends layout params to the root, and with attachToParent true a null parent makes addView
    // throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Lookups run in this order, so when several views are absent the exception names the
    // earliest; with both etContent and tvState missing, id holds R.id.etContent at the break.
    missingId: {
      id = R.id.emojiRain;
      // findViewById searches the root and its descendants, and the result is cast to the declared
      // type, so a view with this id of another class throws ClassCastException here rather than
      // the missing-view error.
      RainViewGroup emojiRain = rootView.findViewById(id);
      if (emojiRain == null) {
        break missingId;
      }

      id = R.id.etContent;
      EmoticonsEditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivChatPeer;
      ImageView ivChatPeer = rootView.findViewById(id);
      if (ivChatPeer == null) {
        break missingId;
      }

      id = R.id.ivChatSelf;
      ImageView ivChatSelf = rootView.findViewById(id);
      if (ivChatSelf == null) {
        break missingId;
      }

      id = R.id.llPeerVoice;
      LinearLayout llPeerVoice = rootView.findViewById(id);
      if (llPeerVoice == null) {
        break missingId;
      }

      id = R.id.llVoice;
      LinearLayout llVoice = rootView.findViewById(id);
      if (llVoice == null) {
        break missingId;
      }

      id = R.id.playPeerVoice;
      ImageView playPeerVoice = rootView.findViewById(id);
      if (playPeerVoice == null) {
        break missingId;
      }

      id = R.id.playSelfVoice;
      ImageView playSelfVoice = rootView.findViewById(id);
      if (playSelfVoice == null) {
        break missingId;
      }

      id = R.id.rlAvatar;
      RelativeLayout rlAvatar = rootView.findViewById(id);
      if (rlAvatar == null) {
        break missingId;
      }

      // The root is cast without a lookup; if it is not an EmoticonsKeyBoard this throws
      // ClassCastException, and the views after this point, toolbar onward, are never checked.
      EmoticonsKeyBoard rootKeyBoard = (EmoticonsKeyBoard) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPeerContent;
      TextView tvPeerContent = rootView.findViewById(id);
      if (tvPeerContent == null) {
        break missingId;
      }

      id = R.id.tvPeerTime;
      TextView tvPeerTime = rootView.findViewById(id);
      if (tvPeerTime == null) {
        break missingId;
      }

      id = R.id.tvSelfTime;
      TextView tvSelfTime = rootView.findViewById(id);
      if (tvSelfTime == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      return new ActivityChatBinding((EmoticonsKeyBoard) rootView, emojiRain, etContent, ivAvatar,
          ivChatPeer, ivChatSelf, llPeerVoice, llVoice, playPeerVoice, playSelfVoice, rlAvatar,
          rootKeyBoard, toolbar, tvName, tvPeerContent, tvPeerTime, tvSelfTime, tvState);
    }
    // Reached only through a break; getResourceName turns the failing id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
