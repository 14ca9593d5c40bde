/*
 * Binds the chat_receive_view layout, whose root is a NoClickRelativeLayout, to an avatar image, a
 * LinearLayout and a TextView. inflate turns the layout into a view tree and passes the root to
 * bind. bind looks up ivAvatar, llPeer and tvText in that order and hands them to the private
 * constructor. A missing id ends binding with a NullPointerException naming it. A root of another
 * type ends it with a ClassCastException.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;
import com.velvotec.knoknok.widget.NoClickRelativeLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ChatReceiveViewBinding implements ViewBinding {
  @NonNull
  private final NoClickRelativeLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final LinearLayout llPeer;

  @NonNull
  public final TextView tvText;

  private ChatReceiveViewBinding(@NonNull NoClickRelativeLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull LinearLayout llPeer, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.llPeer = llPeer;
    this.tvText = tvText;
  }

  /**
   * Returns the specific root type rather than View, so callers can use it as a
   * NoClickRelativeLayout without a cast.
   */
  @Override
  @NonNull
  public NoClickRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatReceiveViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatReceiveViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_receive_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatReceiveViewBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so the failure path below can report which one was
    // absent.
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

      id = R.id.tvText;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      // All three children are non-null here, and the root cast is the last check that can fail.
      return new ChatReceiveViewBinding((NoClickRelativeLayout) rootView, ivAvatar, llPeer, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
