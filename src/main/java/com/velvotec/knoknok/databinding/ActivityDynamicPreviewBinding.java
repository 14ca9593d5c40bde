/*
 * Binds the activity_dynamic_preview layout, rooted in a FrameLayout, to twelve typed children.
 * These include an EditText, a cover image, a DynamicVideoView and several containers for save,
 * confirm and interaction controls. inflate creates the tree and hands it to bind. bind looks up
 * each id in a set order and builds the holder only if all are found; otherwise it throws, naming
 * the first absent one.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;
import com.velvotec.knoknok.widget.DynamicVideoView;

/**
 * Instances exist only through bind, and every public field is a non-null child of the FrameLayout
 * returned by getRoot.
 */
public final class ActivityDynamicPreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText edit;

  @NonNull
  public final ImageView ivAllow;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final LinearLayout llAllowInteraction;

  @NonNull
  public final LinearLayout llSave;

  @NonNull
  public final LinearLayout llSure;

  @NonNull
  public final RelativeLayout rlImageSave;

  @NonNull
  public final RelativeLayout rlUsername;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvUserName;

  /**
   * Typed as the project's own DynamicVideoView. The element under R.id.videoView must be that
   * class or a subclass, or the cast in bind throws.
   */
  @NonNull
  public final DynamicVideoView videoView;

  /**
   * Stores references only; the views stay owned by the inflated tree, and the holder has no logic
   * of its own.
   */
  private ActivityDynamicPreviewBinding(@NonNull FrameLayout rootView, @NonNull EditText edit,
      @NonNull ImageView ivAllow, @NonNull ImageView ivBack, @NonNull ImageView ivCover,
      @NonNull LinearLayout llAllowInteraction, @NonNull LinearLayout llSave,
      @NonNull LinearLayout llSure, @NonNull RelativeLayout rlImageSave,
      @NonNull RelativeLayout rlUsername, @NonNull TextView tvSave, @NonNull TextView tvUserName,
      @NonNull DynamicVideoView videoView) {
    this.rootView = rootView;
    this.edit = edit;
    this.ivAllow = ivAllow;
    this.ivBack = ivBack;
    this.ivCover = ivCover;
    this.llAllowInteraction = llAllowInteraction;
    this.llSave = llSave;
    this.llSure = llSure;
    this.rlImageSave = rlImageSave;
    this.rlUsername = rlUsername;
    this.tvSave = tvSave;
    this.tvUserName = tvUserName;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // The root is a FrameLayout, so the children listed here can overlap one another within it.
    return rootView;
  }

  @NonNull
  public static ActivityDynamicPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDynamicPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater compute LayoutParams for the root, while attach set to
    // false defers adding it until the check below.
    View root = inflater.inflate(R.layout.activity_dynamic_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDynamicPreviewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one leaves the block with its id.
    int id;
    // The lookup order is fixed: edit first and videoView last. If both edit and ivCover are
    // missing, the message names edit, because the block breaks before ivCover is looked up.
    missingId: {
      id = R.id.edit;
      // Cast to EditText; a view of another type under this id throws ClassCastException before
      // the null check can run.
      EditText edit = (EditText) rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.ivAllow;
      ImageView ivAllow = (ImageView) rootView.findViewById(id);
      if (ivAllow == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ImageView ivCover = (ImageView) rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.llAllowInteraction;
      LinearLayout llAllowInteraction = (LinearLayout) rootView.findViewById(id);
      if (llAllowInteraction == null) {
        break missingId;
      }

      id = R.id.llSave;
      LinearLayout llSave = (LinearLayout) rootView.findViewById(id);
      if (llSave == null) {
        break missingId;
      }

      id = R.id.llSure;
      LinearLayout llSure = (LinearLayout) rootView.findViewById(id);
      if (llSure == null) {
        break missingId;
      }

      id = R.id.rlImageSave;
      RelativeLayout rlImageSave = (RelativeLayout) rootView.findViewById(id);
      if (rlImageSave == null) {
        break missingId;
      }

      id = R.id.rlUsername;
      RelativeLayout rlUsername = (RelativeLayout) rootView.findViewById(id);
      if (rlUsername == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = (TextView) rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = (TextView) rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.videoView;
      // The last lookup; reaching the return means all twelve children were found.
      DynamicVideoView videoView = (DynamicVideoView) rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // The root cast to FrameLayout is the only check on the root's type; a different root
      // element fails here, after all child lookups have passed.
      return new ActivityDynamicPreviewBinding((FrameLayout) rootView, edit, ivAllow, ivBack,
          ivCover, llAllowInteraction, llSave, llSure, rlImageSave, rlUsername, tvSave, tvUserName,
          videoView);
    }
    // getResourceName turns the int id back into its package:type/entry string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
