/*
 * Gives typed access to the sheet_dialog_party_host_invite layout: a CircleImageView avatar, a
 * nickname text and three LinearLayout rows, llAudio, llVideo and llRefuse. bind is the only path
 * to an instance. It finds each view under the root in field order and builds the binding only
 * when all five exist; otherwise it throws with the first missing name. The three rows share one
 * type, so only the constructor's argument order keeps each field on its own view.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;
import de.hdodenhof.circleimageview.CircleImageView;

public final class SheetDialogPartyHostInviteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final LinearLayout llAudio;

  @NonNull
  public final LinearLayout llRefuse;

  @NonNull
  public final LinearLayout llVideo;

  @NonNull
  public final TextView tvNickname;

  private SheetDialogPartyHostInviteBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull LinearLayout llAudio,
      @NonNull LinearLayout llRefuse, @NonNull LinearLayout llVideo, @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.llAudio = llAudio;
    this.llRefuse = llRefuse;
    this.llVideo = llVideo;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetDialogPartyHostInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetDialogPartyHostInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's layout_ attributes become params for that container.
    // Attaching is left to addView, so the returned view is the sheet root.
    View root = inflater.inflate(R.layout.sheet_dialog_party_host_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetDialogPartyHostInviteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivAvatar;
      // Assigning the generic findViewById result to CircleImageView casts it. A view of another
      // class with this id throws ClassCastException rather than breaking to the missing-view
      // message.
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.llAudio;
      LinearLayout llAudio = rootView.findViewById(id);
      if (llAudio == null) {
        break missingId;
      }

      id = R.id.llRefuse;
      LinearLayout llRefuse = rootView.findViewById(id);
      if (llRefuse == null) {
        break missingId;
      }

      id = R.id.llVideo;
      LinearLayout llVideo = rootView.findViewById(id);
      if (llVideo == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      return new SheetDialogPartyHostInviteBinding((LinearLayout) rootView, ivAvatar, llAudio,
          llRefuse, llVideo, tvNickname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
