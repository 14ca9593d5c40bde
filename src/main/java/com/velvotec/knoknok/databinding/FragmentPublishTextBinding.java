/*
 * Binds the fragment_publish_text layout into a holder of an EditText, six image views and an
 * inner RelativeLayout, plus the RelativeLayout root, which is exposed through both getRoot and
 * the root field. inflate builds the tree, and bind fills the fields by id in a fixed order. The
 * first missing id ends binding with a NullPointerException carrying its resource name.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;

public final class FragmentPublishTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edit;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg1;

  @NonNull
  public final ImageView ivBg2;

  @NonNull
  public final ImageView ivBg3;

  @NonNull
  public final ImageView ivBg4;

  @NonNull
  public final ImageView ivTake;

  @NonNull
  public final RelativeLayout rlBg;

  /**
   * Not a separate view: bind assigns the cast root, so root == getRoot().
   */
  @NonNull
  public final RelativeLayout root;

  private FragmentPublishTextBinding(@NonNull RelativeLayout rootView, @NonNull EditText edit,
      @NonNull ImageView ivBack, @NonNull ImageView ivBg1, @NonNull ImageView ivBg2,
      @NonNull ImageView ivBg3, @NonNull ImageView ivBg4, @NonNull ImageView ivTake,
      @NonNull RelativeLayout rlBg, @NonNull RelativeLayout root) {
    this.rootView = rootView;
    this.edit = edit;
    this.ivBack = ivBack;
    this.ivBg1 = ivBg1;
    this.ivBg2 = ivBg2;
    this.ivBg3 = ivBg3;
    this.ivBg4 = ivBg4;
    this.ivTake = ivTake;
    this.rlBg = rlBg;
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPublishTextBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes have nothing to be resolved against, so
    // LayoutInflater drops them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPublishTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_publish_text, parent, false);
    // Added by hand after inflating with attachToRoot false; passing true with a null parent fails
    // with NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPublishTextBinding bind(@NonNull View rootView) {
    int id;
    // Eight lookups, from edit through rlBg; ivBg1 to ivBg4 each need their own id, and any one
    // that is absent stops binding at that point with id naming it.
    missingId: {
      id = R.id.edit;
      EditText edit = rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBg1;
      ImageView ivBg1 = rootView.findViewById(id);
      if (ivBg1 == null) {
        break missingId;
      }

      id = R.id.ivBg2;
      ImageView ivBg2 = rootView.findViewById(id);
      if (ivBg2 == null) {
        break missingId;
      }

      id = R.id.ivBg3;
      ImageView ivBg3 = rootView.findViewById(id);
      if (ivBg3 == null) {
        break missingId;
      }

      id = R.id.ivBg4;
      ImageView ivBg4 = rootView.findViewById(id);
      if (ivBg4 == null) {
        break missingId;
      }

      id = R.id.ivTake;
      ImageView ivTake = rootView.findViewById(id);
      if (ivTake == null) {
        break missingId;
      }

      id = R.id.rlBg;
      RelativeLayout rlBg = rootView.findViewById(id);
      if (rlBg == null) {
        break missingId;
      }

      // The root is taken by cast, not by id, so it needs no null check; a root that is not a
      // RelativeLayout throws ClassCastException instead.
      RelativeLayout root = (RelativeLayout) rootView;

      return new FragmentPublishTextBinding((RelativeLayout) rootView, edit, ivBack, ivBg1, ivBg2,
          ivBg3, ivBg4, ivTake, rlBg, root);
    }
    // getResourceName yields the package:type/entry form of id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
