/*
 * Binds the sheet_dialog_contact_us layout to a holder with five text views under a LinearLayout
 * root. inflate creates the views and delegates to bind, which runs five lookups in declaration
 * order and builds the holder only after all succeed; at the first null it breaks out and throws
 * with that view's name.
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

public final class SheetDialogContactUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDiscord;

  @NonNull
  public final TextView tvGmail;

  @NonNull
  public final TextView tvTiktok;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTwitter;

  /**
   * Private, so within this class instances come only from bind, which passes only non-null views.
   */
  private SheetDialogContactUsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDiscord,
      @NonNull TextView tvGmail, @NonNull TextView tvTiktok, @NonNull TextView tvTitle,
      @NonNull TextView tvTwitter) {
    this.rootView = rootView;
    this.tvDiscord = tvDiscord;
    this.tvGmail = tvGmail;
    this.tvTiktok = tvTiktok;
    this.tvTitle = tvTitle;
    this.tvTwitter = tvTwitter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetDialogContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetDialogContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done manually below rather than by the inflater, so the returned root is the
    // inflated layout; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.sheet_dialog_contact_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetDialogContactUsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tvDiscord;
      TextView tvDiscord = rootView.findViewById(id);
      if (tvDiscord == null) {
        break missingId;
      }

      id = R.id.tvGmail;
      TextView tvGmail = rootView.findViewById(id);
      if (tvGmail == null) {
        break missingId;
      }

      id = R.id.tvTiktok;
      TextView tvTiktok = rootView.findViewById(id);
      if (tvTiktok == null) {
        break missingId;
      }

      // Lookups go by id, not by position in the layout, so reordering the views in XML does not
      // change which view fills which field.
      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTwitter;
      TextView tvTwitter = rootView.findViewById(id);
      if (tvTwitter == null) {
        break missingId;
      }

      return new SheetDialogContactUsBinding((LinearLayout) rootView, tvDiscord, tvGmail, tvTiktok,
          tvTitle, tvTwitter);
    }
    // Example: if only tvTwitter is missing, the first four lookups pass and the message names the
    // tvTwitter id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
