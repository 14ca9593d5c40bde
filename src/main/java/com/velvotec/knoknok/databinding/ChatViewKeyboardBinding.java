/*
 * Binds the chat_view_keyboard layout, whose RelativeLayout root holds a FuncLayout, a RadioGroup,
 * four RadioButtons, an ImageView, a LinearLayout and a nested RelativeLayout. inflate builds the
 * tree from the layout and passes the root to bind. bind finds those nine children by id and
 * passes them to the private constructor in a fixed order. If any of the nine is absent, bind
 * throws before any instance exists, so no caller receives a partly bound keyboard. The
 * RadioButtons are exposed as fields separate from radioGroup.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;
import com.velvotec.knoknok.widget.input.FuncLayout;

public final class ChatViewKeyboardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FuncLayout bottomAll;

  @NonNull
  public final RadioButton ivAlbum;

  @NonNull
  public final RadioButton ivEmotion;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final RadioButton ivTakePicture;

  @NonNull
  public final RadioButton ivVoice;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RelativeLayout rlKnoknok;

  /**
   * Parameter order matches the field order and the argument order in bind. Reordering one without
   * the others would silently swap views of the same type, such as two RadioButtons.
   */
  private ChatViewKeyboardBinding(@NonNull RelativeLayout rootView,
      @NonNull FuncLayout bottomAll, @NonNull RadioButton ivAlbum,
      @NonNull RadioButton ivEmotion, @NonNull ImageView ivRefresh,
      @NonNull RadioButton ivTakePicture, @NonNull RadioButton ivVoice,
      @NonNull LinearLayout llTop, @NonNull RadioGroup radioGroup,
      @NonNull RelativeLayout rlKnoknok) {
    this.rootView = rootView;
    this.bottomAll = bottomAll;
    this.ivAlbum = ivAlbum;
    this.ivEmotion = ivEmotion;
    this.ivRefresh = ivRefresh;
    this.ivTakePicture = ivTakePicture;
    this.ivVoice = ivVoice;
    this.llTop = llTop;
    this.radioGroup = radioGroup;
    this.rlKnoknok = rlKnoknok;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatViewKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatViewKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root itself, not the parent, because attachToRoot is false. Attaching, if
    // asked for, happens through addView on a non-null parent.
    View root = inflater.inflate(R.layout.chat_view_keyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatViewKeyboardBinding bind(@NonNull View rootView) {
    int id;
    // The nine lookups run in field order, and id tracks the current one. If ivVoice is missing
    // after the first five succeed, the exception names ivVoice.
    missingId: {
      id = R.id.bottomAll;
      FuncLayout bottomAll = rootView.findViewById(id);
      if (bottomAll == null) {
        break missingId;
      }

      id = R.id.ivAlbum;
      RadioButton ivAlbum = rootView.findViewById(id);
      if (ivAlbum == null) {
        break missingId;
      }

      id = R.id.ivEmotion;
      RadioButton ivEmotion = rootView.findViewById(id);
      if (ivEmotion == null) {
        break missingId;
      }

      id = R.id.ivRefresh;
      ImageView ivRefresh = rootView.findViewById(id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.ivTakePicture;
      RadioButton ivTakePicture = rootView.findViewById(id);
      if (ivTakePicture == null) {
        break missingId;
      }

      id = R.id.ivVoice;
      RadioButton ivVoice = rootView.findViewById(id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.llTop;
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rlKnoknok;
      RelativeLayout rlKnoknok = rootView.findViewById(id);
      if (rlKnoknok == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views. The cast then requires the root to be a
      // RelativeLayout.
      return new ChatViewKeyboardBinding((RelativeLayout) rootView, bottomAll, ivAlbum, ivEmotion,
          ivRefresh, ivTakePicture, ivVoice, llTop, radioGroup, rlKnoknok);
    }
    // Resource name of whichever id ended the block, used in the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
