/*
 * Holds the views of the sheet_dialog_party_start_appointment layout: five AppCompatButtons, a
 * circular cover image, two containers and three TextViews under a RelativeLayout root. The
 * inflate overloads produce the layout and pass it to bind. bind resolves each id in order and
 * either builds the holder or throws NullPointerException naming the first id it could not find.
 * The constructor is private and does no checks, relying on bind having verified every view.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class SheetDialogPartyStartAppointmentBinding implements ViewBinding {
  /**
   * Kept private; getRoot exposes it as a RelativeLayout, which holds because bind casts the root
   * to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnAppointment;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnEdit;

  @NonNull
  public final AppCompatButton btnShare;

  @NonNull
  public final AppCompatButton btnStart;

  @NonNull
  public final CircleImageView ivCover;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final TextView tvClass;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Argument order matters: the five buttons share a type, so swapping two would compile yet wire
   * the wrong view to a field.
   */
  private SheetDialogPartyStartAppointmentBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnAppointment, @NonNull AppCompatButton btnCancel,
      @NonNull AppCompatButton btnEdit, @NonNull AppCompatButton btnShare,
      @NonNull AppCompatButton btnStart, @NonNull CircleImageView ivCover, @NonNull LinearLayout ll1,
      @NonNull RelativeLayout rl1, @NonNull TextView tvClass, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAppointment = btnAppointment;
    this.btnCancel = btnCancel;
    this.btnEdit = btnEdit;
    this.btnShare = btnShare;
    this.btnStart = btnStart;
    this.ivCover = ivCover;
    this.ll1 = ll1;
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
  public static SheetDialogPartyStartAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetDialogPartyStartAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned root is the layout and not parent; bind needs that
    // view for both the lookups and the RelativeLayout cast.
    View root = inflater.inflate(R.layout.sheet_dialog_party_start_appointment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run from btnAppointment first to tvTitle last. If btnEdit is absent, id holds
   * R.id.btnEdit at the break, and btnShare onward are never searched.
   */
  @NonNull
  public static SheetDialogPartyStartAppointmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnAppointment;
      AppCompatButton btnAppointment = rootView.findViewById(id);
      if (btnAppointment == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      AppCompatButton btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      AppCompatButton btnEdit = rootView.findViewById(id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btnShare;
      AppCompatButton btnShare = rootView.findViewById(id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btnStart;
      AppCompatButton btnStart = rootView.findViewById(id);
      if (btnStart == null) {
        break missingId;
      }

      // ivCover is looked up as a CircleImageView; if the layout declares a different view class
      // under this id, the assignment from findViewById throws ClassCastException instead of
      // breaking out.
      id = R.id.ivCover;
      CircleImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ll1;
      LinearLayout ll1 = rootView.findViewById(id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.rl1;
      RelativeLayout rl1 = rootView.findViewById(id);
      if (rl1 == null) {
        break missingId;
      }

      id = R.id.tvClass;
      TextView tvClass = rootView.findViewById(id);
      if (tvClass == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached once all eleven lookups succeed; the root must be a RelativeLayout, or this
      // cast throws ClassCastException.
      return new SheetDialogPartyStartAppointmentBinding((RelativeLayout) rootView, btnAppointment,
          btnCancel, btnEdit, btnShare, btnStart, ivCover, ll1, rl1, tvClass, tvTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
