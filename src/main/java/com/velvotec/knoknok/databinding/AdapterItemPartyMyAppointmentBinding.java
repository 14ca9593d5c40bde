/*
 * Binds the views of the adapter_item_party_my_appointment layout to typed final fields, so
 * callers reach them without repeated lookups. Either inflate overload builds the view tree and
 * passes it to bind. bind looks up each of the seven children once by id and returns an instance
 * only when all of them are found; otherwise it throws, naming the first missing id. Fields never
 * change after construction, and the layout root must be a RadiusGradientLinearlayout or bind
 * fails on the cast.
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

public final class AdapterItemPartyMyAppointmentBinding implements ViewBinding {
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
  public final TextView tvFriend;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to get an instance, and every field it receives has already
   * been checked for null.
   */
  private AdapterItemPartyMyAppointmentBinding(@NonNull RadiusGradientLinearlayout rootView,
      @NonNull CircleImageView ivCover, @NonNull RelativeLayout rl1,
      @NonNull TextView tvAppointmentUserCount, @NonNull TextView tvClassName,
      @NonNull TextView tvFriend, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.rl1 = rl1;
    this.tvAppointmentUserCount = tvAppointmentUserCount;
    this.tvClassName = tvClassName;
    this.tvFriend = tvFriend;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RadiusGradientLinearlayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemPartyMyAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemPartyMyAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with false, so the returned view is the layout root rather than the parent,
    // while a non-null parent still supplies the root's layout params. Attaching is done by hand
    // below, so a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.adapter_item_party_my_appointment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemPartyMyAppointmentBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be named in the error.
    int id;
    // A null lookup breaks out of this block, skips the constructor and falls through to the
    // throw. Lookups run top to bottom, so if both rl1 and tvTitle are absent the error names rl1.
    missingId: {
      id = R.id.ivCover;
      // findViewById searches rootView and its descendants; a view with this id but a different
      // class fails here with ClassCastException instead of the missing-view error.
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

      id = R.id.tvFriend;
      TextView tvFriend = rootView.findViewById(id);
      if (tvFriend == null) {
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

      // The cast throws ClassCastException if the layout's root is not a
      // RadiusGradientLinearlayout.
      return new AdapterItemPartyMyAppointmentBinding((RadiusGradientLinearlayout) rootView, ivCover,
          rl1, tvAppointmentUserCount, tvClassName, tvFriend, tvTime, tvTitle);
    }
    // Reached only through a break, so id still holds the failed lookup; getResourceName gives the
    // "package:id/name" form, e.g. a missing tvTime ends the message with "id/tvTime".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
