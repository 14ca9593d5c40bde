/*
 * Exposes the dialog_meet_nft layout, rooted in a RelativeLayout, as typed fields: an rlOk
 * RadiusGradientRelativelayout and six text views, tv1 to tv3, tvDes, tvMint and tvTitle. inflate
 * delegates to bind, which resolves all seven by id and refuses to build a partial binding.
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
import com.velvotec.knoknok.widget.RadiusGradientRelativelayout;

public final class DialogMeetNftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadiusGradientRelativelayout rlOk;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvMint;

  @NonNull
  public final TextView tvTitle;

  private DialogMeetNftBinding(@NonNull RelativeLayout rootView,
      @NonNull RadiusGradientRelativelayout rlOk, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tvDes, @NonNull TextView tvMint,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rlOk = rlOk;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvDes = tvDes;
    this.tvMint = tvMint;
    this.tvTitle = tvTitle;
  }

  /**
   * Covariant return: callers get the RelativeLayout type without casting the ViewBinding result.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMeetNftBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves root unattached; the caller adds it to a window or parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMeetNftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here; attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.dialog_meet_nft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMeetNftBinding bind(@NonNull View rootView) {
    // Views are looked up in order; id keeps the first missing one for the error message.
    int id;
    missingId: {
      // rlOk is looked up first, so a layout missing every view reports rlOk.
      id = R.id.rlOk;
      RadiusGradientRelativelayout rlOk = rootView.findViewById(id);
      if (rlOk == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      // With tv1 and tv2 found and tv3 missing, the block breaks here and the message names
      // R.id.tv3.
      id = R.id.tv3;
      TextView tv3 = rootView.findViewById(id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tvDes;
      TextView tvDes = rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvMint;
      TextView tvMint = rootView.findViewById(id);
      if (tvMint == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // All seven lookups must succeed before this cast, and the root must be a RelativeLayout.
      return new DialogMeetNftBinding((RelativeLayout) rootView, rlOk, tv1, tv2, tv3, tvDes, tvMint,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
