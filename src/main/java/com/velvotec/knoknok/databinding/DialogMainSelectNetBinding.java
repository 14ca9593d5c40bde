/*
 * Binds the dialog_main_select_net layout: the llAptos, llBsc and llPolygon rows with their
 * tvAptos, tvBsc and tvPolygon text views, plus an rlSure view of the app's
 * RadiusGradientRelativelayout type. The inflate overloads inflate the layout and delegate to
 * bind. bind resolves the seven children by id in a fixed order and throws on the first one
 * absent. The fields are final, so a freshly inflated view tree needs a new binding.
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
import com.velvotec.knoknok.widget.RadiusGradientRelativelayout;

public final class DialogMainSelectNetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAptos;

  @NonNull
  public final LinearLayout llBsc;

  @NonNull
  public final LinearLayout llPolygon;

  /**
   * bind assigns the findViewById result to this custom type, so the layout must declare rlSure as
   * this type or a ClassCastException follows.
   */
  @NonNull
  public final RadiusGradientRelativelayout rlSure;

  @NonNull
  public final TextView tvAptos;

  @NonNull
  public final TextView tvBsc;

  @NonNull
  public final TextView tvPolygon;

  /**
   * Takes views already verified non-null by bind and stores them without further checks.
   */
  private DialogMainSelectNetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAptos, @NonNull LinearLayout llBsc, @NonNull LinearLayout llPolygon,
      @NonNull RadiusGradientRelativelayout rlSure, @NonNull TextView tvAptos,
      @NonNull TextView tvBsc, @NonNull TextView tvPolygon) {
    this.rootView = rootView;
    this.llAptos = llAptos;
    this.llBsc = llBsc;
    this.llPolygon = llPolygon;
    this.rlSure = rlSure;
    this.tvAptos = tvAptos;
    this.tvBsc = tvBsc;
    this.tvPolygon = tvPolygon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMainSelectNetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes from XML are not turned into layout
    // params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMainSelectNetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_main_select_net, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMainSelectNetBinding bind(@NonNull View rootView) {
    // Views are looked up in order; id keeps the first missing one for the error message.
    int id;
    missingId: {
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

      id = R.id.rlSure;
      // rlSure is checked after the three rows, so a layout missing both llPolygon and rlSure
      // reports llPolygon.
      RadiusGradientRelativelayout rlSure = rootView.findViewById(id);
      if (rlSure == null) {
        break missingId;
      }

      id = R.id.tvAptos;
      TextView tvAptos = rootView.findViewById(id);
      if (tvAptos == null) {
        break missingId;
      }

      id = R.id.tvBsc;
      TextView tvBsc = rootView.findViewById(id);
      if (tvBsc == null) {
        break missingId;
      }

      id = R.id.tvPolygon;
      TextView tvPolygon = rootView.findViewById(id);
      if (tvPolygon == null) {
        break missingId;
      }

      return new DialogMainSelectNetBinding((LinearLayout) rootView, llAptos, llBsc, llPolygon,
          rlSure, tvAptos, tvBsc, tvPolygon);
    }
    // getResourceName gives the package-qualified name of the missing id, which makes the failure
    // readable without looking up the integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
