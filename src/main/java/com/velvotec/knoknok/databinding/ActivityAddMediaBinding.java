/*
 * Binds the activity_add_media layout, a LinearLayout root with a next button, a recycler view, a
 * toolbar and a skip text. Both inflate overloads end in bind, which looks the four children up by
 * id and throws for the first one missing.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;

public final class ActivityAddMediaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvSkip;

  private ActivityAddMediaBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnNext,
      @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar, @NonNull TextView tvSkip) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root's XML layout params are left
    // unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the returned view is its own root, then added only when
    // asked; attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_add_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddMediaBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order with id updated first, so a break leaves the id of the missing
    // view for the message.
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

      id = R.id.tvSkip;
      TextView tvSkip = rootView.findViewById(id);
      if (tvSkip == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException.
      return new ActivityAddMediaBinding((LinearLayout) rootView, btnNext, recyclerView, toolbar,
          tvSkip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name in the message reads as "package:id/name".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
