/*
 * Binds the view_voice_avatar layout, whose root is a ConstraintLayout, to typed fields for its
 * five child views. Both inflate overloads inflate the layout unattached, add it to the parent by
 * hand if asked, then pass the root to bind. bind looks up each child by ID in a fixed order and
 * stops at the first one it cannot find.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;
import com.velvotec.knoknok.widget.DiffuseView;
import com.opensource.svgaplayer.SVGAImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ViewVoiceAvatarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DiffuseView diffuseView;

  @NonNull
  public final View empty;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final SVGAImageView svga;

  private ViewVoiceAvatarBinding(@NonNull ConstraintLayout rootView,
      @NonNull DiffuseView diffuseView, @NonNull View empty, @NonNull CircleImageView ivAvatar,
      @NonNull ImageView ivVoice, @NonNull SVGAImageView svga) {
    this.rootView = rootView;
    this.diffuseView = diffuseView;
    this.empty = empty;
    this.ivAvatar = ivAvatar;
    this.ivVoice = ivVoice;
    this.svga = svga;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVoiceAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVoiceAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes inflate return the layout's own root rather than
    // the parent, which bind needs.
    View root = inflater.inflate(R.layout.view_voice_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVoiceAvatarBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID that was
    // not found. The block returns only when all five views are present.
    missingId: {
      id = R.id.diffuseView;
      DiffuseView diffuseView = rootView.findViewById(id);
      if (diffuseView == null) {
        break missingId;
      }

      id = R.id.empty;
      View empty = rootView.findViewById(id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivVoice;
      ImageView ivVoice = rootView.findViewById(id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.svga;
      SVGAImageView svga = rootView.findViewById(id);
      if (svga == null) {
        break missingId;
      }

      // The cast relies on the layout root being a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ViewVoiceAvatarBinding((ConstraintLayout) rootView, diffuseView, empty, ivAvatar,
          ivVoice, svga);
    }
    // Resolves the numeric ID to its full resource name so the exception names the missing view
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
