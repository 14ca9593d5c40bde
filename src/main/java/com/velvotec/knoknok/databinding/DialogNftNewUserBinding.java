/*
 * Gives typed access to the dialog_nft_new_user layout: five LinearLayout rows (llCopy, llCreate,
 * llDownload, llJoinDiscord and llPaste) and the tvJoinName text view. The inflate overloads
 * inflate the layout and delegate to bind, which looks up the six views in that order and throws
 * on the first absent one. getRoot returns the LinearLayout root.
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

public final class DialogNftNewUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCopy;

  @NonNull
  public final LinearLayout llCreate;

  @NonNull
  public final LinearLayout llDownload;

  @NonNull
  public final LinearLayout llJoinDiscord;

  @NonNull
  public final LinearLayout llPaste;

  @NonNull
  public final TextView tvJoinName;

  /**
   * Private and fed only by bind, which guarantees every argument is non-null.
   */
  private DialogNftNewUserBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llCopy,
      @NonNull LinearLayout llCreate, @NonNull LinearLayout llDownload,
      @NonNull LinearLayout llJoinDiscord, @NonNull LinearLayout llPaste,
      @NonNull TextView tvJoinName) {
    this.rootView = rootView;
    this.llCopy = llCopy;
    this.llCreate = llCreate;
    this.llDownload = llDownload;
    this.llJoinDiscord = llJoinDiscord;
    this.llPaste = llPaste;
    this.tvJoinName = tvJoinName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNftNewUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent; the root is neither attached nor given parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNftNewUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_nft_new_user, parent, false);
    // Adding after inflation, instead of letting inflate attach, keeps the LinearLayout as the
    // value bind receives.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNftNewUserBinding bind(@NonNull View rootView) {
    // Views are looked up in order; id keeps the first missing one for the error message.
    int id;
    missingId: {
      id = R.id.llCopy;
      LinearLayout llCopy = rootView.findViewById(id);
      if (llCopy == null) {
        break missingId;
      }

      id = R.id.llCreate;
      LinearLayout llCreate = rootView.findViewById(id);
      if (llCreate == null) {
        break missingId;
      }

      id = R.id.llDownload;
      LinearLayout llDownload = rootView.findViewById(id);
      if (llDownload == null) {
        break missingId;
      }

      // If llCopy through llDownload are found but llJoinDiscord is not, id is R.id.llJoinDiscord
      // when the break jumps out.
      id = R.id.llJoinDiscord;
      LinearLayout llJoinDiscord = rootView.findViewById(id);
      if (llJoinDiscord == null) {
        break missingId;
      }

      id = R.id.llPaste;
      LinearLayout llPaste = rootView.findViewById(id);
      if (llPaste == null) {
        break missingId;
      }

      id = R.id.tvJoinName;
      TextView tvJoinName = rootView.findViewById(id);
      if (tvJoinName == null) {
        break missingId;
      }

      // The cast requires rootView to be the layout's LinearLayout root, not one of its children.
      return new DialogNftNewUserBinding((LinearLayout) rootView, llCopy, llCreate, llDownload,
          llJoinDiscord, llPaste, tvJoinName);
    }
    // The resource name lookup happens only on this failure path, so a successful bind never
    // touches Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
