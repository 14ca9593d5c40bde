/*
 * Connects PartyEndDialog's recycleview field to its view and routes clicks on the close icon to
 * the dialog's onClick; unbind reverses both.
 */
package com.velvotec.knoknok.party.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvotec.knoknok.R;

public class PartyEndDialog_ViewBinding implements Unbinder {
  private PartyEndDialog target;

  private View view7f0901c4;

  public PartyEndDialog_ViewBinding(PartyEndDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from the source view or has a different type. The quoted text
    // names the field in that error.
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    view7f0901c4 = view;
    // The debouncing listener drops clicks that arrive again before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PartyEndDialog target = this.target;
    // Bindings can be cleared only once, because target is nulled before anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleview = null;

    // Removing the listener also drops the anonymous listener's reference to the dialog.
    view7f0901c4.setOnClickListener(null);
    view7f0901c4 = null;
  }
}
