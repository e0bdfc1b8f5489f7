/*
 * Binds a ChildListFragment's RecyclerView to its childrenRV field by id and clears it once on
 * unbind.
 */
package ru.alnora.teremoktv.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.alnora.teremoktv.R;

public final class ChildListFragment_ViewBinding implements Unbinder {
  private ChildListFragment target;

  public ChildListFragment_ViewBinding(ChildListFragment target, View source) {
    this.target = target;

    target.childrenRV = Utils.findRequiredViewAsType(source, R.id.childrenRV, "field 'childrenRV'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChildListFragment target = this.target;
    // A second unbind throws, because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.childrenRV = null;
  }
}
