/*
 * Binds the activity_create_party layout, rooted at a RelativeLayout, to five final typed fields,
 * including a SurfaceView and a FlexboxLayout. inflate builds the tree and hands its root to bind,
 * which checks every child by id before constructing the binding.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.velvotec.knoknok.R;

public final class ActivityCreatePartyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnOpen;

  @NonNull
  public final EditText etNickname;

  @NonNull
  public final FlexboxLayout flexbox;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final SurfaceView surfaceView;

  /**
   * Reached only from bind, once all five children have been found.
   */
  private ActivityCreatePartyBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnOpen, @NonNull EditText etNickname,
      @NonNull FlexboxLayout flexbox, @NonNull ImageView ivBack,
      @NonNull SurfaceView surfaceView) {
    this.rootView = rootView;
    this.btnOpen = btnOpen;
    this.etNickname = etNickname;
    this.flexbox = flexbox;
    this.ivBack = ivBack;
    this.surfaceView = surfaceView;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreatePartyBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without layout params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreatePartyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView and not by the inflater, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_create_party, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreatePartyBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnOpen;
      AppCompatButton btnOpen = rootView.findViewById(id);
      if (btnOpen == null) {
        break missingId;
      }

      // The layout ids here use underscores, et_nickname and iv_back, while the fields are camel
      // case; renaming either id in the layout must be matched in these lookups.
      id = R.id.et_nickname;
      EditText etNickname = rootView.findViewById(id);
      if (etNickname == null) {
        break missingId;
      }

      id = R.id.flexbox;
      FlexboxLayout flexbox = rootView.findViewById(id);
      if (flexbox == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      // Checked last, so it is reported only when every earlier view exists.
      id = R.id.surfaceView;
      SurfaceView surfaceView = rootView.findViewById(id);
      if (surfaceView == null) {
        break missingId;
      }

      return new ActivityCreatePartyBinding((RelativeLayout) rootView, btnOpen, etNickname, flexbox,
          ivBack, surfaceView);
    }
    // Only a break reaches this; id then holds the id of the first absent view, which is turned
    // into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
