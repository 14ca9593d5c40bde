/*
 * Maps the dialog_ekc layout onto a NestedScrollView root holding three LinearLayouts and two
 * TextViews. Either inflate overload inflates the layout and hands the root to bind, and bind can
 * also wrap an existing tree directly. bind looks up llCheckGame, llCheckSocial, tvEkc, tvGoGame
 * and tvTime in that order. It returns a binding only when all five resolve, so every field of a
 * constructed object is non-null.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;

public final class DialogEkcBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout llCheckGame;

  @NonNull
  public final LinearLayout llCheckSocial;

  @NonNull
  public final TextView tvEkc;

  /**
   * Declared and looked up as a LinearLayout, so code using this field gets LinearLayout methods,
   * not TextView ones.
   */
  @NonNull
  public final LinearLayout tvGoGame;

  @NonNull
  public final TextView tvTime;

  private DialogEkcBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout llCheckGame, @NonNull LinearLayout llCheckSocial,
      @NonNull TextView tvEkc, @NonNull LinearLayout tvGoGame, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.llCheckGame = llCheckGame;
    this.llCheckSocial = llCheckSocial;
    this.tvEkc = tvEkc;
    this.tvGoGame = tvGoGame;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and attachToParent false, returning a detached root.
   */
  @NonNull
  public static DialogEkcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEkcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using parent only for layout params keeps attachment under the explicit addView check below.
    // Passing attachToParent true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.dialog_ekc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEkcBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.llCheckGame;
      LinearLayout llCheckGame = rootView.findViewById(id);
      if (llCheckGame == null) {
        break missingId;
      }

      id = R.id.llCheckSocial;
      LinearLayout llCheckSocial = rootView.findViewById(id);
      if (llCheckSocial == null) {
        break missingId;
      }

      id = R.id.tvEkc;
      TextView tvEkc = rootView.findViewById(id);
      if (tvEkc == null) {
        break missingId;
      }

      id = R.id.tvGoGame;
      // The lookup result is cast to LinearLayout; a view with this id of another class throws
      // ClassCastException.
      LinearLayout tvGoGame = rootView.findViewById(id);
      if (tvGoGame == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The root must be a NestedScrollView for this cast to succeed; the five children can be
      // anywhere beneath it.
      return new DialogEkcBinding((NestedScrollView) rootView, llCheckGame, llCheckSocial, tvEkc,
          tvGoGame, tvTime);
    }
    // For example, if the two LinearLayouts resolve but tvEkc is absent, id is R.id.tvEkc and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
