/*
 * Binds the view_game_match layout, which shows two players side by side: circular images for
 * self, peer and a peer matching state, plus name and score TextViews for each side. inflate
 * builds the tree and bind resolves seven children in a fixed order, throwing on the first missing
 * one. The result exposes every child as a non-null final field and the LinearLayout root through
 * getRoot.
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

public final class ViewGameMatchBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's top element must be that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivPeer;

  @NonNull
  public final CircleImageView ivPeerMatching;

  @NonNull
  public final CircleImageView ivSelf;

  @NonNull
  public final TextView tvNameSelf;

  @NonNull
  public final TextView tvPeerName;

  @NonNull
  public final TextView tvPeerScore;

  @NonNull
  public final TextView tvSelfScore;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private ViewGameMatchBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView ivPeer,
      @NonNull CircleImageView ivPeerMatching, @NonNull CircleImageView ivSelf,
      @NonNull TextView tvNameSelf, @NonNull TextView tvPeerName, @NonNull TextView tvPeerScore,
      @NonNull TextView tvSelfScore) {
    this.rootView = rootView;
    this.ivPeer = ivPeer;
    this.ivPeerMatching = ivPeerMatching;
    this.ivSelf = ivSelf;
    this.tvNameSelf = tvNameSelf;
    this.tvPeerName = tvPeerName;
    this.tvPeerScore = tvPeerScore;
    this.tvSelfScore = tvSelfScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGameMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGameMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; parent only provides layout params. When attachToParent
    // is true, the view is added by hand and parent must be non-null.
    View root = inflater.inflate(R.layout.view_game_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGameMatchBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress. For example, if tvPeerScore is missing, the first five
    // lookups succeed, id is left at R.id.tvPeerScore, and tvSelfScore is never searched.
    int id;
    missingId: {
      id = R.id.ivPeer;
      // The generic findViewById result is cast to CircleImageView; a view of another type under
      // this ID fails with ClassCastException.
      CircleImageView ivPeer = rootView.findViewById(id);
      if (ivPeer == null) {
        break missingId;
      }

      id = R.id.ivPeerMatching;
      CircleImageView ivPeerMatching = rootView.findViewById(id);
      if (ivPeerMatching == null) {
        break missingId;
      }

      id = R.id.ivSelf;
      CircleImageView ivSelf = rootView.findViewById(id);
      if (ivSelf == null) {
        break missingId;
      }

      id = R.id.tvNameSelf;
      TextView tvNameSelf = rootView.findViewById(id);
      if (tvNameSelf == null) {
        break missingId;
      }

      id = R.id.tvPeerName;
      TextView tvPeerName = rootView.findViewById(id);
      if (tvPeerName == null) {
        break missingId;
      }

      id = R.id.tvPeerScore;
      TextView tvPeerScore = rootView.findViewById(id);
      if (tvPeerScore == null) {
        break missingId;
      }

      id = R.id.tvSelfScore;
      TextView tvSelfScore = rootView.findViewById(id);
      if (tvSelfScore == null) {
        break missingId;
      }

      return new ViewGameMatchBinding((LinearLayout) rootView, ivPeer, ivPeerMatching, ivSelf,
          tvNameSelf, tvPeerName, tvPeerScore, tvSelfScore);
    }
    // The resource name makes the error point at the layout entry instead of a raw integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
