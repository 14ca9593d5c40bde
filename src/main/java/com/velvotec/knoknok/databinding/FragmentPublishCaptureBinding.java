/*
 * Binds the fragment_publish_capture layout. bind finds three image views, a PublishRecordView and
 * a CameraX PreviewView by id, and exposes the RelativeLayout root through both getRoot and the
 * public root field. Construction runs only through inflate or bind, and any missing id aborts
 * with a NullPointerException that names it.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;
import com.velvotec.knoknok.widget.PublishRecordView;

public final class FragmentPublishCaptureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFlashlight;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final PublishRecordView ivTake;

  @NonNull
  public final PreviewView previewView;

  /**
   * Same object as the one getRoot returns; bind does not search for it but casts the root view.
   */
  @NonNull
  public final RelativeLayout root;

  private FragmentPublishCaptureBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivFlashlight, @NonNull ImageView ivSwitch,
      @NonNull PublishRecordView ivTake, @NonNull PreviewView previewView,
      @NonNull RelativeLayout root) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivFlashlight = ivFlashlight;
    this.ivSwitch = ivSwitch;
    this.ivTake = ivTake;
    this.previewView = previewView;
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPublishCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPublishCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout root; with true,
    // LayoutInflater would return parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_publish_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPublishCaptureBinding bind(@NonNull View rootView) {
    int id;
    // The five lookups run in declaration order and stop at the first null; id keeps that view's
    // id for the error below.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivFlashlight;
      ImageView ivFlashlight = rootView.findViewById(id);
      if (ivFlashlight == null) {
        break missingId;
      }

      id = R.id.ivSwitch;
      ImageView ivSwitch = rootView.findViewById(id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.ivTake;
      PublishRecordView ivTake = rootView.findViewById(id);
      if (ivTake == null) {
        break missingId;
      }

      id = R.id.previewView;
      PreviewView previewView = rootView.findViewById(id);
      if (previewView == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after all five child
      // lookups have succeeded.
      RelativeLayout root = (RelativeLayout) rootView;

      return new FragmentPublishCaptureBinding((RelativeLayout) rootView, ivBack, ivFlashlight,
          ivSwitch, ivTake, previewView, root);
    }
    // Only reached by a break, so id is always the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
