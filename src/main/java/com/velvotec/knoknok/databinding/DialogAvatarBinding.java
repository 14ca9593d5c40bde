/*
 * Binds the dialog_avatar layout to five typed views under a LinearLayout root. The views are two
 * AppCompatButtons, a CardView, a CircleImageView and an ImageView. The two inflate overloads
 * share one path: the no-parent form calls the full form, which inflates, optionally attaches and
 * then calls bind. bind searches the tree for each id in field order and either constructs a
 * binding holding all five views or throws. A returned binding therefore has every field set.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Immutable after construction: the fields are final and point into the view tree passed to bind.
 */
public final class DialogAvatarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnAvatar;

  @NonNull
  public final AppCompatButton btnFrame;

  @NonNull
  public final CardView cardSave;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivAvatarFrame;

  private DialogAvatarBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnAvatar,
      @NonNull AppCompatButton btnFrame, @NonNull CardView cardSave,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivAvatarFrame) {
    this.rootView = rootView;
    this.btnAvatar = btnAvatar;
    this.btnFrame = btnFrame;
    this.cardSave = cardSave;
    this.ivAvatar = ivAvatar;
    this.ivAvatarFrame = ivAvatarFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with a null parent and no attachment.
   */
  @NonNull
  public static DialogAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false applies the parent's layout params while
    // keeping control of attachment here. If attachToParent is true, parent must not be null,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.dialog_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAvatarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnAvatar;
      AppCompatButton btnAvatar = rootView.findViewById(id);
      if (btnAvatar == null) {
        break missingId;
      }

      id = R.id.btnFrame;
      AppCompatButton btnFrame = rootView.findViewById(id);
      if (btnFrame == null) {
        break missingId;
      }

      id = R.id.cardSave;
      // The lookup result is cast to CardView; a matching id on a view of another class throws
      // ClassCastException instead of being reported as missing.
      CardView cardSave = rootView.findViewById(id);
      if (cardSave == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivAvatarFrame;
      // ivAvatarFrame only needs to be an ImageView, so any ImageView subclass with this id
      // satisfies the cast.
      ImageView ivAvatarFrame = rootView.findViewById(id);
      if (ivAvatarFrame == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout; the five children may sit at any depth below it.
      return new DialogAvatarBinding((LinearLayout) rootView, btnAvatar, btnFrame, cardSave,
          ivAvatar, ivAvatarFrame);
    }
    // If btnAvatar and btnFrame are present but cardSave is absent, id is R.id.cardSave. That is
    // the only id reported, even when later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
