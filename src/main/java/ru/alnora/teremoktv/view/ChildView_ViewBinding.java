/*
 * Connects a ChildView to its inflated layout: the constructor looks up each required view by id,
 * stores it in the matching field of the target, and routes clicks on the birth-date input, save
 * button and avatar-edit image to the target's one onClick method. unbind undoes this once,
 * clearing fields and listeners; a second call throws.
 */
package ru.alnora.teremoktv.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.alnora.teremoktv.R;

public final class ChildView_ViewBinding implements Unbinder {
  private ChildView target;

  /**
   * These three views are held here, apart from the target's fields, so unbind can still remove
   * their click listeners; the avatar-edit image has no target field at all.
   */
  private View viewChildBirthDateInput;

  private View viewEditAvatarImage;

  private View viewSaveButton;

  public ChildView_ViewBinding(final ChildView target, View source) {
    this.target = target;

    View view;
    target.childAvatar = Utils.findRequiredViewAsType(source, R.id.childAvatar, "field 'childAvatar'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.childBirthDateInput, "field 'childBirthDateInput' and method 'onClick'");
    target.childBirthDateInput = Utils.castView(view, R.id.childBirthDateInput, "field 'childBirthDateInput'", TextView.class);
    viewChildBirthDateInput = view;
    // All three listeners forward to the same target.onClick, which has to tell the views apart by
    // the View it receives; the debouncing listener drops a click that follows another too
    // quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.childNameInput = Utils.findRequiredViewAsType(source, R.id.childNameInput, "field 'childNameInput'", TextView.class);
    target.sexMaleRadio = Utils.findRequiredViewAsType(source, R.id.sexMale, "field 'sexMaleRadio'", RadioButton.class);
    target.sexFeMaleRadio = Utils.findRequiredViewAsType(source, R.id.sexFemale, "field 'sexFeMaleRadio'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.saveButton, "field 'saveButton' and method 'onClick'");
    target.saveButton = Utils.castView(view, R.id.saveButton, "field 'saveButton'", Button.class);
    viewSaveButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.circleRecyclerView = Utils.findRequiredViewAsType(source, R.id.rvAvatar, "field 'circleRecyclerView'", CircleRecyclerView.class);
    // Bound only for its click, since ChildView has no field for this view.
    view = Utils.findRequiredView(source, R.id.editAvatarImage, "method 'onClick'");
    viewEditAvatarImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ChildView target = this.target;
    // Throws on a second unbind; the local copy lets this.target be nulled before the target's
    // fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.childAvatar = null;
    target.childBirthDateInput = null;
    target.childNameInput = null;
    target.sexMaleRadio = null;
    target.sexFeMaleRadio = null;
    target.saveButton = null;
    target.circleRecyclerView = null;

    // Removing the listeners stops the views from holding a reference to the target.
    viewChildBirthDateInput.setOnClickListener(null);
    viewChildBirthDateInput = null;
    viewSaveButton.setOnClickListener(null);
    viewSaveButton = null;
    viewEditAvatarImage.setOnClickListener(null);
    viewEditAvatarImage = null;
  }
}
