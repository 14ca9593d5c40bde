/*
 * Binds the activity_withdraw_record_details layout: an image view, a toolbar and seven text views
 * under a RelativeLayout root. inflate creates the tree and passes it to bind, which looks up the
 * children one by one. It constructs the binding once all are found, or throws a
 * NullPointerException naming the first missing id. The root field is not looked up by id: bind
 * uses the passed view itself, so root and getRoot() return the same object.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;

public final class ActivityWithdrawRecordDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivStatus;

  /**
   * Always the same object as rootView, since bind passes the one cast view to both constructor
   * parameters.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBean;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvToTime;

  @NonNull
  public final TextView tvToTimeString;

  @NonNull
  public final TextView tvType;

  /**
   * Reached only from bind, with every argument already found or cast.
   */
  private ActivityWithdrawRecordDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivStatus, @NonNull RelativeLayout root, @NonNull Toolbar toolbar,
      @NonNull TextView tvBean, @NonNull TextView tvMoney, @NonNull TextView tvStatus,
      @NonNull TextView tvTime, @NonNull TextView tvToTime, @NonNull TextView tvToTimeString,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.root = root;
    this.toolbar = toolbar;
    this.tvBean = tvBean;
    this.tvMoney = tvMoney;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvToTime = tvToTime;
    this.tvToTimeString = tvToTimeString;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawRecordDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawRecordDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is left to addView, so bind receives the
    // inflated root.
    View root = inflater.inflate(R.layout.activity_withdraw_record_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawRecordDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // ivStatus is searched before the root is cast, so a missing ivStatus is reported even when
      // the root has the wrong type.
      id = R.id.ivStatus;
      ImageView ivStatus = rootView.findViewById(id);
      if (ivStatus == null) {
        break missingId;
      }

      // No lookup here: the cast itself gives the field. If the root is not a RelativeLayout, it
      // throws ClassCastException before the toolbar is searched.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvBean;
      TextView tvBean = rootView.findViewById(id);
      if (tvBean == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // tvToTime and tvToTimeString are separate ids, and each must be present for bind to
      // succeed.
      id = R.id.tvToTime;
      TextView tvToTime = rootView.findViewById(id);
      if (tvToTime == null) {
        break missingId;
      }

      id = R.id.tvToTimeString;
      TextView tvToTimeString = rootView.findViewById(id);
      if (tvToTimeString == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // rootView is cast again and passed twice: once as the private rootView and once as the
      // public root field.
      return new ActivityWithdrawRecordDetailsBinding((RelativeLayout) rootView, ivStatus, root,
          toolbar, tvBean, tvMoney, tvStatus, tvTime, tvToTime, tvToTimeString, tvType);
    }
    // For example, with every view present except tvType, id holds R.id.tvType and its full
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
