/*
 * Holds the views of the chat_empty_layout layout, a LinearLayout root with a single
 * CircleImageView avatar. bind checks that one child directly and throws a NullPointerException
 * with the id's resource name if it is absent. The inflate methods feed their root into bind.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ChatEmptyLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  private ChatEmptyLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivAvatar) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the layout root instead of parent. Attaching is done afterwards
    // with addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.chat_empty_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatEmptyLayoutBinding bind(@NonNull View rootView) {
    CircleImageView ivAvatar = (CircleImageView) rootView.findViewById(R.id.ivAvatar);
    if (ivAvatar == null) {
      String missingId = rootView.getResources().getResourceName(R.id.ivAvatar);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout here, otherwise the cast throws a ClassCastException.
    return new ChatEmptyLayoutBinding((LinearLayout) rootView, ivAvatar);
  }
}
