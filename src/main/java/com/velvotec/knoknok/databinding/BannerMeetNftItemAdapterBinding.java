/*
 * Binds the banner_meet_nft_item_adapter layout's cover image and description text to typed fields
 * under a LinearLayoutCompat root. inflate builds the tree and bind finds both views by id,
 * returning a binding only when both exist and otherwise throwing with the name of the first id
 * missing.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;

public final class BannerMeetNftItemAdapterBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayoutCompat; the layout root must have that class.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvDesc;

  private BannerMeetNftItemAdapterBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ivCover, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerMeetNftItemAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a detached root without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerMeetNftItemAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false so bind gets the layout root; the addView below fails when
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.banner_meet_nft_item_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerMeetNftItemAdapterBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be named in the error.
    int id;
    // ivCover is searched first, then tvDesc; the first null breaks out of this block to the
    // throw.
    missingId: {
      id = R.id.ivCover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayoutCompat.
      return new BannerMeetNftItemAdapterBinding((LinearLayoutCompat) rootView, ivCover, tvDesc);
    }
    // e.g. a missing tvDesc leaves id at R.id.tvDesc, so the message ends with "id/tvDesc".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
