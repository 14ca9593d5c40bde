/*
 * Binds the activity_phone layout. inflate builds the tree and calls bind, which finds five child
 * views by id in a fixed order and passes them, with the root cast to LinearLayout, to the private
 * constructor. A missing view ends the lookups and throws with its resource name, so every field
 * of a returned binding is non-null.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;

public final class ActivityPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final EditText etPhone;

  /**
   * Looked up under R.id.llAreaCode and typed as LinearLayout, so the view there must be a
   * LinearLayout or a subclass.
   */
  @NonNull
  public final LinearLayout llAreaCode;

  /**
   * androidx Toolbar. A platform android.widget.Toolbar under this id would fail the cast in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCountryCode;

  private ActivityPhoneBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnNext,
      @NonNull EditText etPhone, @NonNull LinearLayout llAreaCode, @NonNull Toolbar toolbar,
      @NonNull TextView tvCountryCode) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etPhone = etPhone;
    this.llAreaCode = llAreaCode;
    this.toolbar = toolbar;
    this.tvCountryCode = tvCountryCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout's own root for bind. The
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneBinding bind(@NonNull View rootView) {
    int id;
    // The first failed lookup breaks out, leaving id set to the view that was not found.
    missingId: {
      id = R.id.btnNext;
      AppCompatButton btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      // Example: without llAreaCode, btnNext and etPhone are found, the later lookups are skipped,
      // and the message ends in the form package:id/llAreaCode.
      id = R.id.llAreaCode;
      LinearLayout llAreaCode = rootView.findViewById(id);
      if (llAreaCode == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCountryCode;
      TextView tvCountryCode = rootView.findViewById(id);
      if (tvCountryCode == null) {
        break missingId;
      }

      // Runs only after all five lookups succeed. A root that is not a LinearLayout fails this
      // cast with ClassCastException.
      return new ActivityPhoneBinding((LinearLayout) rootView, btnNext, etPhone, llAreaCode,
          toolbar, tvCountryCode);
    }
    // Converts the numeric id into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
