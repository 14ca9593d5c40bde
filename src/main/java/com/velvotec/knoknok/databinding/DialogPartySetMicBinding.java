/*
 * Gives typed access to the dialog_party_set_mic layout: a LinearLayout root with a save button
 * and three LinearLayout children with IDs llAsk, llFree and llInvite. inflate builds the view
 * tree and hands its root to bind, which resolves the four children by ID before constructing the
 * object. A missing child ends binding with a NullPointerException that names its resource, so the
 * non-null annotations on the fields hold for every instance.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;

public final class DialogPartySetMicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final LinearLayout llAsk;

  @NonNull
  public final LinearLayout llFree;

  @NonNull
  public final LinearLayout llInvite;

  /**
   * Private; instances are made only in bind, once all four lookups succeed. The three
   * LinearLayout parameters share a type, so their order here must match the call in bind.
   */
  private DialogPartySetMicBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnSave, @NonNull LinearLayout llAsk, @NonNull LinearLayout llFree,
      @NonNull LinearLayout llInvite) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.llAsk = llAsk;
    this.llFree = llFree;
    this.llInvite = llInvite;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root cast in bind, the same view that was inflated or passed in.
    return rootView;
  }

  @NonNull
  public static DialogPartySetMicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPartySetMicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_party_set_mic, parent, false);
    // parent must be non-null when this branch runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPartySetMicBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its ID.
    int id;
    // Checks go btnSave, llAsk, llFree, llInvite; the first null exits the block with id set to
    // that view's ID.
    missingId: {
      id = R.id.btnSave;
      AppCompatButton btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.llAsk;
      LinearLayout llAsk = rootView.findViewById(id);
      if (llAsk == null) {
        break missingId;
      }

      id = R.id.llFree;
      LinearLayout llFree = rootView.findViewById(id);
      if (llFree == null) {
        break missingId;
      }

      id = R.id.llInvite;
      LinearLayout llInvite = rootView.findViewById(id);
      if (llInvite == null) {
        break missingId;
      }

      return new DialogPartySetMicBinding((LinearLayout) rootView, btnSave, llAsk, llFree,
          llInvite);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Uses String.concat, so the message is the prefix followed directly by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
