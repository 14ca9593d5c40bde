/*
 * Gives typed access to the five required children of the item_party_rank layout, whose root is a
 * LinearLayout. inflate creates the tree and passes it to bind. bind resolves ivAvatar, ivGold,
 * tvCount, tvName and tvRank in that order, then either returns a binding holding all of them or
 * throws naming the first absent id.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemPartyRankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivGold;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRank;

  /**
   * Called only from bind after every lookup has succeeded, so no field is ever null.
   */
  private ItemPartyRankBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView ivAvatar,
      @NonNull AppCompatImageView ivGold, @NonNull TextView tvCount, @NonNull TextView tvName,
      @NonNull TextView tvRank) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivGold = ivGold;
    this.tvCount = tvCount;
    this.tvName = tvName;
    this.tvRank = tvRank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPartyRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPartyRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater: parent only supplies layout params, and
    // addView does the attaching, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_party_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPartyRankBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so it holds the failing id when the labeled block is left early.
    int id;
    missingId: {
      id = R.id.ivAvatar;
      CircleImageView ivAvatar = (CircleImageView) rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivGold;
      // The cast throws ClassCastException if the view with this id exists but is not an
      // AppCompatImageView, which is separate from the missing-view case.
      AppCompatImageView ivGold = (AppCompatImageView) rootView.findViewById(id);
      if (ivGold == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = (TextView) rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRank;
      TextView tvRank = (TextView) rootView.findViewById(id);
      if (tvRank == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a LinearLayout.
      return new ItemPartyRankBinding((LinearLayout) rootView, ivAvatar, ivGold, tvCount, tvName,
          tvRank);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
