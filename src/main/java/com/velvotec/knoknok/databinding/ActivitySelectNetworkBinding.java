/*
 * Binds the activity_select_network layout: a LinearLayout root with three LinearLayout children,
 * llAptos, llBsc and llPolygon, plus a toolbar. bind resolves the four views once and stores them
 * in public final fields, so callers read them without repeated lookups. Any absent view aborts
 * binding with an exception that names it.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;

public final class ActivitySelectNetworkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three LinearLayout fields share a type, so the compiler cannot catch them being swapped
   * between bind and the constructor. The argument order in both must follow the declaration order
   * llAptos, llBsc, llPolygon.
   */
  @NonNull
  public final LinearLayout llAptos;

  @NonNull
  public final LinearLayout llBsc;

  @NonNull
  public final LinearLayout llPolygon;

  @NonNull
  public final Toolbar toolbar;

  private ActivitySelectNetworkBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAptos, @NonNull LinearLayout llBsc, @NonNull LinearLayout llPolygon,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.llAptos = llAptos;
    this.llBsc = llBsc;
    this.llPolygon = llPolygon;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_network, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectNetworkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so if several views are absent the message always names llAptos before any
      // of the others.
      id = R.id.llAptos;
      LinearLayout llAptos = rootView.findViewById(id);
      if (llAptos == null) {
        break missingId;
      }

      id = R.id.llBsc;
      LinearLayout llBsc = rootView.findViewById(id);
      if (llBsc == null) {
        break missingId;
      }

      id = R.id.llPolygon;
      LinearLayout llPolygon = rootView.findViewById(id);
      if (llPolygon == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivitySelectNetworkBinding((LinearLayout) rootView, llAptos, llBsc, llPolygon,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
