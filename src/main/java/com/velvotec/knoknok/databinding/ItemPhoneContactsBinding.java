/*
 * Holds typed references to the item_phone_contacts layout: a LinearLayout root with tvInvite and
 * tvName. inflate builds the tree and calls bind, which checks both ids in order and throws naming
 * the first one missing.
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

public final class ItemPhoneContactsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvInvite;

  @NonNull
  public final TextView tvName;

  private ItemPhoneContactsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvInvite,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvInvite = tvInvite;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhoneContactsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and its layout_ attributes have no container
    // to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhoneContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching goes through addView, not the inflater, and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_phone_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhoneContactsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If tvInvite is absent, the block ends here and the message names id/tvInvite without
      // checking tvName.
      id = R.id.tvInvite;
      TextView tvInvite = (TextView) rootView.findViewById(id);
      if (tvInvite == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemPhoneContactsBinding((LinearLayout) rootView, tvInvite, tvName);
    }
    // getResourceName gives the package:type/entry form of id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
