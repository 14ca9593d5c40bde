/*
 * Binds the sheet_dialog_party_invite layout: an EditText etNickname and a RecyclerView
 * recycleView under a LinearLayout root. bind looks up etNickname first and recycleView second.
 * The first one missing ends the lookup and is named in the exception. inflate only creates the
 * tree and hands its root to bind.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;

public final class SheetDialogPartyInviteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * As an EditText, this is the one editable view in the binding. The binding holds only the
   * reference, so reading or watching its text is left to callers.
   */
  @NonNull
  public final EditText etNickname;

  @NonNull
  public final RecyclerView recycleView;

  private SheetDialogPartyInviteBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etNickname, @NonNull RecyclerView recycleView) {
    this.rootView = rootView;
    this.etNickname = etNickname;
    this.recycleView = recycleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetDialogPartyInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetDialogPartyInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sheet_dialog_party_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetDialogPartyInviteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.etNickname;
      EditText etNickname = rootView.findViewById(id);
      if (etNickname == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recycleView = rootView.findViewById(id);
      if (recycleView == null) {
        break missingId;
      }

      return new SheetDialogPartyInviteBinding((LinearLayout) rootView, etNickname, recycleView);
    }
    // Example: a layout with recycleView but no etNickname breaks at the first check. id is then
    // R.id.etNickname, and recycleView is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
