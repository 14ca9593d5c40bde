/*
 * Binds the dialog_agent_top_up layout, whose root is a NestedScrollView, to nine typed view
 * fields. The fields cover two buttons, an AppCompatEditText, a CircleImageView and five
 * TextViews. Inflation runs through inflate, which always finishes in bind. bind can also be given
 * a view inflated elsewhere, as long as that view or its descendants carry all nine ids. Each
 * field is final and non-null once construction succeeds, so callers can use them without null
 * checks for the life of the binding.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds no state beyond the views, so one instance stays tied to the single view tree it was bound
 * from.
 */
public final class DialogAgentTopUpBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final AppCompatEditText etMoney;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvResidual;

  @NonNull
  public final TextView tvUserType;

  private DialogAgentTopUpBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnNext,
      @NonNull AppCompatEditText etMoney, @NonNull CircleImageView ivAvatar,
      @NonNull TextView tvCopy, @NonNull TextView tvId, @NonNull TextView tvName,
      @NonNull TextView tvResidual, @NonNull TextView tvUserType) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnNext = btnNext;
    this.etMoney = etMoney;
    this.ivAvatar = ivAvatar;
    this.tvCopy = tvCopy;
    this.tvId = tvId;
    this.tvName = tvName;
    this.tvResidual = tvResidual;
    this.tvUserType = tvUserType;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): the view comes back detached and without
   * parent-derived layout params.
   */
  @NonNull
  public static DialogAgentTopUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAgentTopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater only reads layout params from parent. The
    // explicit addView below attaches the view instead, and bind then runs on the detached or
    // attached root alike. Requesting attachment with a null parent fails in addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_agent_top_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAgentTopUpBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in the field order btnCancel through tvUserType. Each assignment casts the
      // found view to the declared type, so a view with a matching id but another class throws
      // ClassCastException instead of reaching the missing-id path.
      id = R.id.btnCancel;
      AppCompatButton btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnNext;
      AppCompatButton btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.etMoney;
      AppCompatEditText etMoney = rootView.findViewById(id);
      if (etMoney == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvCopy;
      TextView tvCopy = rootView.findViewById(id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tvId;
      TextView tvId = rootView.findViewById(id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvResidual;
      TextView tvResidual = rootView.findViewById(id);
      if (tvResidual == null) {
        break missingId;
      }

      id = R.id.tvUserType;
      TextView tvUserType = rootView.findViewById(id);
      if (tvUserType == null) {
        break missingId;
      }

      // The root must itself be a NestedScrollView for this cast to succeed, even though the nine
      // children are searched for anywhere beneath it.
      return new DialogAgentTopUpBinding((NestedScrollView) rootView, btnCancel, btnNext, etMoney,
          ivAvatar, tvCopy, tvId, tvName, tvResidual, tvUserType);
    }
    // id still names the lookup that failed. For example, if the first four views resolve but
    // tvCopy is absent, the message carries the resource name of R.id.tvCopy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
