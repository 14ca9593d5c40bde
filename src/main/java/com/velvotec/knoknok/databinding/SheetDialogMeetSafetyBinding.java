/*
 * Binds the sheet_dialog_meet_safety layout, a LinearLayout root, to its next button and three
 * SwitchCompat toggles. The inflate overloads create the view tree and delegate to bind. bind
 * resolves each child by ID and builds the instance only after all four are found, so every field
 * is non-null afterwards.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;

public final class SheetDialogMeetSafetyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final SwitchCompat switchAudio;

  @NonNull
  public final SwitchCompat switchImages;

  @NonNull
  public final SwitchCompat switchInvite;

  private SheetDialogMeetSafetyBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnNext, @NonNull SwitchCompat switchAudio,
      @NonNull SwitchCompat switchImages, @NonNull SwitchCompat switchInvite) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.switchAudio = switchAudio;
    this.switchImages = switchImages;
    this.switchInvite = switchInvite;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetDialogMeetSafetyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetDialogMeetSafetyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only provides layout params at inflation. When attachToParent is true
    // the view is added after inflation, which needs a non-null parent.
    View root = inflater.inflate(R.layout.sheet_dialog_meet_safety, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetDialogMeetSafetyBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order from btnNext to switchInvite, and the first one that returns
    // null exits the block with id still naming that view. For example, a missing switchImages
    // skips the switchInvite lookup.
    missingId: {
      id = R.id.btnNext;
      AppCompatButton btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.switchAudio;
      SwitchCompat switchAudio = rootView.findViewById(id);
      if (switchAudio == null) {
        break missingId;
      }

      id = R.id.switchImages;
      SwitchCompat switchImages = rootView.findViewById(id);
      if (switchImages == null) {
        break missingId;
      }

      id = R.id.switchInvite;
      SwitchCompat switchInvite = rootView.findViewById(id);
      if (switchInvite == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the root must be a LinearLayout for the cast
      // to pass.
      return new SheetDialogMeetSafetyBinding((LinearLayout) rootView, btnNext, switchAudio,
          switchImages, switchInvite);
    }
    // Converts the failing numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
