/*
 * Binds the hot-party item layout to typed references for a round cover image, a RelativeLayout
 * and four text views, under a RadiusGradientLinearlayout root. inflate builds the row and passes
 * it to bind, which resolves the six children in a fixed order and throws on the first missing
 * one. The root is reachable only through getRoot, as no public field holds it.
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
import com.velvotec.knoknok.widget.RadiusGradientLinearlayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class AdapterItemMeetHotPartyBinding implements ViewBinding {
  /**
   * Typed as RadiusGradientLinearlayout, so getRoot returns that type and callers need no cast.
   */
  @NonNull
  private final RadiusGradientLinearlayout rootView;

  @NonNull
  public final CircleImageView ivCover;

  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final TextView tvAppointmentUserCount;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private AdapterItemMeetHotPartyBinding(@NonNull RadiusGradientLinearlayout rootView,
      @NonNull CircleImageView ivCover, @NonNull RelativeLayout rl1,
      @NonNull TextView tvAppointmentUserCount, @NonNull TextView tvClassName,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.rl1 = rl1;
    this.tvAppointmentUserCount = tvAppointmentUserCount;
    this.tvClassName = tvClassName;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RadiusGradientLinearlayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemMeetHotPartyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemMeetHotPartyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, followed by an explicit addView when attachToParent is true, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_item_meet_hot_party, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemMeetHotPartyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run ivCover, rl1, tvAppointmentUserCount, tvClassName, tvTime, then tvTitle, and the
    // error names whichever fails first in that order.
    missingId: {
      id = R.id.ivCover;
      CircleImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.rl1;
      RelativeLayout rl1 = rootView.findViewById(id);
      if (rl1 == null) {
        break missingId;
      }

      id = R.id.tvAppointmentUserCount;
      TextView tvAppointmentUserCount = rootView.findViewById(id);
      if (tvAppointmentUserCount == null) {
        break missingId;
      }

      id = R.id.tvClassName;
      TextView tvClassName = rootView.findViewById(id);
      if (tvClassName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only here, after every child was found, so a root of another type throws
      // ClassCastException rather than the missing-view error.
      return new AdapterItemMeetHotPartyBinding((RadiusGradientLinearlayout) rootView, ivCover, rl1,
          tvAppointmentUserCount, tvClassName, tvTime, tvTitle);
    }
    // For example, if only tvTime is missing, id equals R.id.tvTime at the break and the message
    // carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
