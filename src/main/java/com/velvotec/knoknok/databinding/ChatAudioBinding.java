/*
 * Holds the views of the chat_audio layout, a RelativeLayout with an avatar plus play icons,
 * containers and time labels named for a peer side and a self side. inflate turns the layout
 * resource into a view tree and hands its root to bind. bind fetches eight children by id and
 * fails fast if any is absent. The holder only keeps references and sets no content on the views.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ChatAudioBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivPeerPlay;

  @NonNull
  public final ImageView ivSelfPlay;

  @NonNull
  public final LinearLayout llPeer;

  @NonNull
  public final LinearLayout llSelf;

  @NonNull
  public final TextView tvPeerTime;

  /**
   * Declared as a LinearLayout, so the layout's view with id tvSelfText must be a LinearLayout, or
   * the implicit cast in bind throws a ClassCastException.
   */
  @NonNull
  public final LinearLayout tvSelfText;

  @NonNull
  public final TextView tvSelfTime;

  private ChatAudioBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivPeerPlay,
      @NonNull ImageView ivSelfPlay, @NonNull LinearLayout llPeer, @NonNull LinearLayout llSelf,
      @NonNull TextView tvPeerTime, @NonNull LinearLayout tvSelfText,
      @NonNull TextView tvSelfTime) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivPeerPlay = ivPeerPlay;
    this.ivSelfPlay = ivSelfPlay;
    this.llPeer = llPeer;
    this.llSelf = llSelf;
    this.tvPeerTime = tvPeerTime;
    this.tvSelfText = tvSelfText;
    this.tvSelfTime = tvSelfTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root, which bind needs, and
    // passing parent still lets it supply layout params. Attaching is done by hand afterwards, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.chat_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatAudioBinding bind(@NonNull View rootView) {
    // After a break, id holds the resource id of the first missing view.
    int id;
    // Lookups run in field order, and id is set before each one, so when several views are missing
    // the error names only the first. For example, with llPeer and tvPeerTime both absent, the
    // break leaves id at R.id.llPeer.
    missingId: {
      id = R.id.ivAvatar;
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivPeerPlay;
      ImageView ivPeerPlay = rootView.findViewById(id);
      if (ivPeerPlay == null) {
        break missingId;
      }

      id = R.id.ivSelfPlay;
      ImageView ivSelfPlay = rootView.findViewById(id);
      if (ivSelfPlay == null) {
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

      id = R.id.tvPeerTime;
      TextView tvPeerTime = rootView.findViewById(id);
      if (tvPeerTime == null) {
        break missingId;
      }

      id = R.id.tvSelfText;
      LinearLayout tvSelfText = rootView.findViewById(id);
      if (tvSelfText == null) {
        break missingId;
      }

      id = R.id.tvSelfTime;
      TextView tvSelfTime = rootView.findViewById(id);
      if (tvSelfTime == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; all eight children are non-null
      // by this point.
      return new ChatAudioBinding((RelativeLayout) rootView, ivAvatar, ivPeerPlay, ivSelfPlay,
          llPeer, llSelf, tvPeerTime, tvSelfText, tvSelfTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
