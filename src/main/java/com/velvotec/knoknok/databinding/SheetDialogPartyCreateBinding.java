/*
 * Binds eight views of the sheet_dialog_party_create layout under a RelativeLayout root: two radio
 * buttons and a RadioGroup, two buttons, a text field, a FlexboxLayout and a LinearLayout. Both
 * inflate overloads end in bind. bind resolves each id in the order the fields are declared and
 * either builds the binding or throws naming the first id it could not find. The binding holds
 * references only; checked state, text and children stay in the views.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.velvotec.knoknok.R;

public final class SheetDialogPartyCreateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * btnAudio and btnVideo are resolved independently of radioGroup. The binding does not record
   * whether they are children of it.
   */
  @NonNull
  public final RadioButton btnAudio;

  @NonNull
  public final AppCompatButton btnLater;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final RadioButton btnVideo;

  @NonNull
  public final EditText etNickname;

  /**
   * Typed as the Flexbox library's FlexboxLayout, so the layout must declare that class at this id
   * or bind fails on the assignment.
   */
  @NonNull
  public final FlexboxLayout flexBox;

  @NonNull
  public final LinearLayout llSchedule;

  @NonNull
  public final RadioGroup radioGroup;

  private SheetDialogPartyCreateBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioButton btnAudio, @NonNull AppCompatButton btnLater,
      @NonNull AppCompatButton btnNext, @NonNull RadioButton btnVideo, @NonNull EditText etNickname,
      @NonNull FlexboxLayout flexBox, @NonNull LinearLayout llSchedule,
      @NonNull RadioGroup radioGroup) {
    this.rootView = rootView;
    this.btnAudio = btnAudio;
    this.btnLater = btnLater;
    this.btnNext = btnNext;
    this.btnVideo = btnVideo;
    this.etNickname = etNickname;
    this.flexBox = flexBox;
    this.llSchedule = llSchedule;
    this.radioGroup = radioGroup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetDialogPartyCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and does not attach, so the caller must place getRoot into its
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetDialogPartyCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sheet_dialog_party_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetDialogPartyCreateBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // btnAudio is looked up before btnVideo and radioGroup, because lookup order follows field
      // order, not position in the layout.
      RadioButton btnAudio = rootView.findViewById(R.id.btnAudio);
      if (btnAudio == null) {
        id = R.id.btnAudio;
        break missingId;
      }

      AppCompatButton btnLater = rootView.findViewById(R.id.btnLater);
      if (btnLater == null) {
        id = R.id.btnLater;
        break missingId;
      }

      AppCompatButton btnNext = rootView.findViewById(R.id.btnNext);
      if (btnNext == null) {
        id = R.id.btnNext;
        break missingId;
      }

      RadioButton btnVideo = rootView.findViewById(R.id.btnVideo);
      if (btnVideo == null) {
        id = R.id.btnVideo;
        break missingId;
      }

      // etNickname is also an id in the edit-appointment layout. Each bind searches only its own
      // root.
      EditText etNickname = rootView.findViewById(R.id.etNickname);
      if (etNickname == null) {
        id = R.id.etNickname;
        break missingId;
      }

      FlexboxLayout flexBox = rootView.findViewById(R.id.flexBox);
      if (flexBox == null) {
        id = R.id.flexBox;
        break missingId;
      }

      LinearLayout llSchedule = rootView.findViewById(R.id.llSchedule);
      if (llSchedule == null) {
        id = R.id.llSchedule;
        break missingId;
      }

      RadioGroup radioGroup = rootView.findViewById(R.id.radioGroup);
      if (radioGroup == null) {
        id = R.id.radioGroup;
        break missingId;
      }

      return new SheetDialogPartyCreateBinding((RelativeLayout) rootView, btnAudio, btnLater,
          btnNext, btnVideo, etNickname, flexBox, llSchedule, radioGroup);
    }
    // The message joins the fixed prefix with the resource name, so a missing radioGroup gives a
    // message ending in id/radioGroup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
