/*
 * Binds the no_data_chat layout, a LinearLayout root with a button child. bind looks up btnStart
 * by id and throws with its resource name if it is absent. llNoFriend is not looked up; it is the
 * root view itself, so getRoot and llNoFriend return the same object.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;

public final class NoDataChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnStart;

  @NonNull
  public final LinearLayout llNoFriend;

  private NoDataChatBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnStart,
      @NonNull LinearLayout llNoFriend) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.llNoFriend = llNoFriend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoDataChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoDataChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only. Attaching is left to the check below, which requires a
    // non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.no_data_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoDataChatBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnStart;
      AppCompatButton btnStart = rootView.findViewById(id);
      if (btnStart == null) {
        break missingId;
      }

      // The root itself serves as llNoFriend. A root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout llNoFriend = (LinearLayout) rootView;

      return new NoDataChatBinding((LinearLayout) rootView, btnStart, llNoFriend);
    }
    // Only the btnStart check can reach this point, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
