/*
 * Binds a FavoriteAndDownloadFragment's favorites list, downloads list and favBlock ViewSwitcher
 * to its fields by id, and clears all three once on unbind.
 */
package ru.alnora.teremoktv.fragments;

import android.view.View;
import android.widget.ViewSwitcher;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.alnora.teremoktv.R;

public final class FavoriteAndDownloadFragment_ViewBinding implements Unbinder {
  private FavoriteAndDownloadFragment target;

  public FavoriteAndDownloadFragment_ViewBinding(FavoriteAndDownloadFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given type, so the layout
    // must contain all three.
    target.favoriteRecyclerView = Utils.findRequiredViewAsType(source, R.id.favorite_recycler_view, "field 'favoriteRecyclerView'", RecyclerView.class);
    target.downloadRecyclerView = Utils.findRequiredViewAsType(source, R.id.download_recycler_view, "field 'downloadRecyclerView'", RecyclerView.class);
    target.favBlock = Utils.findRequiredViewAsType(source, R.id.favBlock, "field 'favBlock'", ViewSwitcher.class);
  }

  @Override
  public void unbind() {
    FavoriteAndDownloadFragment target = this.target;
    // A second unbind throws, because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.favoriteRecyclerView = null;
    target.downloadRecyclerView = null;
    target.favBlock = null;
  }
}
