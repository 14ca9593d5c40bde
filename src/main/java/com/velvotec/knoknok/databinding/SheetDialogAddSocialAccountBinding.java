/*
 * Binds the sheet_dialog_add_social_account layout: a LinearLayout root with an EditText edit, a
 * LinearLayout llComment and three TextViews, tvDesc, tvSend and tvTitle. The inflate overloads
 * inflate that layout and pass the root to bind. bind resolves the five IDs and returns a binding
 * with all of them, or throws a NullPointerException naming the first missing one. The field set
 * is the same as in the eth-address sheet binding; only the layout resource differs.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;

public final class SheetDialogAddSocialAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edit;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvTitle;

  private SheetDialogAddSocialAccountBinding(@NonNull LinearLayout rootView, @NonNull EditText edit,
      @NonNull LinearLayout llComment, @NonNull TextView tvDesc, @NonNull TextView tvSend,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.edit = edit;
    this.llComment = llComment;
    this.tvDesc = tvDesc;
    this.tvSend = tvSend;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetDialogAddSocialAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetDialogAddSocialAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the call yields its root instead of parent, while
    // parent still decides the layout params type. Attaching is done by addView below and requires
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.sheet_dialog_add_social_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetDialogAddSocialAccountBinding bind(@NonNull View rootView) {
    // Break out on the first missing view and report its ID.
    int id;
    // Lookups run edit, llComment, tvDesc, tvSend, tvTitle. For a layout lacking both tvDesc and
    // tvTitle, the break happens at tvDesc, so that is the ID reported.
    missingId: {
      id = R.id.edit;
      EditText edit = rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.llComment;
      LinearLayout llComment = rootView.findViewById(id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvSend;
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; it is checked only after every
      // child has been found.
      return new SheetDialogAddSocialAccountBinding((LinearLayout) rootView, edit, llComment, tvDesc,
          tvSend, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
