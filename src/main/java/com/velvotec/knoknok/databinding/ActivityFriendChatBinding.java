/*
 * Collects typed references to the views of the activity_friend_chat layout, whose root is a
 * ChatEmoticonsKeyBoard, including an input field, a RecyclerView, a RainViewGroup, several image
 * views and three TextViews. inflate builds the tree and passes it to bind. bind checks fifteen
 * child ids in order and throws on the first one that is absent, and the root itself fills two
 * fields. Callers then reach each view through these final fields instead of calling findViewById
 * again.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;
import com.velvotec.knoknok.widget.input.ChatEmoticonsKeyBoard;
import com.velvotec.knoknok.widget.input.SizeChangeLinearLayout;
import com.velvotec.knoknok.widget.rain.RainViewGroup;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityFriendChatBinding implements ViewBinding {
  /**
   * This is the same object as rootKeyBoard. getRoot returns it typed as ChatEmoticonsKeyBoard, so
   * callers can use that class without a cast.
   */
  @NonNull
  private final ChatEmoticonsKeyBoard rootView;

  @NonNull
  public final RainViewGroup emojiRain;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final AppCompatImageView ivSelfImage;

  @NonNull
  public final SizeChangeLinearLayout llInput;

  @NonNull
  public final LinearLayout llSelfSound;

  @NonNull
  public final RelativeLayout llSend;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlAvatar;

  /**
   * This field is not looked up by id. bind assigns the root view itself here, so this field and
   * getRoot() always refer to the same instance.
   */
  @NonNull
  public final ChatEmoticonsKeyBoard rootKeyBoard;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvState;

  private ActivityFriendChatBinding(@NonNull ChatEmoticonsKeyBoard rootView,
      @NonNull RainViewGroup emojiRain, @NonNull EditText etInput,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivMore, @NonNull ImageView ivPlay,
      @NonNull AppCompatImageView ivSelfImage, @NonNull SizeChangeLinearLayout llInput,
      @NonNull LinearLayout llSelfSound, @NonNull RelativeLayout llSend,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlAvatar,
      @NonNull ChatEmoticonsKeyBoard rootKeyBoard, @NonNull Toolbar toolbar,
      @NonNull TextView tvDuration, @NonNull TextView tvName, @NonNull TextView tvState) {
    this.rootView = rootView;
    this.emojiRain = emojiRain;
    this.etInput = etInput;
    this.ivAvatar = ivAvatar;
    this.ivMore = ivMore;
    this.ivPlay = ivPlay;
    this.ivSelfImage = ivSelfImage;
    this.llInput = llInput;
    this.llSelfSound = llSelfSound;
    this.llSend = llSend;
    this.recyclerView = recyclerView;
    this.rlAvatar = rlAvatar;
    this.rootKeyBoard = rootKeyBoard;
    this.toolbar = toolbar;
    this.tvDuration = tvDuration;
    this.tvName = tvName;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public ChatEmoticonsKeyBoard getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFriendChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFriendChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params. The root is added to the parent below
    // only when attachToParent is true, so that case needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_friend_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFriendChatBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before calling findViewById. If the result is null, the break
    // leaves id pointing at the missing view for the error message. Only the first missing view is
    // reported, and the views after it are never checked.
    missingId: {
      id = R.id.emojiRain;
      RainViewGroup emojiRain = rootView.findViewById(id);
      if (emojiRain == null) {
        break missingId;
      }

      id = R.id.etInput;
      EditText etInput = rootView.findViewById(id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      // findViewById searches rootView and all its descendants. If a view with this id exists but
      // is not a CircleImageView, the assignment throws ClassCastException instead of reaching the
      // missing-id path.
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ivSelfImage;
      AppCompatImageView ivSelfImage = rootView.findViewById(id);
      if (ivSelfImage == null) {
        break missingId;
      }

      id = R.id.llInput;
      SizeChangeLinearLayout llInput = rootView.findViewById(id);
      if (llInput == null) {
        break missingId;
      }

      id = R.id.llSelfSound;
      LinearLayout llSelfSound = rootView.findViewById(id);
      if (llSelfSound == null) {
        break missingId;
      }

      id = R.id.llSend;
      RelativeLayout llSend = rootView.findViewById(id);
      if (llSend == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlAvatar;
      RelativeLayout rlAvatar = rootView.findViewById(id);
      if (rlAvatar == null) {
        break missingId;
      }

      // The root needs no lookup or null check, because bind already requires a non-null rootView.
      // The cast throws ClassCastException if the root is another type. id stays at R.id.rlAvatar
      // here, and nothing breaks out before the next assignment.
      ChatEmoticonsKeyBoard rootKeyBoard = (ChatEmoticonsKeyBoard) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      // The same root is passed twice, once as rootView and once as rootKeyBoard, in the
      // constructor's parameter order.
      return new ActivityFriendChatBinding((ChatEmoticonsKeyBoard) rootView, emojiRain, etInput,
          ivAvatar, ivMore, ivPlay, ivSelfImage, llInput, llSelfSound, llSend, recyclerView,
          rlAvatar, rootKeyBoard, toolbar, tvDuration, tvName, tvState);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
