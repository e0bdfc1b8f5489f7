/*
 * Binds an AchievementsFragment's list and title views to its fields, looked up by id in the
 * source view, and clears them once on unbind.
 */
package ru.alnora.teremoktv.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.alnora.teremoktv.R;

public final class AchievementsFragment_ViewBinding implements Unbinder {
  private AchievementsFragment target;

  public AchievementsFragment_ViewBinding(AchievementsFragment target, View source) {
    this.target = target;

    // The quoted text only names the field in the error Butter Knife raises when the id is missing
    // or the view has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.items_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.childNameTextView = Utils.findRequiredViewAsType(source, R.id.achievementsTitle, "field 'childNameTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    AchievementsFragment target = this.target;
    // A second unbind throws here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.childNameTextView = null;
  }
}
