/*
 * Binds the chat_item_nitice layout, whose root is a LinearLayout holding one required TextView
 * with id tv_notice. inflate builds the tree and calls bind, and bind can also wrap a view the
 * caller already has.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;

public final class ChatItemNiticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNotice;

  private ChatItemNiticeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvNotice) {
    this.rootView = rootView;
    this.tvNotice = tvNotice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemNiticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemNiticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached. When attachToParent is true, the non-null parent receives it
    // through addView.
    View root = inflater.inflate(R.layout.chat_item_nitice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemNiticeBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, the labeled block leaves only two outcomes: a binding when tv_notice
    // exists, or the exception below naming it.
    missingId: {
      id = R.id.tv_notice;
      TextView tvNotice = rootView.findViewById(id);
      if (tvNotice == null) {
        break missingId;
      }

      // Casting fails with ClassCastException when the root is not a LinearLayout.
      return new ChatItemNiticeBinding((LinearLayout) rootView, tvNotice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
