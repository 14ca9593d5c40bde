/*
 * Wraps the login_activity_select_country layout: a LinearLayout root with an EditText, a
 * LinearLayout, a ListView, the app's SideBar and an AndroidX Toolbar. inflate creates and
 * optionally attaches the tree, and bind looks up all five children by id, building the binding
 * only when none is missing.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;
import com.velvotec.knoknok.widget.SideBar;

public final class LoginActivitySelectCountryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final ListView lvSelectCountry;

  /**
   * The field follows the id sidrbar exactly as spelled in the layout.
   */
  @NonNull
  public final SideBar sidrbar;

  /**
   * An androidx.appcompat Toolbar; a framework Toolbar under this id would fail the assignment in
   * bind with ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  private LoginActivitySelectCountryBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSearch, @NonNull LinearLayout llSearch, @NonNull ListView lvSelectCountry,
      @NonNull SideBar sidrbar, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.llSearch = llSearch;
    this.lvSelectCountry = lvSelectCountry;
    this.sidrbar = sidrbar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginActivitySelectCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivitySelectCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False leaves attachment to the addView below, which runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.login_activity_select_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActivitySelectCountryBinding bind(@NonNull View rootView) {
    // Looks up each required view, stopping at the first one missing.
    int id;
    missingId: {
      // Lookups run in the order et_search, ll_search, lv_select_country, sidrbar, toolbar, and
      // the first absent one is the id named in the exception.
      id = R.id.et_search;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.lv_select_country;
      ListView lvSelectCountry = rootView.findViewById(id);
      if (lvSelectCountry == null) {
        break missingId;
      }

      id = R.id.sidrbar;
      SideBar sidrbar = rootView.findViewById(id);
      if (sidrbar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // All five views are non-null here; the cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new LoginActivitySelectCountryBinding((LinearLayout) rootView, etSearch, llSearch,
          lvSelectCountry, sidrbar, toolbar);
    }
    // id still holds the failed lookup because every break leaves it unchanged.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
