/*
 * Connects the layout views of `VersionUpdatingDialog` to its fields by id. It routes clicks on
 * the later and now buttons to its `onclick`, and later undoes all of this. The constructor does
 * every lookup and listener setup at once. `unbind` nulls the target's fields and removes the
 * listeners, and may run only once.
 */
package com.velvotec.knoknok.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvotec.knoknok.R;

public class VersionUpdatingDialog_ViewBinding implements Unbinder {
  /**
   * Cleared in `unbind`; a null value marks the binding as already released.
   */
  private VersionUpdatingDialog target;

  /**
   * Kept only so `unbind` can remove the click listener from the later button.
   */
  private View tvLaterView;

  private View tvNowView;

  /**
   * Each `findRequired*` call throws if the id is missing from `source` or has the wrong type, so
   * a layout change fails here at bind time.
   */
  public VersionUpdatingDialog_ViewBinding(final VersionUpdatingDialog target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_later, "field 'tvLater' and method 'onclick'");
    target.tvLater = Utils.castView(view, R.id.tv_later, "field 'tvLater'", TextView.class);
    tvLaterView = view;
    // The debouncing listener ignores a second click that comes before its reset has run, so a
    // fast double tap calls `onclick` only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_now, "field 'tvNow' and method 'onclick'");
    target.tvNow = Utils.castView(view, R.id.tv_now, "field 'tvNow'", TextView.class);
    tvNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    VersionUpdatingDialog target = this.target;
    // A second `unbind` fails fast instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDescribe = null;
    target.tvLater = null;
    target.tvNow = null;

    // Removing the listeners drops the anonymous classes' reference to the dialog.
    tvLaterView.setOnClickListener(null);
    tvLaterView = null;
    tvNowView.setOnClickListener(null);
    tvNowView = null;
  }
}
