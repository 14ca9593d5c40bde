/*
 * Holds typed references to the dynamic_item_bottom layout: a LinearLayout root containing two
 * ImageViews, two nested LinearLayouts, a RecyclerView and two TextViews. The inflate overloads
 * create this tree and pass its root to bind. bind resolves the seven children by id in a fixed
 * order and constructs the binding only when all are present. A missing child ends bind with a
 * NullPointerException whose message carries that child's resource name. The fields never change
 * once the private constructor sets them.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;

public final class DynamicItemBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivLike;

  /**
   * A nested LinearLayout found by id, separate from the root returned by getRoot.
   */
  @NonNull
  public final LinearLayout llAllComment;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCheckComment;

  @NonNull
  public final TextView tvTime;

  private DynamicItemBottomBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivComment,
      @NonNull ImageView ivLike, @NonNull LinearLayout llAllComment,
      @NonNull LinearLayout llComment, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvCheckComment, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivComment = ivComment;
    this.ivLike = ivLike;
    this.llAllComment = llAllComment;
    this.llComment = llComment;
    this.recyclerView = recyclerView;
    this.tvCheckComment = tvCheckComment;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicItemBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null as parent means no layout params are derived from a container; the caller must
    // add getRoot to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicItemBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build layout params. Attaching is deferred to addView so
    // that root stays the layout root that bind expects.
    View root = inflater.inflate(R.layout.dynamic_item_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicItemBottomBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivComment;
      ImageView ivComment = rootView.findViewById(id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.ivLike;
      ImageView ivLike = rootView.findViewById(id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.llAllComment;
      LinearLayout llAllComment = rootView.findViewById(id);
      if (llAllComment == null) {
        break missingId;
      }

      id = R.id.llComment;
      LinearLayout llComment = rootView.findViewById(id);
      if (llComment == null) {
        break missingId;
      }

      // Like every lookup here, this searches the whole tree under rootView and returns the first
      // view with the id.
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvCheckComment;
      TextView tvCheckComment = rootView.findViewById(id);
      if (tvCheckComment == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new DynamicItemBottomBinding((LinearLayout) rootView, ivComment, ivLike, llAllComment,
          llComment, recyclerView, tvCheckComment, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
