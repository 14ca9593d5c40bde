/*
 * Binds the sheet_dialog_meet_invite layout, whose root is a LinearLayout, to typed references for
 * its avatar, progress circle, texts and the accept and pass buttons. Either inflate overload
 * builds the view tree and passes it to bind. bind looks up every required child by ID and calls
 * the private constructor only after all are found, so every public field is non-null once an
 * instance exists. A missing child stops construction with an exception naming its ID.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;
import com.velvotec.knoknok.widget.CircleProgress;

import de.hdodenhof.circleimageview.CircleImageView;

public final class SheetDialogMeetInviteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleProgress circleCenter;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final AppCompatButton tvAccept;

  @NonNull
  public final TextView tvEvaluate;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final AppCompatButton tvPass;

  @NonNull
  public final TextView tvSuccessUserInfo;

  @NonNull
  public final TextView tvTitle;

  private SheetDialogMeetInviteBinding(@NonNull LinearLayout rootView,
      @NonNull CircleProgress circleCenter, @NonNull CircleImageView ivAvatar,
      @NonNull AppCompatButton tvAccept, @NonNull TextView tvEvaluate, @NonNull TextView tvNickname,
      @NonNull AppCompatButton tvPass, @NonNull TextView tvSuccessUserInfo,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.circleCenter = circleCenter;
    this.ivAvatar = ivAvatar;
    this.tvAccept = tvAccept;
    this.tvEvaluate = tvEvaluate;
    this.tvNickname = tvNickname;
    this.tvPass = tvPass;
    this.tvSuccessUserInfo = tvSuccessUserInfo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetDialogMeetInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container, and the caller must
    // place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetDialogMeetInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the parent only supplies layout params and the view is
    // added explicitly below; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.sheet_dialog_meet_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetDialogMeetInviteBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves the first absent ID in id. For
    // example, if tvEvaluate is missing, the three earlier lookups succeed, the later four are
    // skipped, and id equals R.id.tvEvaluate.
    missingId: {
      id = R.id.circleCenter;
      CircleProgress circleCenter = rootView.findViewById(id);
      if (circleCenter == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvAccept;
      AppCompatButton tvAccept = rootView.findViewById(id);
      if (tvAccept == null) {
        break missingId;
      }

      id = R.id.tvEvaluate;
      TextView tvEvaluate = rootView.findViewById(id);
      if (tvEvaluate == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvPass;
      AppCompatButton tvPass = rootView.findViewById(id);
      if (tvPass == null) {
        break missingId;
      }

      id = R.id.tvSuccessUserInfo;
      TextView tvSuccessUserInfo = rootView.findViewById(id);
      if (tvSuccessUserInfo == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the given root to be a LinearLayout; any other root type throws
      // ClassCastException even when every child was found.
      return new SheetDialogMeetInviteBinding((LinearLayout) rootView, circleCenter, ivAvatar,
          tvAccept, tvEvaluate, tvNickname, tvPass, tvSuccessUserInfo, tvTitle);
    }
    // getResourceName turns the numeric ID into its resource name so the exception message says
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
