/*
 * Binds the dialog_party_mic_set layout: a LinearLayout root whose three TextViews, with IDs
 * tvBan, tvBlock and tvInvite, become public final fields. Creation runs through inflate, then
 * bind, then the private constructor. bind rejects any tree that lacks one of the three views.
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

public final class DialogPartyMicSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBan;

  @NonNull
  public final TextView tvBlock;

  @NonNull
  public final TextView tvInvite;

  private DialogPartyMicSetBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBan,
      @NonNull TextView tvBlock, @NonNull TextView tvInvite) {
    this.rootView = rootView;
    this.tvBan = tvBan;
    this.tvBlock = tvBlock;
    this.tvInvite = tvInvite;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPartyMicSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPartyMicSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching, then adding afterwards, makes inflate return this layout's own
    // root rather than the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.dialog_party_mic_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPartyMicSetBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.tvBan;
      // findViewById searches the root and all its descendants, so each TextView may sit at any
      // depth inside the layout.
      TextView tvBan = rootView.findViewById(id);
      if (tvBan == null) {
        break missingId;
      }

      id = R.id.tvBlock;
      TextView tvBlock = rootView.findViewById(id);
      if (tvBlock == null) {
        break missingId;
      }

      id = R.id.tvInvite;
      TextView tvInvite = rootView.findViewById(id);
      if (tvInvite == null) {
        break missingId;
      }

      return new DialogPartyMicSetBinding((LinearLayout) rootView, tvBan, tvBlock, tvInvite);
    }
    // Converts the numeric ID recorded before the break into its resource name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
