/*
 * Binds the activity_add_hobby layout: a LinearLayout root with a next button, a recycler view and
 * a toolbar. inflate creates the root and passes it to bind, which checks each id in order and
 * builds the binding only when all three exist.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;

public final class ActivityAddHobbyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityAddHobbyBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnNext,
      @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddHobbyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so root layout params from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddHobbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes inflate return the layout root. It is then added by hand, which
    // needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_add_hobby, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddHobbyBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup means the first view not found is the one named in the thrown
    // message.
    missingId: {
      id = R.id.btnNext;
      AppCompatButton btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a different root type throws here.
      return new ActivityAddHobbyBinding((LinearLayout) rootView, btnNext, recyclerView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
