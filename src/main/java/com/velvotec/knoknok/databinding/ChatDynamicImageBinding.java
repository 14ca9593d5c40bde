/*
 * Holds the views of the chat_dynamic_image layout: a RelativeLayout root with an avatar, two
 * AppCompatImageViews, peer and self containers of different layout types, and two plain
 * ImageViews named videoPeer and videoSelf. Both inflate methods route through bind. bind walks
 * the seven ids in a fixed order inside a labeled block and either builds the holder or throws a
 * NullPointerException naming the first id not found.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ChatDynamicImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final AppCompatImageView ivSelfImage;

  @NonNull
  public final LinearLayout llPeer;

  /**
   * Unlike llPeer, this container is a RelativeLayout, so the layout's llSelf view must have that
   * type for the lookup's implicit cast to succeed.
   */
  @NonNull
  public final RelativeLayout llSelf;

  @NonNull
  public final ImageView videoPeer;

  @NonNull
  public final ImageView videoSelf;

  private ChatDynamicImageBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull AppCompatImageView ivImage,
      @NonNull AppCompatImageView ivSelfImage, @NonNull LinearLayout llPeer,
      @NonNull RelativeLayout llSelf, @NonNull ImageView videoPeer,
      @NonNull ImageView videoSelf) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivImage = ivImage;
    this.ivSelfImage = ivSelfImage;
    this.llPeer = llPeer;
    this.llSelf = llSelf;
    this.videoPeer = videoPeer;
    this.videoSelf = videoSelf;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatDynamicImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatDynamicImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so that the return value is the layout root. addView then
    // attaches it only on request, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.chat_dynamic_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatDynamicImageBinding bind(@NonNull View rootView) {
    // After a break, id holds the resource id of the first missing view.
    int id;
    // A break leaves id pointing at the view that was not found, so the code after the block can
    // report it; reaching the return means all seven were found.
    missingId: {
      id = R.id.ivAvatar;
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivImage;
      AppCompatImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivSelfImage;
      AppCompatImageView ivSelfImage = rootView.findViewById(id);
      if (ivSelfImage == null) {
        break missingId;
      }

      id = R.id.llPeer;
      LinearLayout llPeer = rootView.findViewById(id);
      if (llPeer == null) {
        break missingId;
      }

      id = R.id.llSelf;
      RelativeLayout llSelf = rootView.findViewById(id);
      if (llSelf == null) {
        break missingId;
      }

      id = R.id.videoPeer;
      ImageView videoPeer = rootView.findViewById(id);
      if (videoPeer == null) {
        break missingId;
      }

      id = R.id.videoSelf;
      ImageView videoSelf = rootView.findViewById(id);
      if (videoSelf == null) {
        break missingId;
      }

      return new ChatDynamicImageBinding((RelativeLayout) rootView, ivAvatar, ivImage, ivSelfImage,
          llPeer, llSelf, videoPeer, videoSelf);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message, and
    // the NullPointerException then stops binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
