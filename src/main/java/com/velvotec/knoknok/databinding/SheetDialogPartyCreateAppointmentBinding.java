/*
 * Binds seven views of the sheet_dialog_party_create_appointment layout, including a
 * CircleImageView from the hdodenhof circleimageview library, under a RelativeLayout root. inflate
 * creates the tree and delegates to bind. bind resolves the ids one after another and stops at the
 * first one not found, reporting it by resource name. Otherwise it passes all seven views to the
 * private constructor. The resulting fields are final and fixed for the life of the binding.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class SheetDialogPartyCreateAppointmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnEdit;

  @NonNull
  public final AppCompatButton btnShare;

  /**
   * Typed as the library's circular image view. If the layout declares a plain ImageView at this
   * id, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView ivCover;

  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final TextView tvClass;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private SheetDialogPartyCreateAppointmentBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnEdit, @NonNull AppCompatButton btnShare,
      @NonNull CircleImageView ivCover, @NonNull RelativeLayout rl1, @NonNull TextView tvClass,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.btnShare = btnShare;
    this.ivCover = ivCover;
    this.rl1 = rl1;
    this.tvClass = tvClass;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetDialogPartyCreateAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetDialogPartyCreateAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the same pattern as the other party sheet bindings: the parent supplies the layout
    // params and attaching is done by hand. With attachToParent false, the caller must add getRoot
    // to a container itself.
    View root = inflater.inflate(R.layout.sheet_dialog_party_create_appointment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetDialogPartyCreateAppointmentBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error below.
    int id;
    missingId: {
      AppCompatButton btnEdit = rootView.findViewById(R.id.btnEdit);
      if (btnEdit == null) {
        id = R.id.btnEdit;
        break missingId;
      }

      AppCompatButton btnShare = rootView.findViewById(R.id.btnShare);
      if (btnShare == null) {
        id = R.id.btnShare;
        break missingId;
      }

      CircleImageView ivCover = rootView.findViewById(R.id.ivCover);
      if (ivCover == null) {
        id = R.id.ivCover;
        break missingId;
      }

      RelativeLayout rl1 = rootView.findViewById(R.id.rl1);
      if (rl1 == null) {
        id = R.id.rl1;
        break missingId;
      }

      TextView tvClass = rootView.findViewById(R.id.tvClass);
      if (tvClass == null) {
        id = R.id.tvClass;
        break missingId;
      }

      TextView tvTime = rootView.findViewById(R.id.tvTime);
      if (tvTime == null) {
        id = R.id.tvTime;
        break missingId;
      }

      // tvTitle is also an id in the confirm-end layout. The lookup here stays within this root,
      // so the two never mix.
      TextView tvTitle = rootView.findViewById(R.id.tvTitle);
      if (tvTitle == null) {
        id = R.id.tvTitle;
        break missingId;
      }

      // The root is cast only after all seven lookups succeed. A root of the wrong type therefore
      // fails with ClassCastException, not with the missing-view message.
      return new SheetDialogPartyCreateAppointmentBinding((RelativeLayout) rootView, btnEdit,
          btnShare, ivCover, rl1, tvClass, tvTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
