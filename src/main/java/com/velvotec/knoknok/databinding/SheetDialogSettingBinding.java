/*
 * Binds the settings sheet layout to typed fields. inflate builds the view tree from
 * R.layout.sheet_dialog_setting and hands it to bind. bind looks up four LinearLayout rows and
 * three SwitchCompat toggles by ID and stores them in an immutable holder whose getRoot returns
 * the top LinearLayout. Callers can either inflate a new tree or bind one they already have. A
 * missing ID stops binding with an exception, so no field of a returned binding is null.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;

public final class SheetDialogSettingBinding implements ViewBinding {
  /**
   * Top of the tree. bind casts whatever root it is given to LinearLayout, so a layout whose top
   * element is another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAboutUs;

  @NonNull
  public final LinearLayout llFeedback;

  @NonNull
  public final LinearLayout llLanguage;

  @NonNull
  public final LinearLayout llLogOut;

  @NonNull
  public final SwitchCompat switchAdd;

  @NonNull
  public final SwitchCompat switchChat;

  @NonNull
  public final SwitchCompat switchParty;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private SheetDialogSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAboutUs, @NonNull LinearLayout llFeedback,
      @NonNull LinearLayout llLanguage, @NonNull LinearLayout llLogOut,
      @NonNull SwitchCompat switchAdd, @NonNull SwitchCompat switchChat,
      @NonNull SwitchCompat switchParty) {
    this.rootView = rootView;
    this.llAboutUs = llAboutUs;
    this.llFeedback = llFeedback;
    this.llLanguage = llLanguage;
    this.llLogOut = llLogOut;
    this.switchAdd = switchAdd;
    this.switchChat = switchChat;
    this.switchParty = switchParty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetDialogSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root gets default layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetDialogSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, even when attachToParent is true. parent is still passed
    // so the root receives layout params that match that container, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.sheet_dialog_setting, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetDialogSettingBinding bind(@NonNull View rootView) {
    // id is written before each lookup, so after a break it holds the first ID not found. For
    // example, if llAboutUs and llFeedback resolve but llLanguage does not, the message names
    // llLanguage and the three switches are never searched.
    int id;
    missingId: {
      id = R.id.llAboutUs;
      LinearLayout llAboutUs = rootView.findViewById(id);
      if (llAboutUs == null) {
        break missingId;
      }

      id = R.id.llFeedback;
      LinearLayout llFeedback = rootView.findViewById(id);
      if (llFeedback == null) {
        break missingId;
      }

      id = R.id.llLanguage;
      LinearLayout llLanguage = rootView.findViewById(id);
      if (llLanguage == null) {
        break missingId;
      }

      id = R.id.llLogOut;
      LinearLayout llLogOut = rootView.findViewById(id);
      if (llLogOut == null) {
        break missingId;
      }

      id = R.id.switchAdd;
      SwitchCompat switchAdd = rootView.findViewById(id);
      if (switchAdd == null) {
        break missingId;
      }

      id = R.id.switchChat;
      SwitchCompat switchChat = rootView.findViewById(id);
      if (switchChat == null) {
        break missingId;
      }

      id = R.id.switchParty;
      SwitchCompat switchParty = rootView.findViewById(id);
      if (switchParty == null) {
        break missingId;
      }

      return new SheetDialogSettingBinding((LinearLayout) rootView, llAboutUs, llFeedback,
          llLanguage, llLogOut, switchAdd, switchChat, switchParty);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for a readable error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
