/*
 * Binds the party_video_view layout, whose RelativeLayout root holds four required children: a
 * CircleImageView ivAvatar, an ImageView ivCover, an SVGAImageView svga and a TextureView
 * textureView. The inflate overloads inflate the layout and hand the root to bind. bind resolves
 * the four IDs in that order and returns a binding with all of them, or throws a
 * NullPointerException naming the first one missing.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;
import com.opensource.svgaplayer.SVGAImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class PartyVideoViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final SVGAImageView svga;

  @NonNull
  public final TextureView textureView;

  private PartyVideoViewBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivCover, @NonNull SVGAImageView svga,
      @NonNull TextureView textureView) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivCover = ivCover;
    this.svga = svga;
    this.textureView = textureView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartyVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartyVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params that match parent
    // without attaching it, so the call returns the layout root itself. Attaching happens below
    // through addView, which requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.party_video_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartyVideoViewBinding bind(@NonNull View rootView) {
    // Break out on the first missing view and report its ID.
    int id;
    missingId: {
      id = R.id.ivAvatar;
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.svga;
      SVGAImageView svga = rootView.findViewById(id);
      if (svga == null) {
        break missingId;
      }

      id = R.id.textureView;
      TextureView textureView = rootView.findViewById(id);
      if (textureView == null) {
        break missingId;
      }

      return new PartyVideoViewBinding((RelativeLayout) rootView, ivAvatar, ivCover, svga,
          textureView);
    }
    // id still holds the ID that failed. For example, if ivCover and svga are both absent, the
    // break happens at ivCover and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
