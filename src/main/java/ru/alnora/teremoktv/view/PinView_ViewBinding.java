package ru.alnora.teremoktv.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import ru.alnora.teremoktv.R;

/**
 * Binds PinView's two text fields by id and sends clicks on R.id.checkButton to onCheckClick. The
 * button is kept only here, not as a field of the target.
 */
public final class PinView_ViewBinding implements Unbinder {
    private PinView target;
    private View checkButtonView;

    public PinView_ViewBinding(final PinView target, View source) {
        this.target = target;
        target.setPinText((TextView) butterknife.a.b_2.a(source, R.id.pinText, "field 'pinText'", TextView.class));
        target.setPinCodeInputText((TextView) butterknife.a.b_2.a(source, R.id.pinCodeInput, "field 'pinCodeInputText'", TextView.class));
        View checkButton = butterknife.a.b_2.a(source, R.id.checkButton, "method 'onCheckClick'");
        this.checkButtonView = checkButton;
        checkButton.setOnClickListener(new butterknife.a.a_2() {
            @Override
            public void a(View clicked) {
                target.onCheckClick();
            }
        });
    }
}
