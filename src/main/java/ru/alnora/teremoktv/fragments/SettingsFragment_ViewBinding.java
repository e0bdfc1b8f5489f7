/*
 * Connects SettingsFragment to its inflated layout. The constructor looks up seven views into the
 * fragment's fields and wires the sign-out and buy buttons to fragment methods; unbind reverses
 * all of it. The two button views are kept in this object only so unbind can detach their
 * listeners. unbind may be called at most once per binding.
 */
package ru.alnora.teremoktv.fragments;

import android.view.View;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.alnora.teremoktv.R;
import ru.alnora.teremoktv.view.PinView;

public final class SettingsFragment_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind; a null value marks the binding as already released.
   */
  private SettingsFragment target;

  private View signOutButtonView;

  private View buyButtonView;

  public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if the id is absent or the view has another type, so the layout must
    // contain all seven ids before construction.
    target.authBlock = Utils.findRequiredViewAsType(source, R.id.authBlock, "field 'authBlock'", ViewSwitcher.class);
    target.premiumBlock = Utils.findRequiredViewAsType(source, R.id.premiumBlock, "field 'premiumBlock'", ViewSwitcher.class);
    target.userEmail = Utils.findRequiredViewAsType(source, R.id.emailField, "field 'userEmail'", TextView.class);
    target.notPremiumTextView = Utils.findRequiredViewAsType(source, R.id.notPremiumText, "field 'notPremiumTextView'", TextView.class);
    target.childrenRV = Utils.findRequiredViewAsType(source, R.id.childrenRV, "field 'childrenRV'", RecyclerView.class);
    target.pinCheckView = Utils.findRequiredViewAsType(source, R.id.pinCodeView, "field 'pinCheckView'", PinView.class);
    target.pinBlocker = Utils.findRequiredViewAsType(source, R.id.pinSwitcher, "field 'pinBlocker'", ViewSwitcher.class);
    view = Utils.findRequiredView(source, R.id.signOutButton, "method 'signOut'");
    signOutButtonView = view;
    // The anonymous listener captures target, so the button holds a reference to the fragment
    // until unbind removes it; rapid repeat clicks are dropped by the debouncing base class.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signOut();
      }
    });
    view = Utils.findRequiredView(source, R.id.buyButton, "method 'onSubscribeClick'");
    buyButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubscribeClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.authBlock = null;
    target.premiumBlock = null;
    target.userEmail = null;
    target.notPremiumTextView = null;
    target.childrenRV = null;
    target.pinCheckView = null;
    target.pinBlocker = null;

    signOutButtonView.setOnClickListener(null);
    signOutButtonView = null;
    buyButtonView.setOnClickListener(null);
    buyButtonView = null;
  }
}
