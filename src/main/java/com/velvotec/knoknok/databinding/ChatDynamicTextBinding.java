/*
 * Holds the views of the chat_dynamic_text layout: a RelativeLayout root, an avatar, peer and self
 * LinearLayouts and a TextView for each side's content. Callers either inflate or bind. inflate
 * produces the root, and bind fetches the five children by id, returning the holder only when
 * every one is present.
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

public final class ChatDynamicTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final LinearLayout llPeer;

  @NonNull
  public final LinearLayout llSelf;

  @NonNull
  public final TextView tvPeerContent;

  @NonNull
  public final TextView tvSelfContent;

  /**
   * Only bind calls this constructor, after checking every argument, so all fields are non-null
   * for the life of the holder.
   */
  private ChatDynamicTextBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull LinearLayout llPeer,
      @NonNull LinearLayout llSelf, @NonNull TextView tvPeerContent,
      @NonNull TextView tvSelfContent) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.llPeer = llPeer;
    this.llSelf = llSelf;
    this.tvPeerContent = tvPeerContent;
    this.tvSelfContent = tvSelfContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatDynamicTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatDynamicTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the result is the layout root itself. parent only supplies layout
    // params here and is attached to afterwards, so it must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.chat_dynamic_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatDynamicTextBinding bind(@NonNull View rootView) {
    // After a break, id holds the resource id of the first missing view.
    int id;
    // The five lookups run in field order, and the first null one breaks out with id still set to
    // its resource id. For example, a missing tvPeerContent leaves id at R.id.tvPeerContent once
    // ivAvatar, llPeer and llSelf were found.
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

      id = R.id.tvPeerContent;
      TextView tvPeerContent = rootView.findViewById(id);
      if (tvPeerContent == null) {
        break missingId;
      }

      id = R.id.tvSelfContent;
      TextView tvSelfContent = rootView.findViewById(id);
      if (tvSelfContent == null) {
        break missingId;
      }

      return new ChatDynamicTextBinding((RelativeLayout) rootView, ivAvatar, llPeer, llSelf,
          tvPeerContent, tvSelfContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
