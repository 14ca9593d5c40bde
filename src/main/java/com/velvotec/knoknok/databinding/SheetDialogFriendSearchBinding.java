/*
 * Binds the sheet_dialog_friend_search layout, giving typed access to a text field, an image, a
 * RecyclerView and a text view under a RelativeLayout root. inflate creates the tree and passes it
 * to bind. bind resolves the four children by id and builds the binding only if none is missing.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;

public final class SheetDialogFriendSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TextView tvCancel;

  /**
   * Private and reached only from bind after each argument has been found, so the public fields
   * are never null.
   */
  private SheetDialogFriendSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etContent, @NonNull ImageView ivDel, @NonNull RecyclerView recycleView,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.ivDel = ivDel;
    this.recycleView = recycleView;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetDialogFriendSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetDialogFriendSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root the parent's layout parameters yet
    // returns the root itself. Attachment, when asked for, happens next through addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.sheet_dialog_friend_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetDialogFriendSearchBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Each step stores the id before searching. When a child such as ivDel is absent, the break
    // leaves id at R.id.ivDel and the thrown message names that id.
    missingId: {
      id = R.id.etContent;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.ivDel;
      ImageView ivDel = rootView.findViewById(id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recycleView = rootView.findViewById(id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      return new SheetDialogFriendSearchBinding((RelativeLayout) rootView, etContent, ivDel,
          recycleView, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
