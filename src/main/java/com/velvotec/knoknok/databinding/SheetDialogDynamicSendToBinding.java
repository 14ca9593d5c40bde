/*
 * Binds the sheet_dialog_dynamic_send_to layout, whose RelativeLayout root holds sixteen required
 * views. Among them are two RecyclerViews, two CheckBoxes, a CircleImageView and a FlowLayout from
 * the app's widget package. The inflate overloads build the tree and pass the root to bind. bind
 * checks every id in declaration order and builds the instance only once all sixteen are found.
 * Unlike the sibling sheets with LinearLayout roots, getRoot here returns a RelativeLayout, so
 * code that stores the root must use that type.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;
import com.velvotec.knoknok.widget.FlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class SheetDialogDynamicSendToBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edit;

  @NonNull
  public final FlowLayout flowRemind;

  /**
   * Two separate RecyclerViews are bound here. This class sets neither an adapter nor a layout
   * manager on either of them; the holder of the binding must supply both.
   */
  @NonNull
  public final RecyclerView friendRecyclerView;

  @NonNull
  public final RecyclerView imageRecyclerView;

  @NonNull
  public final CircleImageView ivAvatarNow;

  /**
   * Typed as CheckBox, so the view with this id in the layout must be a CheckBox or a subclass.
   * findViewById's generic result is cast on assignment in bind, and any other type throws
   * ClassCastException.
   */
  @NonNull
  public final CheckBox ivBottomSelectNow;

  @NonNull
  public final ImageView ivRemindAdd;

  @NonNull
  public final CheckBox ivSelectNow;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llRemind;

  @NonNull
  public final LinearLayout llSure;

  @NonNull
  public final LinearLayout llSyncNow;

  @NonNull
  public final TextView tvRemindCount;

  @NonNull
  public final TextView tvRemindName;

  @NonNull
  public final TextView tvRemindTip;

  @NonNull
  public final TextView tvSendImCount;

  private SheetDialogDynamicSendToBinding(@NonNull RelativeLayout rootView, @NonNull EditText edit,
      @NonNull FlowLayout flowRemind, @NonNull RecyclerView friendRecyclerView,
      @NonNull RecyclerView imageRecyclerView, @NonNull CircleImageView ivAvatarNow,
      @NonNull CheckBox ivBottomSelectNow, @NonNull ImageView ivRemindAdd,
      @NonNull CheckBox ivSelectNow, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llRemind, @NonNull LinearLayout llSure, @NonNull LinearLayout llSyncNow,
      @NonNull TextView tvRemindCount, @NonNull TextView tvRemindName,
      @NonNull TextView tvRemindTip, @NonNull TextView tvSendImCount) {
    this.rootView = rootView;
    this.edit = edit;
    this.flowRemind = flowRemind;
    this.friendRecyclerView = friendRecyclerView;
    this.imageRecyclerView = imageRecyclerView;
    this.ivAvatarNow = ivAvatarNow;
    this.ivBottomSelectNow = ivBottomSelectNow;
    this.ivRemindAdd = ivRemindAdd;
    this.ivSelectNow = ivSelectNow;
    this.llBottom = llBottom;
    this.llRemind = llRemind;
    this.llSure = llSure;
    this.llSyncNow = llSyncNow;
    this.tvRemindCount = tvRemindCount;
    this.tvRemindName = tvRemindName;
    this.tvRemindTip = tvRemindTip;
    this.tvSendImCount = tvSendImCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetDialogDynamicSendToBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetDialogDynamicSendToBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, so parent only supplies layout parameters. addView below
    // attaches it when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.sheet_dialog_dynamic_send_to, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetDialogDynamicSendToBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Sixteen lookups run in field order, from edit to tvSendImCount. If a layout lacked both
    // llSure and tvRemindTip, the block exits at llSure, the eleventh check, and the five later
    // lookups never run.
    missingId: {
      id = R.id.edit;
      EditText edit = rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.flowRemind;
      FlowLayout flowRemind = rootView.findViewById(id);
      if (flowRemind == null) {
        break missingId;
      }

      id = R.id.friendRecyclerView;
      RecyclerView friendRecyclerView = rootView.findViewById(id);
      if (friendRecyclerView == null) {
        break missingId;
      }

      id = R.id.imageRecyclerView;
      RecyclerView imageRecyclerView = rootView.findViewById(id);
      if (imageRecyclerView == null) {
        break missingId;
      }

      id = R.id.ivAvatarNow;
      // CircleImageView comes from the de.hdodenhof circleimageview library, so the layout element
      // with this id must be that class for the assignment to succeed.
      CircleImageView ivAvatarNow = rootView.findViewById(id);
      if (ivAvatarNow == null) {
        break missingId;
      }

      id = R.id.ivBottomSelectNow;
      CheckBox ivBottomSelectNow = rootView.findViewById(id);
      if (ivBottomSelectNow == null) {
        break missingId;
      }

      id = R.id.ivRemindAdd;
      ImageView ivRemindAdd = rootView.findViewById(id);
      if (ivRemindAdd == null) {
        break missingId;
      }

      id = R.id.ivSelectNow;
      CheckBox ivSelectNow = rootView.findViewById(id);
      if (ivSelectNow == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llRemind;
      LinearLayout llRemind = rootView.findViewById(id);
      if (llRemind == null) {
        break missingId;
      }

      id = R.id.llSure;
      LinearLayout llSure = rootView.findViewById(id);
      if (llSure == null) {
        break missingId;
      }

      id = R.id.llSyncNow;
      LinearLayout llSyncNow = rootView.findViewById(id);
      if (llSyncNow == null) {
        break missingId;
      }

      id = R.id.tvRemindCount;
      TextView tvRemindCount = rootView.findViewById(id);
      if (tvRemindCount == null) {
        break missingId;
      }

      id = R.id.tvRemindName;
      TextView tvRemindName = rootView.findViewById(id);
      if (tvRemindName == null) {
        break missingId;
      }

      id = R.id.tvRemindTip;
      TextView tvRemindTip = rootView.findViewById(id);
      if (tvRemindTip == null) {
        break missingId;
      }

      id = R.id.tvSendImCount;
      TextView tvSendImCount = rootView.findViewById(id);
      if (tvSendImCount == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a
      // RelativeLayout, even after every child lookup has passed.
      return new SheetDialogDynamicSendToBinding((RelativeLayout) rootView, edit, flowRemind,
          friendRecyclerView, imageRecyclerView, ivAvatarNow, ivBottomSelectNow, ivRemindAdd,
          ivSelectNow, llBottom, llRemind, llSure, llSyncNow, tvRemindCount, tvRemindName,
          tvRemindTip, tvSendImCount);
    }
    // id still holds the value of the lookup that failed, because each check assigns id before its
    // findViewById call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
