/*
 * Gives typed access to the views of the fragment_assets layout. Either inflate overload inflates
 * the layout and hands its root to bind, and bind can also be called directly on a root inflated
 * elsewhere. bind finds twelve child views by id and stops at the first one that is absent. If all
 * twelve are found, it builds an instance holding final references to them and to the root
 * NestedScrollView, which getRoot returns for the caller to place.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;

public final class FragmentAssetsBinding implements ViewBinding {
  /**
   * Top view of the layout; bind casts its argument to NestedScrollView, so the layout must have
   * one at its top.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView ivEkcQa;

  @NonNull
  public final ImageView ivKKCQa;

  @NonNull
  public final ImageView ivKsba;

  @NonNull
  public final ImageView ivKscQa;

  @NonNull
  public final LinearLayout llEKC;

  @NonNull
  public final LinearLayout llKKC;

  @NonNull
  public final LinearLayout llKSB;

  @NonNull
  public final LinearLayout llKSC;

  @NonNull
  public final TextView tvEkc;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView tvGoldBean;

  @NonNull
  public final TextView tvKkc;

  /**
   * Private, so the only instances are the ones bind builds after every lookup has succeeded.
   */
  private FragmentAssetsBinding(@NonNull NestedScrollView rootView, @NonNull ImageView ivEkcQa,
      @NonNull ImageView ivKKCQa, @NonNull ImageView ivKsba, @NonNull ImageView ivKscQa,
      @NonNull LinearLayout llEKC, @NonNull LinearLayout llKKC, @NonNull LinearLayout llKSB,
      @NonNull LinearLayout llKSC, @NonNull TextView tvEkc, @NonNull TextView tvGold,
      @NonNull TextView tvGoldBean, @NonNull TextView tvKkc) {
    this.rootView = rootView;
    this.ivEkcQa = ivEkcQa;
    this.ivKKCQa = ivKKCQa;
    this.ivKsba = ivKsba;
    this.ivKscQa = ivKscQa;
    this.llEKC = llEKC;
    this.llKKC = llKKC;
    this.llKSB = llKSB;
    this.llKSC = llKSC;
    this.tvEkc = tvEkc;
    this.tvGold = tvGold;
    this.tvGoldBean = tvGoldBean;
    this.tvKkc = tvKkc;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAssetsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout attributes get no LayoutParams from a container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAssetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the parent, when given, only supplies LayoutParams, and the
    // returned view is the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_assets, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAssetsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup so it still holds the failing id after a break. For example,
      // if ivEkcQa is found but ivKKCQa is not, id ends as R.id.ivKKCQa and the later views are
      // never searched.
      id = R.id.ivEkcQa;
      // The result is cast to ImageView on assignment, so a view with this id of another type
      // throws ClassCastException instead of counting as absent.
      ImageView ivEkcQa = rootView.findViewById(id);
      if (ivEkcQa == null) {
        break missingId;
      }

      id = R.id.ivKKCQa;
      ImageView ivKKCQa = rootView.findViewById(id);
      if (ivKKCQa == null) {
        break missingId;
      }

      id = R.id.ivKsba;
      ImageView ivKsba = rootView.findViewById(id);
      if (ivKsba == null) {
        break missingId;
      }

      id = R.id.ivKscQa;
      ImageView ivKscQa = rootView.findViewById(id);
      if (ivKscQa == null) {
        break missingId;
      }

      id = R.id.llEKC;
      LinearLayout llEKC = rootView.findViewById(id);
      if (llEKC == null) {
        break missingId;
      }

      id = R.id.llKKC;
      LinearLayout llKKC = rootView.findViewById(id);
      if (llKKC == null) {
        break missingId;
      }

      id = R.id.llKSB;
      LinearLayout llKSB = rootView.findViewById(id);
      if (llKSB == null) {
        break missingId;
      }

      id = R.id.llKSC;
      LinearLayout llKSC = rootView.findViewById(id);
      if (llKSC == null) {
        break missingId;
      }

      id = R.id.tvEkc;
      TextView tvEkc = rootView.findViewById(id);
      if (tvEkc == null) {
        break missingId;
      }

      id = R.id.tvGold;
      TextView tvGold = rootView.findViewById(id);
      if (tvGold == null) {
        break missingId;
      }

      id = R.id.tvGoldBean;
      TextView tvGoldBean = rootView.findViewById(id);
      if (tvGoldBean == null) {
        break missingId;
      }

      id = R.id.tvKkc;
      TextView tvKkc = rootView.findViewById(id);
      if (tvKkc == null) {
        break missingId;
      }

      return new FragmentAssetsBinding((NestedScrollView) rootView, ivEkcQa, ivKKCQa, ivKsba,
          ivKscQa, llEKC, llKKC, llKSB, llKSC, tvEkc, tvGold, tvGoldBean, tvKkc);
    }
    // getResourceName gives the full package:type/entry name, which the exception message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
