/*
 * Wraps the item_party_hor_voice layout, whose root is itself a VoiceAvatar view with no children
 * to look up. bind only casts the root, so rootView and voiceAvatar refer to the same object.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;
import com.velvotec.knoknok.widget.VoiceAvatar;

public final class ItemPartyHorVoiceBinding implements ViewBinding {
  @NonNull
  private final VoiceAvatar rootView;

  @NonNull
  public final VoiceAvatar voiceAvatar;

  private ItemPartyHorVoiceBinding(@NonNull VoiceAvatar rootView,
      @NonNull VoiceAvatar voiceAvatar) {
    this.rootView = rootView;
    this.voiceAvatar = voiceAvatar;
  }

  @Override
  @NonNull
  public VoiceAvatar getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPartyHorVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPartyHorVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_party_hor_voice, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPartyHorVoiceBinding bind(@NonNull View rootView) {
    // One of two failures here: a null root throws NullPointerException with the message rootView
    // before the cast is tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a VoiceAvatar.
    VoiceAvatar voiceAvatar = (VoiceAvatar) rootView;

    return new ItemPartyHorVoiceBinding((VoiceAvatar) rootView, voiceAvatar);
  }
}
