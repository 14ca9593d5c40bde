/*
 * Binds the nine required child views of item_chat_friend to public final fields. These mix
 * platform widgets with the app's ChatInputView and the CircleImageView library view. inflate
 * creates the tree and delegates to bind. bind checks the ids in field order and stops at the
 * first missing one with a NullPointerException that names it. Each lookup is cast to the field's
 * declared type, so a layout view of a different class makes bind fail with a ClassCastException
 * instead.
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
import com.velvotec.knoknok.widget.ChatInputView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Layout {@code item_chat_friend.xml}.
 */
public final class ItemChatFriendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChatInputView chatAnimation;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final RelativeLayout rlActiveState;

  @NonNull
  public final RelativeLayout rlInputState;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNew;

  @NonNull
  public final TextView tvUnRead;

  /**
   * Private, so instances come only from bind, after all nine lookups have succeeded.
   */
  private ItemChatFriendBinding(@NonNull LinearLayout rootView,
      @NonNull ChatInputView chatAnimation, @NonNull CircleImageView ivAvatar,
      @NonNull ImageView ivState, @NonNull RelativeLayout rlActiveState,
      @NonNull RelativeLayout rlInputState, @NonNull TextView tvCount, @NonNull TextView tvName,
      @NonNull TextView tvNew, @NonNull TextView tvUnRead) {
    this.rootView = rootView;
    this.chatAnimation = chatAnimation;
    this.ivAvatar = ivAvatar;
    this.ivState = ivState;
    this.rlActiveState = rlActiveState;
    this.rlInputState = rlInputState;
    this.tvCount = tvCount;
    this.tvName = tvName;
    this.tvNew = tvNew;
    this.tvUnRead = tvUnRead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a detached row: null parent, and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets its layout params apply while keeping the
    // item view as the returned root. attachToParent set to true with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_chat_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatFriendBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check breaks out with id left on the view just searched for. For example, a
    // layout lacking rlInputState reaches the throw with id equal to R.id.rlInputState.
    missingId: {
      id = R.id.chatAnimation;
      // findViewById returns the first view carrying this id in the tree, so duplicate ids make
      // the result depend on tree order. The cast requires that view to be a ChatInputView or a
      // subclass.
      ChatInputView chatAnimation = (ChatInputView) rootView.findViewById(id);
      if (chatAnimation == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      // The avatar must be declared as a CircleImageView in the layout; a plain ImageView there
      // would fail this cast.
      CircleImageView ivAvatar = (CircleImageView) rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivState;
      ImageView ivState = (ImageView) rootView.findViewById(id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.rlActiveState;
      // The two RelativeLayout containers are found by id like any leaf view; only their declared
      // type is checked, not their children.
      RelativeLayout rlActiveState = (RelativeLayout) rootView.findViewById(id);
      if (rlActiveState == null) {
        break missingId;
      }

      id = R.id.rlInputState;
      RelativeLayout rlInputState = (RelativeLayout) rootView.findViewById(id);
      if (rlInputState == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = (TextView) rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNew;
      TextView tvNew = (TextView) rootView.findViewById(id);
      if (tvNew == null) {
        break missingId;
      }

      id = R.id.tvUnRead;
      TextView tvUnRead = (TextView) rootView.findViewById(id);
      if (tvUnRead == null) {
        break missingId;
      }

      // Runs only when all nine lookups returned non-null. The root cast requires the layout's top
      // element to be a LinearLayout.
      return new ItemChatFriendBinding((LinearLayout) rootView, chatAnimation, ivAvatar, ivState,
          rlActiveState, rlInputState, tvCount, tvName, tvNew, tvUnRead);
    }
    // Converts the numeric id left by the break into its resource name, so the message says which
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
