/*
 * Binds the item_party_three_voice layout, whose root is a RelativeLayout, to a name TextView and
 * a VoiceAvatar. inflate builds the tree and calls bind, which finds both children and throws
 * naming the first missing id.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;
import com.velvotec.knoknok.widget.VoiceAvatar;

public final class ItemPartyThreeVoiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final VoiceAvatar voiceAvatar;

  private ItemPartyThreeVoiceBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvName,
      @NonNull VoiceAvatar voiceAvatar) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.voiceAvatar = voiceAvatar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPartyThreeVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPartyThreeVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView does the attaching rather than the inflater, so parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_party_three_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPartyThreeVoiceBinding bind(@NonNull View rootView) {
    int id;
    // tvName is checked before voiceAvatar, so when both are absent only tvName is reported.
    missingId: {
      id = R.id.tvName;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.voiceAvatar;
      // The cast fails with ClassCastException if the view with this id is not a VoiceAvatar.
      VoiceAvatar voiceAvatar = (VoiceAvatar) rootView.findViewById(id);
      if (voiceAvatar == null) {
        break missingId;
      }

      // Unlike the LinearLayout-rooted items, this root is cast to RelativeLayout.
      return new ItemPartyThreeVoiceBinding((RelativeLayout) rootView, tvName, voiceAvatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
