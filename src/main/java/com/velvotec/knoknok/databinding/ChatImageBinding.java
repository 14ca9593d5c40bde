/*
 * Holds the views of the chat_image layout: a RelativeLayout root with an avatar, two
 * AppCompatImageViews and two LinearLayout containers named for peer and self. The inflate methods
 * build the view tree and pass its root to bind. bind looks up five ids in order and either
 * returns the holder or throws, naming the first one missing.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ChatImageBinding implements ViewBinding {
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

  @NonNull
  public final LinearLayout llSelf;

  private ChatImageBinding(@NonNull RelativeLayout rootView, @NonNull CircleImageView ivAvatar,
      @NonNull AppCompatImageView ivImage, @NonNull AppCompatImageView ivSelfImage,
      @NonNull LinearLayout llPeer, @NonNull LinearLayout llSelf) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivImage = ivImage;
    this.ivSelfImage = ivSelfImage;
    this.llPeer = llPeer;
    this.llSelf = llSelf;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root that bind expects.
    // Because attaching happens afterwards with addView, parent cannot be null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.chat_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatImageBinding bind(@NonNull View rootView) {
    // After a break, id holds the resource id of the first missing view.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id still set.
    // For example, if only ivSelfImage is missing, the first two lookups pass and the message
    // names ivSelfImage.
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
      LinearLayout llSelf = rootView.findViewById(id);
      if (llSelf == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the root must be a RelativeLayout for this
      // cast.
      return new ChatImageBinding((RelativeLayout) rootView, ivAvatar, ivImage, ivSelfImage,
          llPeer, llSelf);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
