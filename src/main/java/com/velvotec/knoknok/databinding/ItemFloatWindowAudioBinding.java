/*
 * Inflates or wraps the item_float_window_audio layout and hands back its root LinearLayout and
 * the avatar CircleImageView. Both inflate overloads end in bind, which finds the avatar by id and
 * throws if it is missing, so every instance holds non-null views.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;
import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemFloatWindowAudioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  private ItemFloatWindowAudioBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivAvatar) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFloatWindowAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFloatWindowAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params built for that container. Attaching
    // is done by hand below, so the inflated root is returned rather than the parent.
    View root = inflater.inflate(R.layout.item_float_window_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFloatWindowAudioBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block to the error path. A successful one returns from
    // inside the block and never reaches the throw.
    missingId: {
      id = R.id.ivAvatar;
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      return new ItemFloatWindowAudioBinding((LinearLayout) rootView, ivAvatar);
    }
    // This is reached only after a break, and id still holds the avatar id. getResourceName turns
    // it into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
