/*
 * Binds the chat_text layout: a RelativeLayout root holding an avatar, two LinearLayouts (llPeer
 * and llSelf) and two TextViews (tvSelfText and tvText). inflate inflates the layout and calls
 * bind. bind checks the five ids one by one and builds the instance only if every one is found.
 * Both groups are bound together in one instance.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ChatTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final LinearLayout llPeer;

  @NonNull
  public final LinearLayout llSelf;

  @NonNull
  public final TextView tvSelfText;

  @NonNull
  public final TextView tvText;

  private ChatTextBinding(@NonNull RelativeLayout rootView, @NonNull CircleImageView ivAvatar,
      @NonNull LinearLayout llPeer, @NonNull LinearLayout llSelf, @NonNull TextView tvSelfText,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.llPeer = llPeer;
    this.llSelf = llSelf;
    this.tvSelfText = tvSelfText;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed so the root's layout params are resolved against it. attachToRoot stays
    // false so that inflate returns the layout root itself, not the parent, and bind receives the
    // right view.
    View root = inflater.inflate(R.layout.chat_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatTextBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is ivAvatar, llPeer, llSelf, tvSelfText, tvText. On the first null, the block
    // is left with id set to that view's id.
    missingId: {
      id = R.id.ivAvatar;
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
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

      id = R.id.tvSelfText;
      TextView tvSelfText = rootView.findViewById(id);
      if (tvSelfText == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      return new ChatTextBinding((RelativeLayout) rootView, ivAvatar, llPeer, llSelf, tvSelfText,
          tvText);
    }
    // getResourceName turns the integer id into a readable name, such as package:id/llSelf, for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
