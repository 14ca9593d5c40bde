/*
 * Connects HomeWomanPokeSuccessDialog's layout to its handler. The constructor fills the tvSure
 * field and routes clicks on the confirm and cancel views to onclick through debouncing listeners.
 * unbind clears the field and both listeners, and it may run only once.
 */
package com.velvotec.knoknok.home.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvotec.knoknok.R;

public class HomeWomanPokeSuccessDialog_ViewBinding implements Unbinder {
  private HomeWomanPokeSuccessDialog target;

  private View tvSureView;
  private View tvCancelView;

  public HomeWomanPokeSuccessDialog_ViewBinding(HomeWomanPokeSuccessDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onclick'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The cancel view is bound for its click only and is not kept in a field on the dialog.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onclick'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeWomanPokeSuccessDialog target = this.target;
    // Nulling target before the rest makes a repeated unbind throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSure = null;

    tvSureView.setOnClickListener(null);
    tvSureView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
