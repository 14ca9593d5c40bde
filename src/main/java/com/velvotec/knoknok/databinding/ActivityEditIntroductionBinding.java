/*
 * Binds the activity_edit_introduction layout, rooted in a RelativeLayout, to an EditText, a
 * Toolbar, a TextView and an AppCompatButton. inflate builds the tree and delegates to bind, which
 * fetches the four children in order. It throws with the first id whose lookup returns null.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;

public final class ActivityEditIntroductionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvInputCount;

  /**
   * Declared as AppCompatButton, so the view inflated under this id must be an AppCompatButton or
   * a subclass for the cast in bind to succeed.
   */
  @NonNull
  public final AppCompatButton tvSure;

  /**
   * Private; the only caller is bind, which passes it four checked, non-null children.
   */
  private ActivityEditIntroductionBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etContent, @NonNull Toolbar toolbar, @NonNull TextView tvInputCount,
      @NonNull AppCompatButton tvSure) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.toolbar = toolbar;
    this.tvInputCount = tvInputCount;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached during inflation; attachment happens only through the explicit
    // addView when the flag is true.
    View root = inflater.inflate(R.layout.activity_edit_introduction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditIntroductionBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one leaves the block with its id.
    int id;
    // Four lookups in a fixed order. With etContent present but toolbar missing, the block breaks
    // at toolbar, and tvInputCount and tvSure are never searched.
    missingId: {
      id = R.id.etContent;
      EditText etContent = (EditText) rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvInputCount;
      TextView tvInputCount = (TextView) rootView.findViewById(id);
      if (tvInputCount == null) {
        break missingId;
      }

      id = R.id.tvSure;
      // The cast happens before the null check, so a wrong view type throws ClassCastException
      // rather than the missing-view exception.
      AppCompatButton tvSure = (AppCompatButton) rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast fails after all four children were found.
      return new ActivityEditIntroductionBinding((RelativeLayout) rootView, etContent, toolbar,
          tvInputCount, tvSure);
    }
    // id holds the resource id of the first child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
