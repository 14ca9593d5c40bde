/*
 * Binds the audio_voice_avatar layout to typed fields: a DiffuseView, an avatar and a frame, both
 * CircleImageViews, and an SVGAImageView, all inside a RelativeLayout root. inflate builds the
 * tree and bind looks up the four children by id. It returns a binding only when all four are
 * found and otherwise throws with the resource name of the first id missing.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;
import com.velvotec.knoknok.widget.DiffuseView;
import com.opensource.svgaplayer.SVGAImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class AudioVoiceAvatarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DiffuseView diffuseView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final CircleImageView ivAvatarFrame;

  /**
   * Typed as the svgaplayer library's SVGAImageView so callers can drive it without casting.
   */
  @NonNull
  public final SVGAImageView svga;

  /**
   * Private, so bind is the only way to build one, with every view already checked.
   */
  private AudioVoiceAvatarBinding(@NonNull RelativeLayout rootView,
      @NonNull DiffuseView diffuseView, @NonNull CircleImageView ivAvatar,
      @NonNull CircleImageView ivAvatarFrame, @NonNull SVGAImageView svga) {
    this.rootView = rootView;
    this.diffuseView = diffuseView;
    this.ivAvatar = ivAvatar;
    this.ivAvatarFrame = ivAvatarFrame;
    this.svga = svga;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioVoiceAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioVoiceAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false so the layout root is returned; it is attached by hand below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.audio_voice_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioVoiceAvatarBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be named in the error.
    int id;
    // Order is diffuseView, ivAvatar, ivAvatarFrame, svga; the first null lookup breaks out and
    // fixes which id is reported.
    missingId: {
      id = R.id.diffuseView;
      DiffuseView diffuseView = rootView.findViewById(id);
      if (diffuseView == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivAvatarFrame;
      CircleImageView ivAvatarFrame = rootView.findViewById(id);
      if (ivAvatarFrame == null) {
        break missingId;
      }

      id = R.id.svga;
      SVGAImageView svga = rootView.findViewById(id);
      if (svga == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new AudioVoiceAvatarBinding((RelativeLayout) rootView, diffuseView, ivAvatar,
          ivAvatarFrame, svga);
    }
    // e.g. a layout without svga produces a message ending in "id/svga".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
