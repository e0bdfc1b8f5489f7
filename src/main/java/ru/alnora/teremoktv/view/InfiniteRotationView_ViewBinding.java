/*
 * Fills an InfiniteRotationView's recyclerView from the view with id items_recycler_view and
 * clears it again on unbind, which throws if called twice.
 */
package ru.alnora.teremoktv.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.alnora.teremoktv.R;

public final class InfiniteRotationView_ViewBinding implements Unbinder {
  private InfiniteRotationView target;

  public InfiniteRotationView_ViewBinding(InfiniteRotationView target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.items_recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    InfiniteRotationView target = this.target;
    // Nulling this.target first makes any later unbind fail here instead of touching a cleared
    // view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
