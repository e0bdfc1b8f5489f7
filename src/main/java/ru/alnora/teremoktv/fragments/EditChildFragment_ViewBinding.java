/*
 * Binds an EditChildFragment's ChildView to its editChild field by id and clears it once on
 * unbind.
 */
package ru.alnora.teremoktv.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.alnora.teremoktv.R;
import ru.alnora.teremoktv.view.ChildView;

public final class EditChildFragment_ViewBinding implements Unbinder {
  private EditChildFragment target;

  public EditChildFragment_ViewBinding(EditChildFragment target, View source) {
    this.target = target;

    target.editChild = Utils.findRequiredViewAsType(source, R.id.editChild, "field 'editChild'", ChildView.class);
  }

  @Override
  public void unbind() {
    EditChildFragment target = this.target;
    // A second unbind throws, because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editChild = null;
  }
}
