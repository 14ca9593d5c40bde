/*
 * Binds the activity's toolbar and map view fields and sends clicks on tv_sure to its onClick
 * through a debouncing listener. unbind clears those fields and the listener, and a second unbind
 * throws IllegalStateException. Maplistview is not bound here.
 */
package com.velvotec.knoknok.message.ui;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.velvotec.knoknok.R;

public class BaiDuLocationActivity_ViewBinding implements Unbinder {
  private BaiDuLocationActivity target;

  private View sureView;

  public BaiDuLocationActivity_ViewBinding(BaiDuLocationActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set, as it is after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public BaiDuLocationActivity_ViewBinding(final BaiDuLocationActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so layout
    // changes surface at bind time.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mMapView'", MapView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    BaiDuLocationActivity target = this.target;
    // target is nulled on the first call, so this check makes a repeated unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mMapView = null;

    sureView.setOnClickListener(null);
    sureView = null;
  }
}
