/*
 * Connects PartyFragment's recyclerview and swipeRefresh fields to views in its inflated layout,
 * and nulls them again on unbind.
 */
package com.velvotec.knoknok.party.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvotec.knoknok.R;
import com.velvotec.knoknok.widget.BaseSwipeRefreshLayout;

public class PartyFragment_ViewBinding implements Unbinder {
  private PartyFragment target;

  public PartyFragment_ViewBinding(PartyFragment target, View source) {
    this.target = target;

    // Throws an exception naming the field if the id is absent or the view is of another type.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", BaseSwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PartyFragment target = this.target;
    // unbind is single-use; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are nulled, PartyFragment's swipeRefresh null checks skip the spinner update.
    target.recyclerview = null;
    target.swipeRefresh = null;
  }
}
