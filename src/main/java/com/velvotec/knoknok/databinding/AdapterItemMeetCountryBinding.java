/*
 * Binds the meet-country item layout to typed references for a cover image and a name label.
 * inflate builds the hierarchy and defers to bind, which finds each child under the root and
 * throws a NullPointerException naming the first one not found.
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

public final class AdapterItemMeetCountryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvName;

  private AdapterItemMeetCountryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCover, @NonNull LinearLayout root, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.root = root;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemMeetCountryBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemMeetCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters; attaching, if asked for, is the explicit addView
    // call.
    View root = inflater.inflate(R.layout.adapter_item_meet_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemMeetCountryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivCover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      // The root needs no lookup and is cast directly, so the layout's top element must be a
      // LinearLayout.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new AdapterItemMeetCountryBinding((LinearLayout) rootView, ivCover, root, tvName);
    }
    // Only the break reaches here, so id is the first id whose lookup returned null, e.g.
    // R.id.tvName when the cover was found but the name was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
