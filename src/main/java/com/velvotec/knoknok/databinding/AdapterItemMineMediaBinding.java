/*
 * Binds the mine-media item layout to typed references for its add icon, rounded image and
 * RelativeLayout root. Callers get an instance from inflate, which inflates the layout and defers
 * to bind, or from bind on an existing view; bind throws if a child id is absent.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class AdapterItemMineMediaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final RelativeLayout root;

  private AdapterItemMineMediaBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAdd,
      @NonNull RoundedImageView ivAvatar, @NonNull RelativeLayout root) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivAvatar = ivAvatar;
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemMineMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemMineMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_item_mine_media, parent, false);
    if (attachToParent) {
      // Attaching is done here rather than by the inflater, and parent must be non-null on this
      // path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemMineMediaBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If ivAdd is present but ivAvatar is not, the block exits with id equal to R.id.ivAvatar.
    missingId: {
      id = R.id.ivAdd;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      RoundedImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      RelativeLayout root = (RelativeLayout) rootView;

      // rootView is passed twice: once as the private root for getRoot and once as the public root
      // field.
      return new AdapterItemMineMediaBinding((RelativeLayout) rootView, ivAdd, ivAvatar, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
