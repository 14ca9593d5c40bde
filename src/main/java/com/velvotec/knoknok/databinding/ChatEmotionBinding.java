/*
 * Holds the views of the chat_emotion layout, a ConstraintLayout that wraps one RecyclerView. With
 * a single child to check, bind looks it up directly rather than through a labeled block. If that
 * child is absent, it throws a NullPointerException whose message carries the id's resource name,
 * and the inflate methods feed their root into the same bind.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;

public final class ChatEmotionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView emotionRecyclerView;

  private ChatEmotionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView emotionRecyclerView) {
    this.rootView = rootView;
    this.emotionRecyclerView = emotionRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatEmotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatEmotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the return value is the layout root; if attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.chat_emotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatEmotionBinding bind(@NonNull View rootView) {
    RecyclerView emotionRecyclerView = (RecyclerView) rootView.findViewById(R.id.emotionRecyclerView);
    if (emotionRecyclerView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.emotionRecyclerView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root that is not a ConstraintLayout fails this cast with a ClassCastException.
    return new ChatEmotionBinding((ConstraintLayout) rootView, emotionRecyclerView);
  }
}
