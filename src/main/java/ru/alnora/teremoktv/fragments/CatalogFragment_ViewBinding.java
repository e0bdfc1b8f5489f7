/*
 * Binds a CatalogFragment's DiscreteScrollView to its recyclerView field by id and clears that
 * field once on unbind.
 */
package ru.alnora.teremoktv.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yarolegovich.discretescrollview.DiscreteScrollView;

import ru.alnora.teremoktv.R;

public final class CatalogFragment_ViewBinding implements Unbinder {
  private CatalogFragment target;

  public CatalogFragment_ViewBinding(CatalogFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.items_recycler_view, "field 'recyclerView'", DiscreteScrollView.class);
  }

  @Override
  public void unbind() {
    CatalogFragment target = this.target;
    // A second unbind throws, because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
