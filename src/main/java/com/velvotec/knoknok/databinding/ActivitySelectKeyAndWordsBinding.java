/*
 * Binds the activity_select_key_and_words layout, whose LinearLayout root holds a plain
 * LinearLayout, two RadiusGradientLinearlayout views, a toolbar and a title text view. The inflate
 * overloads create the tree and pass it to bind. bind searches the tree once per field, in
 * declaration order, and returns a binding only when all five views exist; otherwise it throws for
 * the first one that is absent.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;
import com.velvotec.knoknok.widget.RadiusGradientLinearlayout;

public final class ActivitySelectKeyAndWordsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCreateWallet;

  /**
   * Declared with the RadiusGradientLinearlayout type, so the view under this ID must be that
   * class or one of its subclasses.
   */
  @NonNull
  public final RadiusGradientLinearlayout llMnemonic;

  @NonNull
  public final RadiusGradientLinearlayout llPrivateKey;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  private ActivitySelectKeyAndWordsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCreateWallet, @NonNull RadiusGradientLinearlayout llMnemonic,
      @NonNull RadiusGradientLinearlayout llPrivateKey, @NonNull Toolbar toolbar,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llCreateWallet = llCreateWallet;
    this.llMnemonic = llMnemonic;
    this.llPrivateKey = llPrivateKey;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectKeyAndWordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectKeyAndWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, inflation uses it to resolve the root's layout parameters but leaves
    // the root unattached until the addView step.
    View root = inflater.inflate(R.layout.activity_select_key_and_words, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectKeyAndWordsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.llCreateWallet;
      LinearLayout llCreateWallet = rootView.findViewById(id);
      if (llCreateWallet == null) {
        break missingId;
      }

      id = R.id.llMnemonic;
      // findViewById is generic, so the target type is inferred from this declaration. A view with
      // this ID but of some other class passes the null check and then fails the assignment with
      // ClassCastException.
      RadiusGradientLinearlayout llMnemonic = rootView.findViewById(id);
      if (llMnemonic == null) {
        break missingId;
      }

      id = R.id.llPrivateKey;
      RadiusGradientLinearlayout llPrivateKey = rootView.findViewById(id);
      if (llPrivateKey == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivitySelectKeyAndWordsBinding((LinearLayout) rootView, llCreateWallet,
          llMnemonic, llPrivateKey, toolbar, tvTitle);
    }
    // Reached only through a break, because the return inside the block is its sole success exit;
    // falling through here always means some lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
