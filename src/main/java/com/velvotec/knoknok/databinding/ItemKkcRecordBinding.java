/*
 * Inflates or wraps the item_kkc_record layout and exposes an icon ImageView and four TextViews,
 * tvKKC, status, time and title, under a root LinearLayout. Both inflate overloads end in bind.
 * bind resolves all five ids in field order and builds the binding only if each one is found;
 * otherwise it throws with the name of the first missing id.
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

public final class ItemKkcRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvKKC;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ItemKkcRecordBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull TextView tvKKC, @NonNull TextView tvStatus, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvKKC = tvKKC;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKkcRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent produces a root with no layout params and leaves it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKkcRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root params for that parent while still
    // returning the root itself.
    View root = inflater.inflate(R.layout.item_kkc_record, parent, false);
    // When true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKkcRecordBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so after a break id names the first view that came back
    // null; ivIcon is checked first and tvTitle last.
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      // The TextView is looked up by R.id.tvKKC and kept under the same name.
      id = R.id.tvKKC;
      TextView tvKKC = rootView.findViewById(id);
      if (tvKKC == null) {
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

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every lookup passed, so all five fields are non-null; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new ItemKkcRecordBinding((LinearLayout) rootView, ivIcon, tvKKC, tvStatus, tvTime,
          tvTitle);
    }
    // getResourceName makes the missing id readable, for example "<package>:id/tvStatus" when only
    // the status view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
