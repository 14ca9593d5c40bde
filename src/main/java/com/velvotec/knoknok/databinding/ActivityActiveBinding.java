/*
 * Holds typed references to the views of the activity_active layout, whose root is a LinearLayout.
 * Callers get an instance from inflate, which inflates the layout and passes the root to bind, or
 * they call bind directly on an already inflated view. bind looks up each child by id and builds
 * the binding only when all of them are found. Every field is set once in the constructor and is
 * never null afterwards.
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
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;
import com.velvotec.knoknok.widget.FlowLayout;

/**
 * Instances come only from the static factories, since the constructor is private.
 */
public final class ActivityActiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlowLayout flow;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAppointment;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvHold;

  @NonNull
  public final TextView tvPeople;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ActivityActiveBinding(@NonNull LinearLayout rootView, @NonNull FlowLayout flow,
      @NonNull ImageView ivCover, @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar,
      @NonNull TextView tvAppointment, @NonNull TextView tvDesc, @NonNull TextView tvDetails,
      @NonNull TextView tvHold, @NonNull TextView tvPeople, @NonNull TextView tvShare,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flow = flow;
    this.ivCover = ivCover;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.tvAppointment = tvAppointment;
    this.tvDesc = tvDesc;
    this.tvDetails = tvDetails;
    this.tvHold = tvHold;
    this.tvPeople = tvPeople;
    this.tvShare = tvShare;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root itself rather than the parent,
    // so bind sees the right view. Attaching is then done by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_active, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActiveBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break out of this block leaves id naming the first
    // view not found.
    missingId: {
      id = R.id.flow;
      // findViewById's generic return is cast to the declared type, so a view of another class
      // under this id throws ClassCastException.
      FlowLayout flow = rootView.findViewById(id);
      if (flow == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAppointment;
      TextView tvAppointment = rootView.findViewById(id);
      if (tvAppointment == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvDetails;
      TextView tvDetails = rootView.findViewById(id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tvHold;
      TextView tvHold = rootView.findViewById(id);
      if (tvHold == null) {
        break missingId;
      }

      id = R.id.tvPeople;
      TextView tvPeople = rootView.findViewById(id);
      if (tvPeople == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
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

      // The root must be a LinearLayout; any other view type fails this cast.
      return new ActivityActiveBinding((LinearLayout) rootView, flow, ivCover, recyclerView,
          toolbar, tvAppointment, tvDesc, tvDetails, tvHold, tvPeople, tvShare, tvTime, tvTitle);
    }
    // getResourceName gives the full "package:id/name" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException at bind time rather than later, when a
    // field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
