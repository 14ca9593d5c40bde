/*
 * Binds the view_keyboard layout, an input bar with a LinearLayout root containing a FuncLayout
 * panel, four RadioButtons inside a RadioGroup area, a refresh ImageView, a RelativeLayout and a
 * text count TextView. inflate builds the tree from that resource and hands it to bind. bind
 * resolves nine children in a fixed order and stops at the first missing one with an exception.
 * Every field of a returned binding is non-null.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;
import com.velvotec.knoknok.widget.input.FuncLayout;

public final class ViewKeyboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bottomAll is the app's own FuncLayout type. The lookup casts to it, so the layout must use
   * that class for this ID.
   */
  @NonNull
  public final FuncLayout bottomAll;

  /**
   * ivAlbum, ivKeyBoard, ivTakePicture and ivVoice are RadioButtons, not ImageViews, while
   * ivRefresh is an ImageView. bind casts to exactly these types, so changing a widget type in the
   * layout breaks binding.
   */
  @NonNull
  public final RadioButton ivAlbum;

  @NonNull
  public final RadioButton ivKeyBoard;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final RadioButton ivTakePicture;

  @NonNull
  public final RadioButton ivVoice;

  /**
   * bind looks up the group and each button separately from the root, so it does not check that
   * the buttons sit inside this group.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RelativeLayout rlKnoknok;

  @NonNull
  public final TextView tvTextCount;

  /**
   * Private; only bind creates instances, after all nine lookups have succeeded.
   */
  private ViewKeyboardBinding(@NonNull LinearLayout rootView, @NonNull FuncLayout bottomAll,
      @NonNull RadioButton ivAlbum, @NonNull RadioButton ivKeyBoard, @NonNull ImageView ivRefresh,
      @NonNull RadioButton ivTakePicture, @NonNull RadioButton ivVoice,
      @NonNull RadioGroup radioGroup, @NonNull RelativeLayout rlKnoknok,
      @NonNull TextView tvTextCount) {
    this.rootView = rootView;
    this.bottomAll = bottomAll;
    this.ivAlbum = ivAlbum;
    this.ivKeyBoard = ivKeyBoard;
    this.ivRefresh = ivRefresh;
    this.ivTakePicture = ivTakePicture;
    this.ivVoice = ivVoice;
    this.radioGroup = radioGroup;
    this.rlKnoknok = rlKnoknok;
    this.tvTextCount = tvTextCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; parent only provides layout params. When
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.view_keyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewKeyboardBinding bind(@NonNull View rootView) {
    int id;
    // id holds the lookup in progress. For example, if radioGroup is missing, the six lookups
    // before it succeed, the message names radioGroup, and the last two children are not searched.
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

      id = R.id.ivKeyBoard;
      RadioButton ivKeyBoard = rootView.findViewById(id);
      if (ivKeyBoard == null) {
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

      id = R.id.tvTextCount;
      TextView tvTextCount = rootView.findViewById(id);
      if (tvTextCount == null) {
        break missingId;
      }

      // This cast requires the layout's top element to be a LinearLayout.
      return new ViewKeyboardBinding((LinearLayout) rootView, bottomAll, ivAlbum, ivKeyBoard,
          ivRefresh, ivTakePicture, ivVoice, radioGroup, rlKnoknok, tvTextCount);
    }
    // Turns the numeric ID into its resource name so the error points at the missing layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
