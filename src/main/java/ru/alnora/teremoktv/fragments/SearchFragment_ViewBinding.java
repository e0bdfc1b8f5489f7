/*
 * Binds a SearchFragment's results list and title view to its fields by id and clears them once on
 * unbind.
 */
package ru.alnora.teremoktv.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.alnora.teremoktv.R;

public final class SearchFragment_ViewBinding implements Unbinder {
  private SearchFragment target;

  public SearchFragment_ViewBinding(SearchFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.items_recycler_view, "field 'recyclerView'", RecyclerView.class);
    // The title comes from the achievementsTitle id, the same id AchievementsFragment binds.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.achievementsTitle, "field 'titleTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchFragment target = this.target;
    // A second unbind throws, because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.titleTextView = null;
  }
}
