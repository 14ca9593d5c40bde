/*
 * Binds the mnemonic-word item layout, a RadiusGradientLinearlayout root around one TextView, to
 * typed references. inflate builds the row and bind checks for the title view, so a successful
 * call always yields a non-null tvTitle.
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
import com.velvotec.knoknok.widget.RadiusGradientLinearlayout;

public final class AdapterItemMnemonicWordsBinding implements ViewBinding {
  @NonNull
  private final RadiusGradientLinearlayout rootView;

  /**
   * Same object as rootView, exposed publicly while getRoot returns the private reference.
   */
  @NonNull
  public final RadiusGradientLinearlayout root;

  @NonNull
  public final TextView tvTitle;

  private AdapterItemMnemonicWordsBinding(@NonNull RadiusGradientLinearlayout rootView,
      @NonNull RadiusGradientLinearlayout root, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.root = root;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RadiusGradientLinearlayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemMnemonicWordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemMnemonicWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; the addView below attaches instead and needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_item_mnemonic_words, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemMnemonicWordsBinding bind(@NonNull View rootView) {
    // Cast before any lookup, so a root of another type throws ClassCastException before the
    // tvTitle check runs.
    RadiusGradientLinearlayout root = (RadiusGradientLinearlayout) rootView;

    int id = R.id.tvTitle;
    TextView tvTitle = rootView.findViewById(id);
    // With a single required child no labeled block is needed, and the error is thrown in place
    // with tvTitle's resource name.
    if (tvTitle == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new AdapterItemMnemonicWordsBinding((RadiusGradientLinearlayout) rootView, root, tvTitle);
  }
}
