/*
 * Gives typed access to the views of the dialog_join_white_list layout: three buttons, two images
 * and a text view. Either inflate overload inflates the layout and passes its root to bind. bind
 * looks up every child by id and builds the instance only when all of them are found; otherwise it
 * throws. getRoot then supplies the view to use as the dialog's content.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;

public final class DialogJoinWhiteListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnDiscord;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final AppCompatButton btnTwitter;

  @NonNull
  public final ImageView ivOne;

  @NonNull
  public final ImageView ivTwo;

  @NonNull
  public final TextView tvJoinName;

  /**
   * Private, so an instance exists only after bind has found every view non-null.
   */
  private DialogJoinWhiteListBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnDiscord, @NonNull AppCompatButton btnNext,
      @NonNull AppCompatButton btnTwitter, @NonNull ImageView ivOne, @NonNull ImageView ivTwo,
      @NonNull TextView tvJoinName) {
    this.rootView = rootView;
    this.btnDiscord = btnDiscord;
    this.btnNext = btnNext;
    this.btnTwitter = btnTwitter;
    this.ivOne = ivOne;
    this.ivTwo = ivTwo;
    this.tvJoinName = tvJoinName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogJoinWhiteListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJoinWhiteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root, not parent, which
    // bind needs; parent only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_join_white_list, parent, false);
    // A true flag needs a non-null parent, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogJoinWhiteListBinding bind(@NonNull View rootView) {
    // Views are looked up in order; id keeps the first missing one for the error message.
    int id;
    missingId: {
      id = R.id.btnDiscord;
      AppCompatButton btnDiscord = rootView.findViewById(id);
      if (btnDiscord == null) {
        break missingId;
      }

      id = R.id.btnNext;
      AppCompatButton btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnTwitter;
      AppCompatButton btnTwitter = rootView.findViewById(id);
      if (btnTwitter == null) {
        break missingId;
      }

      id = R.id.ivOne;
      ImageView ivOne = rootView.findViewById(id);
      if (ivOne == null) {
        break missingId;
      }

      id = R.id.ivTwo;
      ImageView ivTwo = rootView.findViewById(id);
      if (ivTwo == null) {
        break missingId;
      }

      id = R.id.tvJoinName;
      TextView tvJoinName = rootView.findViewById(id);
      if (tvJoinName == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, otherwise this cast throws ClassCastException.
      return new DialogJoinWhiteListBinding((LinearLayout) rootView, btnDiscord, btnNext,
          btnTwitter, ivOne, ivTwo, tvJoinName);
    }
    // Only reached by a break: if, say, btnDiscord is found but btnNext is not, id is R.id.btnNext
    // and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
