/*
 * Wraps the party_topic_input_edit layout, whose root is itself the only view exposed: an
 * EditText, so the binding holds no child references. inflate builds the view and bind casts it.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;

public final class PartyTopicInputEditBinding implements ViewBinding {
  @NonNull
  private final EditText rootView;

  private PartyTopicInputEditBinding(@NonNull EditText rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public EditText getRoot() {
    return rootView;
  }

  @NonNull
  public static PartyTopicInputEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartyTopicInputEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.party_topic_input_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartyTopicInputEditBinding bind(@NonNull View rootView) {
    // This explicit check exists because bind looks up no child IDs here; a null root fails with
    // the message rootView. A root that is not an EditText fails with ClassCastException at the
    // cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PartyTopicInputEditBinding((EditText) rootView);
  }
}
