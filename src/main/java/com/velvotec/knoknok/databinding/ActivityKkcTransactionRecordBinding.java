/*
 * Builds the view tree of the activity_kkc_transaction_record layout, or wraps one that already
 * exists, and exposes its CoordinatorLayout root plus eight child views as typed final fields.
 * Both inflate overloads end in bind, and bind is the only caller of the private constructor. bind
 * looks up every required ID in a fixed order and throws instead of returning if any one is
 * absent. As a result, every field of an instance it returns is non-null.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.velvotec.knoknok.R;

public final class ActivityKkcTransactionRecordBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatButton btnPolygon;

  @NonNull
  public final LinearLayout llWallet;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvEkc;

  @NonNull
  public final TextView tvKkc;

  /**
   * Private so that an instance exists only after bind has found every view; the references are
   * stored as given, without further checks.
   */
  private ActivityKkcTransactionRecordBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AppCompatButton btnPolygon,
      @NonNull LinearLayout llWallet, @NonNull RecyclerView recyclerView,
      @NonNull Toolbar toolbar, @NonNull TextView tvAccount, @NonNull TextView tvEkc,
      @NonNull TextView tvKkc) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnPolygon = btnPolygon;
    this.llWallet = llWallet;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.tvAccount = tvAccount;
    this.tvEkc = tvEkc;
    this.tvKkc = tvKkc;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKkcTransactionRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKkcTransactionRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, a non-null parent still supplies layout params for the root, and
    // the addView below does the attaching; passing true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_kkc_transaction_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKkcTransactionRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it still names the view that was not found.
    // For example, if tvEkc is absent, the lookups from app_bar_layout through tvAccount succeed
    // and the exception names tvEkc.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnPolygon;
      AppCompatButton btnPolygon = rootView.findViewById(id);
      if (btnPolygon == null) {
        break missingId;
      }

      id = R.id.llWallet;
      LinearLayout llWallet = rootView.findViewById(id);
      if (llWallet == null) {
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

      id = R.id.tvAccount;
      TextView tvAccount = rootView.findViewById(id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tvEkc;
      TextView tvEkc = rootView.findViewById(id);
      if (tvEkc == null) {
        break missingId;
      }

      id = R.id.tvKkc;
      TextView tvKkc = rootView.findViewById(id);
      if (tvKkc == null) {
        break missingId;
      }

      // The cast requires the passed view itself to be a CoordinatorLayout; a root of any other
      // type throws ClassCastException here.
      return new ActivityKkcTransactionRecordBinding((CoordinatorLayout) rootView, appBarLayout,
          btnPolygon, llWallet, recyclerView, toolbar, tvAccount, tvEkc, tvKkc);
    }
    // getResourceName turns the integer ID into a readable name of the form package:id/entry for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
