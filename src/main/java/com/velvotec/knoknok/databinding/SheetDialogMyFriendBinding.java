/*
 * Wraps the sheet_dialog_my_friend layout, whose RelativeLayout root holds one RecyclerView that
 * bind must find. inflate creates the tree and calls bind, or a caller binds an existing root
 * directly. Either way, a missing recycleView stops construction with an exception naming its id.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;

public final class SheetDialogMyFriendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recycleView;

  private SheetDialogMyFriendBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recycleView) {
    this.rootView = rootView;
    this.recycleView = recycleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetDialogMyFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetDialogMyFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sheet_dialog_my_friend, parent, false);
    // The attach comes after a detached inflate, so bind still gets the layout's own root. A true
    // flag with a null parent throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetDialogMyFriendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycleView;
      RecyclerView recycleView = rootView.findViewById(id);
      if (recycleView == null) {
        break missingId;
      }

      // Fails with a ClassCastException if the layout's root is not a RelativeLayout.
      return new SheetDialogMyFriendBinding((RelativeLayout) rootView, recycleView);
    }
    // Reached only when the single lookup fails, so id here is always recycleView's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
