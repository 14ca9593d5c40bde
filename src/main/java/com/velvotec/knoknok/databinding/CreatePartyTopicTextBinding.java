/*
 * Wraps the create_party_topic_text layout, whose root is itself a TextView, so getRoot is the
 * only view it exposes. inflate builds that single view, and bind checks it for null and casts it.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;

public final class CreatePartyTopicTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private CreatePartyTopicTextBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CreatePartyTopicTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreatePartyTopicTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.create_party_topic_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreatePartyTopicTextBinding bind(@NonNull View rootView) {
    // Without this check, a null view would pass the cast below and produce a binding whose root
    // is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any view that is not a TextView fails here with ClassCastException.
    return new CreatePartyTopicTextBinding((TextView) rootView);
  }
}
