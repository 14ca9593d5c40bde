/*
 * Exposes the evaluate_view layout as typed fields: a LinearLayout root with five ImageViews,
 * ivAwful to ivGreat, and five TextViews, tvAwful to tvGreat. The inflate overloads build the view
 * tree and hand its root to bind. bind resolves all ten children, images first and texts second,
 * and constructs the binding only if none is missing. The first absent id stops bind with a
 * NullPointerException carrying that view's resource name, so later ids are not checked.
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

public final class EvaluateViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAwful;

  @NonNull
  public final ImageView ivBad;

  @NonNull
  public final ImageView ivFine;

  @NonNull
  public final ImageView ivGood;

  @NonNull
  public final ImageView ivGreat;

  @NonNull
  public final TextView tvAwful;

  @NonNull
  public final TextView tvBad;

  @NonNull
  public final TextView tvFine;

  @NonNull
  public final TextView tvGood;

  @NonNull
  public final TextView tvGreat;

  /**
   * Takes the ten children in the same order bind finds them; only bind calls it, after its null
   * checks.
   */
  private EvaluateViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAwful,
      @NonNull ImageView ivBad, @NonNull ImageView ivFine, @NonNull ImageView ivGood,
      @NonNull ImageView ivGreat, @NonNull TextView tvAwful, @NonNull TextView tvBad,
      @NonNull TextView tvFine, @NonNull TextView tvGood, @NonNull TextView tvGreat) {
    this.rootView = rootView;
    this.ivAwful = ivAwful;
    this.ivBad = ivBad;
    this.ivFine = ivFine;
    this.ivGood = ivGood;
    this.ivGreat = ivGreat;
    this.tvAwful = tvAwful;
    this.tvBad = tvBad;
    this.tvFine = tvFine;
    this.tvGood = tvGood;
    this.tvGreat = tvGreat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvaluateViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the root detached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvaluateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater set layout params on root, while false keeps it unattached;
    // addView below attaches it only on request.
    View root = inflater.inflate(R.layout.evaluate_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvaluateViewBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivAwful;
      ImageView ivAwful = rootView.findViewById(id);
      if (ivAwful == null) {
        break missingId;
      }

      id = R.id.ivBad;
      ImageView ivBad = rootView.findViewById(id);
      if (ivBad == null) {
        break missingId;
      }

      id = R.id.ivFine;
      ImageView ivFine = rootView.findViewById(id);
      if (ivFine == null) {
        break missingId;
      }

      id = R.id.ivGood;
      ImageView ivGood = rootView.findViewById(id);
      if (ivGood == null) {
        break missingId;
      }

      id = R.id.ivGreat;
      ImageView ivGreat = rootView.findViewById(id);
      if (ivGreat == null) {
        break missingId;
      }

      // The text views are checked after all five images, so if ivGood and tvAwful are both
      // absent, the message names ivGood.
      id = R.id.tvAwful;
      TextView tvAwful = rootView.findViewById(id);
      if (tvAwful == null) {
        break missingId;
      }

      id = R.id.tvBad;
      TextView tvBad = rootView.findViewById(id);
      if (tvBad == null) {
        break missingId;
      }

      id = R.id.tvFine;
      TextView tvFine = rootView.findViewById(id);
      if (tvFine == null) {
        break missingId;
      }

      id = R.id.tvGood;
      TextView tvGood = rootView.findViewById(id);
      if (tvGood == null) {
        break missingId;
      }

      id = R.id.tvGreat;
      TextView tvGreat = rootView.findViewById(id);
      if (tvGreat == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; otherwise ClassCastException is
      // thrown instead of the missing-view exception.
      return new EvaluateViewBinding((LinearLayout) rootView, ivAwful, ivBad, ivFine, ivGood,
          ivGreat, tvAwful, tvBad, tvFine, tvGood, tvGreat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
