/*
 * Connects MyIncomFragment to its two views, the refresh layout and the list, which it finds by id
 * under the given root view. The constructor fails at once if either view is missing or has
 * another type. unbind clears both fields and works only once.
 */
package com.velvotec.knoknok.mine.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvotec.knoknok.R;
import com.velvotec.knoknok.widget.BaseSwipeRefreshLayout;

public class MyIncomFragment_ViewBinding implements Unbinder {
  private MyIncomFragment target;

  public MyIncomFragment_ViewBinding(MyIncomFragment target, View source) {
    this.target = target;

    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", BaseSwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyIncomFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefresh = null;
    target.recyclerView = null;
  }
}
