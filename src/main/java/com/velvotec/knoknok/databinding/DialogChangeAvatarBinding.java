/*
 * Exposes the dialog_change_avatar layout through a RelativeLayout root, an AppCompatButton, a
 * CircleImageView, a RecyclerView and a plain View. inflate creates the tree and passes it to
 * bind, and bind can also wrap a tree inflated elsewhere. bind resolves btnNext, ivAvatar,
 * recycleView and view in turn, and builds the binding only when all four are non-null.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DialogChangeAvatarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final RecyclerView recycleView;

  /**
   * Typed only as View, so any widget carrying this id is accepted without a class check.
   */
  @NonNull
  public final View view;

  private DialogChangeAvatarBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnNext, @NonNull CircleImageView ivAvatar,
      @NonNull RecyclerView recycleView, @NonNull View view) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.ivAvatar = ivAvatar;
    this.recycleView = recycleView;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached from any parent, so the root carries no parent-derived layout params.
   */
  @NonNull
  public static DialogChangeAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only supplies layout params, and addView below
    // performs the attachment. attachToParent true with a null parent throws NullPointerException
    // in addView.
    View root = inflater.inflate(R.layout.dialog_change_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeAvatarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnNext;
      AppCompatButton btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.recycleView;
      // Assigning to RecyclerView casts the result, so a view with this id that is not a
      // RecyclerView throws ClassCastException.
      RecyclerView recycleView = rootView.findViewById(id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // Succeeds only when the root is a RelativeLayout; another root class fails the cast.
      return new DialogChangeAvatarBinding((RelativeLayout) rootView, btnNext, ivAvatar,
          recycleView, view);
    }
    // When the first three lookups pass and view is absent, id is R.id.view, and its resource name
    // is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
