/*
 * Holds typed references to the views of the item_address_book_party_invite layout: a round avatar
 * and two TextViews under a LinearLayout root. Both inflate overloads end in bind, which finds the
 * three children by id in a fixed order and passes them to the private constructor. A missing id
 * stops bind with a NullPointerException naming the first one absent, so no binding with a null
 * field is ever returned.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemAddressBookPartyInviteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final TextView tvInvite;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so instances come only from bind once all three views were found.
   */
  private ItemAddressBookPartyInviteBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull TextView tvInvite, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvInvite = tvInvite;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so no container layout params apply until the caller attaches
   * getRoot().
   */
  @NonNull
  public static ItemAddressBookPartyInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressBookPartyInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; attachToParent true with a null parent throws
    // NullPointerException in addView.
    View root = inflater.inflate(R.layout.item_address_book_party_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById returns the first matching view in rootView's subtree; checks run ivAvatar,
   * tvInvite, tvName, so with several ids missing the exception names the earliest.
   */
  @NonNull
  public static ItemAddressBookPartyInviteBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.ivAvatar;
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvInvite;
      TextView tvInvite = rootView.findViewById(id);
      if (tvInvite == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ItemAddressBookPartyInviteBinding((LinearLayout) rootView, ivAvatar, tvInvite,
          tvName);
    }
    // Maps the id to its resource name, e.g. one ending in id/tvInvite, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
