/*
 * Holds typed references to the views of the fragment_wallet layout, whose root is a
 * BaseSwipeRefreshLayout. Both inflate overloads end in bind, which looks up ten child views by id
 * in a fixed order and passes them, with the root, to the private constructor. The root is exposed
 * twice, through getRoot() and through the public swipe field, and both refer to the same object.
 * A missing id stops bind with a NullPointerException naming that id.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;
import com.velvotec.knoknok.widget.BaseSwipeRefreshLayout;

public final class FragmentWalletBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it by casting the view it was given, with no id lookup.
   */
  @NonNull
  private final BaseSwipeRefreshLayout rootView;

  @NonNull
  public final LinearLayout llGetKkc;

  @NonNull
  public final LinearLayout llPayTip;

  @NonNull
  public final LinearLayout llRecord;

  @NonNull
  public final LinearLayout llWalletTip;

  /**
   * Same instance as rootView, so changes made through swipe or through getRoot() act on one view.
   */
  @NonNull
  public final BaseSwipeRefreshLayout swipe;

  @NonNull
  public final TextView tvAccept;

  @NonNull
  public final TextView tvPayKkc;

  @NonNull
  public final TextView tvTopUp;

  @NonNull
  public final TextView tvWalletKkc;

  @NonNull
  public final TextView tvWithdraw;

  @NonNull
  public final TextView tvWithdrawPTP;

  /**
   * Private, so instances come only from bind once every looked-up view was found; the constructor
   * checks nothing itself.
   */
  private FragmentWalletBinding(@NonNull BaseSwipeRefreshLayout rootView,
      @NonNull LinearLayout llGetKkc, @NonNull LinearLayout llPayTip, @NonNull LinearLayout llRecord,
      @NonNull LinearLayout llWalletTip, @NonNull BaseSwipeRefreshLayout swipe,
      @NonNull TextView tvAccept, @NonNull TextView tvPayKkc, @NonNull TextView tvTopUp,
      @NonNull TextView tvWalletKkc, @NonNull TextView tvWithdraw, @NonNull TextView tvWithdrawPTP) {
    this.rootView = rootView;
    this.llGetKkc = llGetKkc;
    this.llPayTip = llPayTip;
    this.llRecord = llRecord;
    this.llWalletTip = llWalletTip;
    this.swipe = swipe;
    this.tvAccept = tvAccept;
    this.tvPayKkc = tvPayKkc;
    this.tvTopUp = tvTopUp;
    this.tvWalletKkc = tvWalletKkc;
    this.tvWithdraw = tvWithdraw;
    this.tvWithdrawPTP = tvWithdrawPTP;
  }

  @Override
  @NonNull
  public BaseSwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root gets no container layout params; the caller adds getRoot() to a
   * hierarchy.
   */
  @NonNull
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; attaching happens below, and attachToParent
    // true with a null parent throws NullPointerException in addView.
    View root = inflater.inflate(R.layout.fragment_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and all its descendants and returns the first match, so
   * repeated ids bind the first view found.
   */
  @NonNull
  public static FragmentWalletBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Any null lookup breaks out here with id set to the id that failed; falling through to the
    // return means all ten were found.
    missingId: {
      id = R.id.llGetKkc;
      LinearLayout llGetKkc = rootView.findViewById(id);
      if (llGetKkc == null) {
        break missingId;
      }

      id = R.id.llPayTip;
      LinearLayout llPayTip = rootView.findViewById(id);
      if (llPayTip == null) {
        break missingId;
      }

      id = R.id.llRecord;
      LinearLayout llRecord = rootView.findViewById(id);
      if (llRecord == null) {
        break missingId;
      }

      id = R.id.llWalletTip;
      LinearLayout llWalletTip = rootView.findViewById(id);
      if (llWalletTip == null) {
        break missingId;
      }

      // No findViewById for this one: the swipe view is the root itself, so the cast cannot give
      // null, but a root of another type throws ClassCastException here before the remaining
      // lookups run.
      BaseSwipeRefreshLayout swipe = (BaseSwipeRefreshLayout) rootView;

      id = R.id.tvAccept;
      TextView tvAccept = rootView.findViewById(id);
      if (tvAccept == null) {
        break missingId;
      }

      id = R.id.tvPayKkc;
      TextView tvPayKkc = rootView.findViewById(id);
      if (tvPayKkc == null) {
        break missingId;
      }

      id = R.id.tvTopUp;
      TextView tvTopUp = rootView.findViewById(id);
      if (tvTopUp == null) {
        break missingId;
      }

      id = R.id.tvWalletKkc;
      TextView tvWalletKkc = rootView.findViewById(id);
      if (tvWalletKkc == null) {
        break missingId;
      }

      id = R.id.tvWithdraw;
      TextView tvWithdraw = rootView.findViewById(id);
      if (tvWithdraw == null) {
        break missingId;
      }

      id = R.id.tvWithdrawPTP;
      TextView tvWithdrawPTP = rootView.findViewById(id);
      if (tvWithdrawPTP == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as swipe.
      return new FragmentWalletBinding((BaseSwipeRefreshLayout) rootView, llGetKkc, llPayTip,
          llRecord, llWalletTip, swipe, tvAccept, tvPayKkc, tvTopUp, tvWalletKkc, tvWithdraw,
          tvWithdrawPTP);
    }
    // Converts the failed id to its resource name, e.g. one ending in id/tvWithdrawPTP, so the
    // exception names the element that is absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
