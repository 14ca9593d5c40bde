/*
 * Binds the activity_dynamic layout, whose root is a RelativeLayout, to fourteen typed child
 * views. These include a CircleImageView avatar, a BaseSwipeRefreshLayout around a RecyclerView, a
 * Toolbar and several image, text and layout views. inflate creates the view tree and then
 * delegates to bind. bind fetches each child in a fixed order and stops at the first one that is
 * absent, so the exception message always names one id even when several are missing. All fields
 * are final and non-null once construction succeeds.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;
import com.velvotec.knoknok.widget.BaseSwipeRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityDynamicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivNotify;

  @NonNull
  public final LinearLayout llNoPublish;

  @NonNull
  public final LinearLayout llUnread;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final BaseSwipeRefreshLayout refresh;

  @NonNull
  public final RelativeLayout rlPublish;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvEmptyTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnRead;

  /**
   * Only bind calls this constructor, and only after every argument has been checked for null, so
   * each public field can be used without a null check.
   */
  private ActivityDynamicBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivEmpty, @NonNull ImageView ivNotify,
      @NonNull LinearLayout llNoPublish, @NonNull LinearLayout llUnread,
      @NonNull RecyclerView recyclerView, @NonNull BaseSwipeRefreshLayout refresh,
      @NonNull RelativeLayout rlPublish, @NonNull Toolbar toolbar, @NonNull TextView tvBtn,
      @NonNull TextView tvEmpty, @NonNull TextView tvEmptyTip, @NonNull TextView tvTitle,
      @NonNull TextView tvUnRead) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivEmpty = ivEmpty;
    this.ivNotify = ivNotify;
    this.llNoPublish = llNoPublish;
    this.llUnread = llUnread;
    this.recyclerView = recyclerView;
    this.refresh = refresh;
    this.rlPublish = rlPublish;
    this.toolbar = toolbar;
    this.tvBtn = tvBtn;
    this.tvEmpty = tvEmpty;
    this.tvEmptyTip = tvEmptyTip;
    this.tvTitle = tvTitle;
    this.tvUnRead = tvUnRead;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that was passed to bind, for use as the activity's content
    // view.
    return rootView;
  }

  @NonNull
  public static ActivityDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive LayoutParams; the view is attached below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDynamicBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one leaves the block with its id.
    int id;
    // The order of the id assignments sets which name is reported. If tvEmpty and tvTitle are both
    // absent, the loop breaks at tvEmpty first, and tvTitle is never looked up.
    missingId: {
      id = R.id.ivAvatar;
      // findViewById searches the root and its descendants and returns the first match it finds.
      // If the layout reuses an id, this field gets whichever view is found first.
      CircleImageView ivAvatar = (CircleImageView) rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivEmpty;
      ImageView ivEmpty = (ImageView) rootView.findViewById(id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.ivNotify;
      ImageView ivNotify = (ImageView) rootView.findViewById(id);
      if (ivNotify == null) {
        break missingId;
      }

      id = R.id.llNoPublish;
      LinearLayout llNoPublish = (LinearLayout) rootView.findViewById(id);
      if (llNoPublish == null) {
        break missingId;
      }

      id = R.id.llUnread;
      LinearLayout llUnread = (LinearLayout) rootView.findViewById(id);
      if (llUnread == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh;
      // The cast ties this id to the project's own BaseSwipeRefreshLayout class. If the layout
      // declares a different class under this id, a ClassCastException is thrown rather than the
      // missing-view exception.
      BaseSwipeRefreshLayout refresh = (BaseSwipeRefreshLayout) rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rlPublish;
      RelativeLayout rlPublish = (RelativeLayout) rootView.findViewById(id);
      if (rlPublish == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvBtn;
      TextView tvBtn = (TextView) rootView.findViewById(id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = (TextView) rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvEmptyTip;
      TextView tvEmptyTip = (TextView) rootView.findViewById(id);
      if (tvEmptyTip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUnRead;
      TextView tvUnRead = (TextView) rootView.findViewById(id);
      if (tvUnRead == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout at the top of the layout. The arguments follow the
      // constructor's parameter order, which is alphabetical by field name.
      return new ActivityDynamicBinding((RelativeLayout) rootView, ivAvatar, ivEmpty, ivNotify,
          llNoPublish, llUnread, recyclerView, refresh, rlPublish, toolbar, tvBtn, tvEmpty,
          tvEmptyTip, tvTitle, tvUnRead);
    }
    // Reached only through a break, when id still holds the resource id of the first view whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
