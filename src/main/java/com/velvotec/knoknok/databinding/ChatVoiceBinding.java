/*
 * Binds the chat_voice layout: a ConstraintLayout root holding a VoiceTouchView with id record and
 * a TextView with id tvText. inflate turns the layout into views and calls bind. bind checks both
 * ids in that order and, if one is absent, throws before building the instance, naming the first
 * absent id.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;
import com.velvotec.knoknok.widget.input.VoiceTouchView;

public final class ChatVoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VoiceTouchView record;

  @NonNull
  public final TextView tvText;

  /**
   * Only bind calls this, after both children were found non-null.
   */
  private ChatVoiceBinding(@NonNull ConstraintLayout rootView, @NonNull VoiceTouchView record,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.record = record;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent would call addView on null, so callers that attach
    // must pass a parent.
    View root = inflater.inflate(R.layout.chat_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatVoiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.record;
      VoiceTouchView record = rootView.findViewById(id);
      if (record == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, even though both
      // children were found.
      return new ChatVoiceBinding((ConstraintLayout) rootView, record, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
