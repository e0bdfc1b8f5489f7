/*
 * Binds a LoginFragment's two switchers, child editor and the email and password inputs for
 * sign-in and registration, and wires five buttons to onClickButtonItem. The five button views are
 * kept in this class so unbind can detach their listeners after nulling the fragment's fields.
 * Every lookup is required, so the layout must contain all twelve ids. unbind may run only once.
 */
package ru.alnora.teremoktv.fragments;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ViewSwitcher;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import ru.alnora.teremoktv.R;
import ru.alnora.teremoktv.view.ChildView;

public final class LoginFragment_ViewBinding implements Unbinder {
  private LoginFragment target;

  /**
   * These five fields exist only so unbind can reach the buttons; the fragment has no fields for
   * them.
   */
  private View toRegButtonView;

  private View authButtonView;

  private View backButtonView;

  private View regButtonView;

  private View skipButtonView;

  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    target.loginSwitcher = Utils.findRequiredViewAsType(source, R.id.loginSwitcher, "field 'loginSwitcher'", ViewSwitcher.class);
    target.registrationSwitcher = Utils.findRequiredViewAsType(source, R.id.registrationSwitcher, "field 'registrationSwitcher'", ViewSwitcher.class);
    // The child editor is the ChildView type from the app's own view package, unlike the platform
    // widgets around it.
    target.createChild = Utils.findRequiredViewAsType(source, R.id.createChild, "field 'createChild'", ChildView.class);
    target.emailInput = Utils.findRequiredViewAsType(source, R.id.authEmailInput, "field 'emailInput'", AutoCompleteTextView.class);
    target.passwordInput = Utils.findRequiredViewAsType(source, R.id.authPasswordInput, "field 'passwordInput'", EditText.class);
    target.regEmailInput = Utils.findRequiredViewAsType(source, R.id.regEmailInput, "field 'regEmailInput'", AutoCompleteTextView.class);
    target.regPasswordInput = Utils.findRequiredViewAsType(source, R.id.regPasswordInput, "field 'regPasswordInput'", EditText.class);
    // Each button lookup throws if its id is missing, with the text naming the method in the
    // error.
    view = Utils.findRequiredView(source, R.id.toRegButton, "method 'onClickButtonItem'");
    toRegButtonView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five buttons call onClickButtonItem with the clicked view, so that method must tell
        // them apart by the view it receives.
        target.onClickButtonItem(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.authButton, "method 'onClickButtonItem'");
    authButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickButtonItem(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_button, "method 'onClickButtonItem'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickButtonItem(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.regButton, "method 'onClickButtonItem'");
    regButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickButtonItem(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.skipButton, "method 'onClickButtonItem'");
    skipButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickButtonItem(v);
      }
    });
  }

  @Override
  public void unbind() {
    LoginFragment target = this.target;
    // A second unbind throws, because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginSwitcher = null;
    target.registrationSwitcher = null;
    target.createChild = null;
    target.emailInput = null;
    target.passwordInput = null;
    target.regEmailInput = null;
    target.regPasswordInput = null;

    // Detaching each listener stops the buttons from keeping the fragment reachable through the
    // anonymous listeners.
    toRegButtonView.setOnClickListener(null);
    toRegButtonView = null;
    authButtonView.setOnClickListener(null);
    authButtonView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    regButtonView.setOnClickListener(null);
    regButtonView = null;
    skipButtonView.setOnClickListener(null);
    skipButtonView = null;
  }
}
