/*
 * Binds a ChildProfileFragment's favorites list, name, favorites title, award and viewed-video
 * counts and avatar to its fields, and wires the edit-avatar image to onEditClick. The edit-avatar
 * view is kept in this class so unbind can remove its listener after nulling the fragment's
 * fields. unbind may run only once.
 */
package ru.alnora.teremoktv.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import ru.alnora.teremoktv.R;

public final class ChildProfileFragment_ViewBinding implements Unbinder {
  private ChildProfileFragment target;

  /**
   * Kept only so unbind can detach the listener; the fragment has no field for this view.
   */
  private View editAvatarImageView;

  public ChildProfileFragment_ViewBinding(final ChildProfileFragment target, View source) {
    this.target = target;

    View view;
    target.favoriteRecyclerView = Utils.findRequiredViewAsType(source, R.id.favorite_recycler_view, "field 'favoriteRecyclerView'", RecyclerView.class);
    target.childNameTextView = Utils.findRequiredViewAsType(source, R.id.childName, "field 'childNameTextView'", TextView.class);
    target.favoriteTitleTextView = Utils.findRequiredViewAsType(source, R.id.favoriteTitle, "field 'favoriteTitleTextView'", TextView.class);
    target.awardsCountTextView = Utils.findRequiredViewAsType(source, R.id.awardsCount, "field 'awardsCountTextView'", TextView.class);
    target.viewedVideosCountTextView = Utils.findRequiredViewAsType(source, R.id.viewedVideosCount, "field 'viewedVideosCountTextView'", TextView.class);
    target.childAvatar = Utils.findRequiredViewAsType(source, R.id.childAvatar, "field 'childAvatar'", ImageView.class);
    // Butter Knife throws if editAvatarImage is missing from the layout, with this text naming the
    // method in the error.
    view = Utils.findRequiredView(source, R.id.editAvatarImage, "method 'onEditClick'");
    editAvatarImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onEditClick takes no argument, so the clicked view is not passed on.
        target.onEditClick();
      }
    });
  }

  @Override
  public void unbind() {
    ChildProfileFragment target = this.target;
    // A second unbind throws, because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.favoriteRecyclerView = null;
    target.childNameTextView = null;
    target.favoriteTitleTextView = null;
    target.awardsCountTextView = null;
    target.viewedVideosCountTextView = null;
    target.childAvatar = null;

    // Detaching the listener stops the view from keeping the fragment reachable through it.
    editAvatarImageView.setOnClickListener(null);
    editAvatarImageView = null;
  }
}
