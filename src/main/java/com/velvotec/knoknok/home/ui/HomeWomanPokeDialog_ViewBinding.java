/*
 * Connects HomeWomanPokeDialog's layout to its fields and click handler. The constructor finds the
 * confirm text, the grid and the cancel icon in the inflated view, fills the dialog's tvSure and
 * recycleview fields, and routes both clicks to onclick. unbind undoes this, and a second call
 * throws.
 */
package com.velvotec.knoknok.home.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvotec.knoknok.R;

public class HomeWomanPokeDialog_ViewBinding implements Unbinder {
  private HomeWomanPokeDialog target;

  private View tvSureView;
  private View ivCancelView;

  public HomeWomanPokeDialog_ViewBinding(HomeWomanPokeDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the quoted text names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onclick'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    // The debouncing listener filters rapid repeat clicks before calling onclick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    // The cancel icon has no field, only a click binding.
    view = Utils.findRequiredView(source, R.id.iv_cancel, "method 'onclick'");
    ivCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeWomanPokeDialog target = this.target;
    // Clearing target first is what makes any later unbind call throw IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSure = null;
    target.recycleview = null;

    tvSureView.setOnClickListener(null);
    tvSureView = null;
    ivCancelView.setOnClickListener(null);
    ivCancelView = null;
  }
}
