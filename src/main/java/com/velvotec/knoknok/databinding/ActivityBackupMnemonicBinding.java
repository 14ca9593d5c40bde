/*
 * Binds the four looked-up views of the activity_backup_mnemonic layout into final fields of a
 * ConstraintLayout-rooted ViewBinding. inflate passes the inflated root to bind. bind finds ll1,
 * llBackup, recyclerView and toolbar in that order and builds the binding through the private
 * constructor. A missing id raises a NullPointerException carrying its resource name, and a view
 * of the wrong class raises a ClassCastException at its lookup.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;
import com.velvotec.knoknok.widget.RadiusGradientRelativelayout;

/**
 * 备份助记符
 */
public final class ActivityBackupMnemonicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final RadiusGradientRelativelayout llBackup;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityBackupMnemonicBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout ll1, @NonNull RadiusGradientRelativelayout llBackup,
      @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.ll1 = ll1;
    this.llBackup = llBackup;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBackupMnemonicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBackupMnemonicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root rather than parent. bind needs
    // that root to search from and to cast to ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_backup_mnemonic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBackupMnemonicBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ll1;
      LinearLayout ll1 = rootView.findViewById(id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.llBackup;
      // Typed as the project widget RadiusGradientRelativelayout, so the view under this id must
      // be that class or a subclass of it, or the assignment throws ClassCastException.
      RadiusGradientRelativelayout llBackup = rootView.findViewById(id);
      if (llBackup == null) {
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

      // Reached only when all four lookups succeeded. rootView must itself be a ConstraintLayout,
      // or this cast fails after the children were already found.
      return new ActivityBackupMnemonicBinding((ConstraintLayout) rootView, ll1, llBackup,
          recyclerView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
