/*
 * Binds the dialog_party_chat_report layout, a LinearLayout of six TextViews: tvCancel and five
 * others named tvAd, tvDeceive, tvFuck, tvPhoto and tvSex. inflate creates the tree and delegates
 * to bind. bind resolves each id within the root's subtree and constructs the binding only when
 * every one is present, so each public field is non-null once built.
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

public final class DialogPartyChatReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAd;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDeceive;

  @NonNull
  public final TextView tvFuck;

  @NonNull
  public final TextView tvPhoto;

  @NonNull
  public final TextView tvSex;

  private DialogPartyChatReportBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAd,
      @NonNull TextView tvCancel, @NonNull TextView tvDeceive, @NonNull TextView tvFuck,
      @NonNull TextView tvPhoto, @NonNull TextView tvSex) {
    this.rootView = rootView;
    this.tvAd = tvAd;
    this.tvCancel = tvCancel;
    this.tvDeceive = tvDeceive;
    this.tvFuck = tvFuck;
    this.tvPhoto = tvPhoto;
    this.tvSex = tvSex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPartyChatReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPartyChatReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. When attachToParent is set, the view is
    // added explicitly and parent must not be null.
    View root = inflater.inflate(R.layout.dialog_party_chat_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPartyChatReportBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // The checks run in field order, and the first null breaks out with id still holding that
    // lookup's value. For example, if only tvPhoto is missing, the four earlier lookups succeed
    // and the error reports "<package>:id/tvPhoto"; tvSex is never looked up.
    missingId: {
      id = R.id.tvAd;
      TextView tvAd = rootView.findViewById(id);
      if (tvAd == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvDeceive;
      TextView tvDeceive = rootView.findViewById(id);
      if (tvDeceive == null) {
        break missingId;
      }

      id = R.id.tvFuck;
      TextView tvFuck = rootView.findViewById(id);
      if (tvFuck == null) {
        break missingId;
      }

      id = R.id.tvPhoto;
      TextView tvPhoto = rootView.findViewById(id);
      if (tvPhoto == null) {
        break missingId;
      }

      id = R.id.tvSex;
      TextView tvSex = rootView.findViewById(id);
      if (tvSex == null) {
        break missingId;
      }

      // All six views are confirmed present at this point. The root is cast to LinearLayout, which
      // throws ClassCastException if the layout's top element is of another type.
      return new DialogPartyChatReportBinding((LinearLayout) rootView, tvAd, tvCancel, tvDeceive,
          tvFuck, tvPhoto, tvSex);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
