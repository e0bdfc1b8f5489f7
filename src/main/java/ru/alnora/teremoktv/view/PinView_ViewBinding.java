/*
 * Links a PinView to its layout: it fills the two text fields through their setters and routes
 * clicks on the check button to onCheckClick. unbind detaches that click handler and may be called
 * only once.
 */
package ru.alnora.teremoktv.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import ru.alnora.teremoktv.R;

public final class PinView_ViewBinding implements Unbinder {
    private PinView target;
    private View checkButtonView;

    /**
     * Each lookup throws if source lacks the id or the found view has the wrong type.
     */
    public PinView_ViewBinding(final PinView target, View source) {
        this.target = target;
        target.setPinText(butterknife.internal.Utils.findRequiredViewAsType(source, R.id.pinText, "field 'pinText'", TextView.class));
        target.setPinCodeInputText(butterknife.internal.Utils.findRequiredViewAsType(source, R.id.pinCodeInput, "field 'pinCodeInputText'", TextView.class));
        View checkButton = butterknife.internal.Utils.findRequiredView(source, R.id.checkButton, "method 'onCheckClick'");
        this.checkButtonView = checkButton;
        // The debouncing listener drops repeat taps that arrive in quick succession, so a burst
        // triggers one check.
        checkButton.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onCheckClick();
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws here instead of clearing again.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        this.checkButtonView.setOnClickListener(null);
        this.checkButtonView = null;
    }
}
