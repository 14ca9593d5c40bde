/*
 * Binds the activity_password layout. inflate builds the tree and calls bind, which finds six
 * child views by id in a fixed order and passes them, with the root cast to LinearLayout, to the
 * private constructor. The first failed lookup stops the search and throws with that id's resource
 * name, so a returned binding has no null fields.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;

public final class ActivityPasswordBinding implements ViewBinding {
  /**
   * The layout's outermost element must be a LinearLayout or a subclass, because bind casts the
   * root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final ImageView ivPsdHow;

  /**
   * This is the androidx Toolbar, not android.widget.Toolbar. A platform Toolbar under
   * R.id.toolbar would fail the cast in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvForgetPsw;

  @NonNull
  public final TextView tvTitle;

  private ActivityPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnNext, @NonNull EditText etPassword, @NonNull ImageView ivPsdHow,
      @NonNull Toolbar toolbar, @NonNull TextView tvForgetPsw, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etPassword = etPassword;
    this.ivPsdHow = ivPsdHow;
    this.toolbar = toolbar;
    this.tvForgetPsw = tvForgetPsw;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root the parent's layout params while
    // returning the root itself, which bind needs. Adding it to parent is left to the next line.
    View root = inflater.inflate(R.layout.activity_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPasswordBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to the missing view's id and
    // falls through to the throw.
    missingId: {
      id = R.id.btnNext;
      AppCompatButton btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      // Example: if etPassword is absent, btnNext is found, the lookups from ivPsdHow onward are
      // skipped, and the message names the id in the form package:id/etPassword.
      id = R.id.etPassword;
      EditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.ivPsdHow;
      ImageView ivPsdHow = rootView.findViewById(id);
      if (ivPsdHow == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvForgetPsw;
      TextView tvForgetPsw = rootView.findViewById(id);
      if (tvForgetPsw == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The root cast happens here, after the children
      // are found.
      return new ActivityPasswordBinding((LinearLayout) rootView, btnNext, etPassword, ivPsdHow,
          toolbar, tvForgetPsw, tvTitle);
    }
    // Turns the id into its resource name for the message. Only the first missing view is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
