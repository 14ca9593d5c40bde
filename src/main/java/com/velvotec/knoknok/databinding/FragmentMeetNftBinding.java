/*
 * Binds the fragment_meet_nft layout. inflate creates the tree, and bind collects one image view,
 * two RadiusGradientRelativelayout containers and one text view by id into public final fields.
 * The LinearLayoutCompat root is returned by getRoot. A missing id makes bind throw rather than
 * return.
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
import com.velvotec.knoknok.widget.RadiusGradientRelativelayout;

public final class FragmentMeetNftBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final RadiusGradientRelativelayout rlAccept;

  @NonNull
  public final RadiusGradientRelativelayout rlBuy;

  @NonNull
  public final TextView tvDesc;

  private FragmentMeetNftBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView ivCover,
      @NonNull RadiusGradientRelativelayout rlAccept, @NonNull RadiusGradientRelativelayout rlBuy,
      @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.rlAccept = rlAccept;
    this.rlBuy = rlBuy;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeetNftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeetNftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the layout root that bind expects;
    // attaching, when asked, happens through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_meet_nft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeetNftBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run ivCover, rlAccept, rlBuy, tvDesc; the first null breaks out with id still
    // holding that view's id, so only one missing view is ever named.
    missingId: {
      id = R.id.ivCover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.rlAccept;
      RadiusGradientRelativelayout rlAccept = rootView.findViewById(id);
      if (rlAccept == null) {
        break missingId;
      }

      id = R.id.rlBuy;
      RadiusGradientRelativelayout rlBuy = rootView.findViewById(id);
      if (rlBuy == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat; a layout whose root has another type fails here
      // with ClassCastException after every child lookup has passed.
      return new FragmentMeetNftBinding((LinearLayoutCompat) rootView, ivCover, rlAccept, rlBuy,
          tvDesc);
    }
    // Converts the failing id to its resource name so the message reads as a name, not a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
