/*
 * Wraps the dialog_open_vip layout, whose root is a LinearLayout, and keeps direct references to
 * its banner, next button, recycleView list and cancel text so callers need not look them up
 * again. Instances come only from bind, either called on an existing view or reached through
 * inflate, which builds the view tree first. bind checks each required child and throws if one is
 * absent. Once built, the object exposes the views as final fields and the root through getRoot.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;
import com.youth.banner.Banner;

public final class DialogOpenVipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TextView tvCancel;

  private DialogOpenVipBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull AppCompatButton btnNext, @NonNull RecyclerView recycleView,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.banner = banner;
    this.btnNext = btnNext;
    this.recycleView = recycleView;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOpenVipBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent there is nothing to turn the root's XML layout_* attributes into
    // LayoutParams, so they are dropped. Use the three-argument form when that sizing matters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOpenVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so it can build LayoutParams from the root's XML, but attachToRoot
    // stays false and the view is added by hand below. Because of this, the returned view is
    // always the layout root and not the parent. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.dialog_open_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOpenVipBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btnNext;
      AppCompatButton btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recycleView = rootView.findViewById(id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      return new DialogOpenVipBinding((LinearLayout) rootView, banner, btnNext, recycleView,
          tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
