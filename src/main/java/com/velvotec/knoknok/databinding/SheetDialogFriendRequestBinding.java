/*
 * Binds the sheet_dialog_friend_request layout, exposing its root and eight child views as typed
 * final fields. inflate builds the tree and passes its root to bind. bind fetches each child by id
 * in a fixed order and builds the binding only when every lookup succeeded, so a constructed
 * instance never holds a null view.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;

public final class SheetDialogFriendRequestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView addressRecycleView;

  @NonNull
  public final LinearLayout llAddressBook;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RecyclerView recycleView;

  /**
   * Held as a LinearLayout, so the view under R.id.rlInvite must be a LinearLayout or a subclass;
   * otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout rlInvite;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvApplyTip;

  @NonNull
  public final TextView tvCheck;

  /**
   * Private, so bind is the only path to an instance and every argument has passed its null check
   * first.
   */
  private SheetDialogFriendRequestBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView addressRecycleView, @NonNull LinearLayout llAddressBook,
      @NonNull LinearLayout llSearch, @NonNull RecyclerView recycleView,
      @NonNull LinearLayout rlInvite, @NonNull TextView tvAddress, @NonNull TextView tvApplyTip,
      @NonNull TextView tvCheck) {
    this.rootView = rootView;
    this.addressRecycleView = addressRecycleView;
    this.llAddressBook = llAddressBook;
    this.llSearch = llSearch;
    this.recycleView = recycleView;
    this.rlInvite = rlInvite;
    this.tvAddress = tvAddress;
    this.tvApplyTip = tvApplyTip;
    this.tvCheck = tvCheck;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetDialogFriendRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetDialogFriendRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sheet_dialog_friend_request, parent, false);
    // With the one-argument overload parent is null and attachToParent is false, so nothing is
    // attached. A true attachToParent with a null parent calls addView on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetDialogFriendRequestBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in field order and stop at the first miss. If tvApplyTip alone is absent, the
    // six views before it are found, id then holds R.id.tvApplyTip, and the exception text ends
    // with its resource name, such as package:id/tvApplyTip.
    missingId: {
      id = R.id.addressRecycleView;
      RecyclerView addressRecycleView = rootView.findViewById(id);
      if (addressRecycleView == null) {
        break missingId;
      }

      id = R.id.llAddressBook;
      LinearLayout llAddressBook = rootView.findViewById(id);
      if (llAddressBook == null) {
        break missingId;
      }

      id = R.id.llSearch;
      LinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recycleView = rootView.findViewById(id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.rlInvite;
      LinearLayout rlInvite = rootView.findViewById(id);
      if (rlInvite == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvApplyTip;
      TextView tvApplyTip = rootView.findViewById(id);
      if (tvApplyTip == null) {
        break missingId;
      }

      id = R.id.tvCheck;
      TextView tvCheck = rootView.findViewById(id);
      if (tvCheck == null) {
        break missingId;
      }

      // The root is cast only after all lookups pass, so a root of the wrong type with all
      // children present fails here with ClassCastException rather than the missing-view message.
      return new SheetDialogFriendRequestBinding((RelativeLayout) rootView, addressRecycleView,
          llAddressBook, llSearch, recycleView, rlInvite, tvAddress, tvApplyTip, tvCheck);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
