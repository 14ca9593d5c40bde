/*
 * Gives typed access to the sheet_dialog_party_online layout: a LottieAnimationView named ivSpeed,
 * a RecyclerView, and three text views, tvRank, tvTime and tvUserCount. Instances come only from
 * bind, reached directly or through inflate. bind finds the five views in field order under a
 * LinearLayout root and throws naming the first absent one. Every field is final, so the binding
 * always refers to the tree it was built from.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.velvotec.knoknok.R;

public final class SheetDialogPartyOnlineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The type is LottieAnimationView, and the lookup in bind casts to it, so the layout's ivSpeed
   * must be that class or a subclass.
   */
  @NonNull
  public final LottieAnimationView ivSpeed;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserCount;

  private SheetDialogPartyOnlineBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView ivSpeed, @NonNull RecyclerView recycleView,
      @NonNull TextView tvRank, @NonNull TextView tvTime, @NonNull TextView tvUserCount) {
    this.rootView = rootView;
    this.ivSpeed = ivSpeed;
    this.recycleView = recycleView;
    this.tvRank = tvRank;
    this.tvTime = tvTime;
    this.tvUserCount = tvUserCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetDialogPartyOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetDialogPartyOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the sheet root; parent only shapes its
    // layout params.
    View root = inflater.inflate(R.layout.sheet_dialog_party_online, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetDialogPartyOnlineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivSpeed;
      LottieAnimationView ivSpeed = rootView.findViewById(id);
      if (ivSpeed == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recycleView = rootView.findViewById(id);
      if (recycleView == null) {
        break missingId;
      }

      // Example: a layout missing only tvRank passes the ivSpeed and recycleView checks, then
      // breaks here with id set to R.id.tvRank. tvTime and tvUserCount are not looked up.
      id = R.id.tvRank;
      TextView tvRank = rootView.findViewById(id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvUserCount;
      TextView tvUserCount = rootView.findViewById(id);
      if (tvUserCount == null) {
        break missingId;
      }

      return new SheetDialogPartyOnlineBinding((LinearLayout) rootView, ivSpeed, recycleView,
          tvRank, tvTime, tvUserCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
