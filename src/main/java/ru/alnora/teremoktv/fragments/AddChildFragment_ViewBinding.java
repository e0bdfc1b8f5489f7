/*
 * Binds an AddChildFragment's switcher, child editor, avatar, name and info views, and wires three
 * clickable views to its onClick. The views that receive listeners are also kept in this class, so
 * that unbind can detach the listeners after nulling the fragment's fields. unbind may run only
 * once.
 */
package ru.alnora.teremoktv.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import ru.alnora.teremoktv.R;
import ru.alnora.teremoktv.view.ChildView;

public final class AddChildFragment_ViewBinding implements Unbinder {
  private AddChildFragment target;

  /**
   * These three fields exist only so unbind can reach the views that got click listeners;
   * endButton and editChildImage have no field in the fragment.
   */
  private View addMoreChildView;

  private View endButtonView;

  private View editChildImageView;

  public AddChildFragment_ViewBinding(final AddChildFragment target, View source) {
    this.target = target;

    View view;
    target.addChildSwitcher = Utils.findRequiredViewAsType(source, R.id.addChildSwitcher, "field 'addChildSwitcher'", ViewSwitcher.class);
    target.createChild = Utils.findRequiredViewAsType(source, R.id.createChild, "field 'createChild'", ChildView.class);
    target.childAvatar = Utils.findRequiredViewAsType(source, R.id.childAvatarFinish, "field 'childAvatar'", ImageView.class);
    target.childName = Utils.findRequiredViewAsType(source, R.id.childNameFinish, "field 'childName'", TextView.class);
    target.childInfo = Utils.findRequiredViewAsType(source, R.id.childInfo, "field 'childInfo'", TextView.class);
    // addMoreChild both fills a target field and gets a listener, so the error text names the
    // field and the method.
    view = Utils.findRequiredView(source, R.id.addMoreChild, "field 'addMoreChildButton' and method 'onClick'");
    target.addMoreChildButton = view;
    addMoreChildView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three views call the same onClick with the clicked view, so onClick has to tell them
        // apart by that view.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.endButton, "method 'onClick'");
    endButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.editChildImage, "method 'onClick'");
    editChildImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddChildFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addChildSwitcher = null;
    target.createChild = null;
    target.childAvatar = null;
    target.childName = null;
    target.childInfo = null;
    target.addMoreChildButton = null;

    // Removing each listener stops these views from keeping the fragment reachable through the
    // anonymous listeners.
    addMoreChildView.setOnClickListener(null);
    addMoreChildView = null;
    endButtonView.setOnClickListener(null);
    endButtonView = null;
    editChildImageView.setOnClickListener(null);
    editChildImageView = null;
  }
}
