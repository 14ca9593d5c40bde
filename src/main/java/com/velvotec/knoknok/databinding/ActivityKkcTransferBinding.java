/*
 * Inflates the activity_kkc_transfer layout, or binds a tree that already exists, into an object
 * holding its ConstraintLayout root and nine child views: a button, an EditText, two
 * LinearLayouts, a Toolbar and four TextViews. The inflate methods create the views and then hand
 * the root to bind. bind resolves every ID before calling the private constructor, so an instance
 * is either complete or never created.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;

public final class ActivityKkcTransferBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnOk;

  @NonNull
  public final EditText edit;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llInput;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvAccountTip;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind reaches this constructor, and only after all nine lookups have returned non-null
   * views.
   */
  private ActivityKkcTransferBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnOk, @NonNull EditText edit, @NonNull LinearLayout llAddress,
      @NonNull LinearLayout llInput, @NonNull Toolbar toolbar, @NonNull TextView tvAccount,
      @NonNull TextView tvAccountTip, @NonNull TextView tvBalance, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.edit = edit;
    this.llAddress = llAddress;
    this.llInput = llInput;
    this.toolbar = toolbar;
    this.tvAccount = tvAccount;
    this.tvAccountTip = tvAccountTip;
    this.tvBalance = tvBalance;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKkcTransferBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating a standalone tree with no parent container and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKkcTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params because attachToRoot is false; attaching, if
    // asked for, happens through addView, which throws NullPointerException when parent is null.
    View root = inflater.inflate(R.layout.activity_kkc_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKkcTransferBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first failed lookup breaks out of this block with id holding its ID. For example, if
    // llInput is absent, btnOk, edit and llAddress resolve and the exception names llInput.
    // Lookups go through the root and its descendants.
    missingId: {
      id = R.id.btnOk;
      AppCompatButton btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.edit;
      EditText edit = rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.llAddress;
      LinearLayout llAddress = rootView.findViewById(id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.llInput;
      LinearLayout llInput = rootView.findViewById(id);
      if (llInput == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAccount;
      TextView tvAccount = rootView.findViewById(id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tvAccountTip;
      TextView tvAccountTip = rootView.findViewById(id);
      if (tvAccountTip == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = rootView.findViewById(id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several share the TextView type,
      // so swapping them would still compile but would store the wrong views.
      return new ActivityKkcTransferBinding((ConstraintLayout) rootView, btnOk, edit, llAddress,
          llInput, toolbar, tvAccount, tvAccountTip, tvBalance, tvTitle);
    }
    // Converts the failing integer ID to its resource name so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
