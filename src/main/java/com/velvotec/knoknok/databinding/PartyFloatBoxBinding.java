/*
 * Binds the party_float_box layout: a LinearLayout root with a nested LinearLayout child,
 * ll_matching. bind resolves that child by id, searching the root and its descendants, and throws
 * with the id's resource name if it is absent. inflate creates the tree and delegates to bind.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;

public final class PartyFloatBoxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMatching;

  private PartyFloatBoxBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llMatching) {
    this.rootView = rootView;
    this.llMatching = llMatching;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartyFloatBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is returned detached without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartyFloatBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets it supply layout params only. Attaching is done
    // below and requires a non-null parent.
    View root = inflater.inflate(R.layout.party_float_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartyFloatBoxBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ll_matching;
      LinearLayout llMatching = rootView.findViewById(id);
      if (llMatching == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast.
      return new PartyFloatBoxBinding((LinearLayout) rootView, llMatching);
    }
    // ll_matching is the only lookup, so any failure reports that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
