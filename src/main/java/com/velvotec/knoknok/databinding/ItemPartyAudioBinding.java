/*
 * Inflates or wraps the item_party_audio layout and exposes an add ImageView, a nested
 * LinearLayout llBean, two TextViews, bean and name, and an AudioAvatar, all under a root
 * LinearLayout. Inflation always ends in bind. bind looks the five ids up in field order and
 * either builds the binding with every view or throws naming the first id that is missing.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;
import com.velvotec.knoknok.widget.AudioAvatar;

public final class ItemPartyAudioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final LinearLayout llBean;

  @NonNull
  public final TextView tvBean;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final AudioAvatar voiceAvatar;

  private ItemPartyAudioBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAdd,
      @NonNull LinearLayout llBean, @NonNull TextView tvBean, @NonNull TextView tvName,
      @NonNull AudioAvatar voiceAvatar) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.llBean = llBean;
    this.tvBean = tvBean;
    this.tvName = tvName;
    this.voiceAvatar = voiceAvatar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPartyAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated with no layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPartyAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent lets the root take layout params for it; attach stays false here so the
    // layout root is what gets bound.
    View root = inflater.inflate(R.layout.item_party_audio, parent, false);
    // If attachToParent is true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPartyAudioBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every search, so a break always reports the first view not found; ivAdd is
    // checked first and voiceAvatar last.
    missingId: {
      id = R.id.ivAdd;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      // llBean is a LinearLayout inside the root and is bound separately from the root field.
      id = R.id.llBean;
      LinearLayout llBean = rootView.findViewById(id);
      if (llBean == null) {
        break missingId;
      }

      id = R.id.tvBean;
      TextView tvBean = rootView.findViewById(id);
      if (tvBean == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.voiceAvatar;
      AudioAvatar voiceAvatar = rootView.findViewById(id);
      if (voiceAvatar == null) {
        break missingId;
      }

      // The root view itself must be a LinearLayout; the nested llBean does not satisfy the cast
      // for it.
      return new ItemPartyAudioBinding((LinearLayout) rootView, ivAdd, llBean, tvBean, tvName,
          voiceAvatar);
    }
    // Only a break reaches this line; the failing id becomes a readable resource name, for example
    // "<package>:id/voiceAvatar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
