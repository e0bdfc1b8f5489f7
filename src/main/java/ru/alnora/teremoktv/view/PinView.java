/*
 * A PIN challenge view: on construction it inflates its layout, binds the prompt and input text
 * views, loads a string array of number labels and draws four random digits. The prompt shows each
 * digit through its label, but the check compares the typed text against the bare digit
 * characters. Pressing the check button calls onCheckClick, which reports the outcome to the
 * registered listener and logs each failure to analytics. The PIN stays the same after every
 * check, since only initView calls generatePin.
 */
package ru.alnora.teremoktv.view;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.random.Random;

import java.util.ArrayList;

import ru.alnora.teremoktv.R;
import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;

public final class PinView extends RelativeLayout {

    /**
     * Maps a PIN digit to its entry in {@link #numbers}.
     */
    private final class NumberMapper extends Lambda implements Function1 {

        /**
         * Arity 1 tells the Kotlin lambda base class that this function takes one argument.
         */
        NumberMapper() {
            super(1);
        }

        @Override
        public Object invoke(Object digit) {
            // joinToString passes each stored digit here; a digit of 3 becomes numbers[3].
            return getNumberAt(((Number) digit).intValue());
        }

        public final String getNumberAt(int index) {
            return getNumbers(PinView.this)[index];
        }

    }

    private LayoutInflater inflater;

    /**
     * List of random ints, each int is an index into {@link #numbers}
     */
    private final ArrayList<Integer> pinDigits = new ArrayList<>(4);

    /**
     * Labels indexed by digits 0 to 8, so the array needs at least nine entries or updatePinText
     * fails with an index error.
     */
    private String[] numbers;

    private final Random.Default random = Random.Default;

    /**
     * Assigned only after initView returns in the constructor; the failure branch of onCheckClick
     * throws if it is still unset.
     */
    private FirebaseAnalytics analytics;

    /**
     * May stay null, in which case both outcomes of a check are dropped.
     */
    private PinView.PinListener listener;

    @BindView(R.id.pinText)
    protected TextView pinText;

    @BindView(R.id.pinCodeInput)
    protected TextView pinCodeInputText;

    protected final TextView getPinCodeInputText() {
        return this.pinCodeInputText;
    }

    protected final TextView getPinText() {
        return this.pinText;
    }

    /**
     * Wired to R.id.checkButton by PinView_ViewBinding rather than by an id in this annotation.
     */
    @OnClick
    protected final void onCheckClick() {
        Timber.i("onCheckClick: " + this.pinCodeInputText.getText());
        Timber.i("onCheckClick: " + CollectionsKt.joinToString(this.pinDigits, "", "", "", -1, "...", null));

        // Input must equal the digits joined with no separator: digits [3, 0, 7, 1] require
        // exactly "3071", with no trimming.
        if (Intrinsics.areEqual(this.pinCodeInputText.getText().toString(), CollectionsKt.joinToString(this.pinDigits, "", "", "", -1, "...", null))) {
            Timber.i("check passed");
            PinView.PinListener listener = this.listener;
            if (listener != null) {
                listener.onPinCorrect();
            }
        } else {
            Timber.i("check failed");
            Bundle bundle = new Bundle();
            // Records both strings, e.g. INPUT: "3070", ORIGINAL: "3071".
            bundle.putString("pin_verification", "INPUT: \"" + this.pinCodeInputText.getText() + "\", ORIGINAL: \"" + CollectionsKt.joinToString(this.pinDigits, "", "", "", -1, "...", null) + '"');
            FirebaseAnalytics firebaseAnalytics = this.analytics;
            if (firebaseAnalytics == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mFirebaseAnalytics");
            }
            firebaseAnalytics.logEvent("pin_check_failed", bundle);
            PinView.PinListener listener = this.listener;
            if (listener != null) {
                listener.onPinIncorrect();
            }
        }

    }

    /**
     * Generates a list of 4 random ints and updates {@link #pinText} with the new PIN.
     */
    private final void generatePin() {
        // Clearing first keeps the list at exactly four entries if this runs again.
        this.pinDigits.clear();
        while (pinDigits.size() < 4) {
            // nextInt(9) yields 0 through 8, so the digit 9 never appears.
            this.pinDigits.add(random.nextInt(9));
        }
        Timber.i("generateList: " + CollectionsKt.joinToString(this.pinDigits, ",", "", "", -1, "...", null));
        this.updatePinText();
    }

    /**
     * Must finish binding and loading numbers before generatePin, because updatePinText reads both
     * pinText and the numbers array.
     */
    private final void initView(Context context) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        Intrinsics.checkExpressionValueIsNotNull(layoutInflater, "LayoutInflater.from(context)");
        this.inflater = layoutInflater;
        LayoutInflater currentInflater = this.inflater;
        if (currentInflater == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mInflater");
        }

        // With attachToRoot true, inflate returns this view, so the generated binding fills
        // pinText and pinCodeInputText on the PinView itself.
        ButterKnife.bind(currentInflater.inflate(R.layout.pin_layout, this, true));
        String[] stringArray = this.getResources().getStringArray(R.array.numbers);
        Intrinsics.checkExpressionValueIsNotNull(stringArray, "resources.getStringArray(R.array.numbers)");
        this.numbers = stringArray;
        this.generatePin();
    }

    private final void updatePinText() {

        // Maps each digit through NumberMapper and separates the labels with ", ", so [3, 0]
        // becomes numbers[3] + ", " + numbers[0].
        String pinStringDigits = CollectionsKt.joinToString(this.pinDigits, ", ", "", "", -1, "..."
                , (new NumberMapper()));

        // The joined labels fill the single format argument of pinTextPattern.
        this.pinText.setText(getResources().getString(R.string.pinTextPattern, pinStringDigits));

    }

    public final PinView.PinListener getListener() {
        return this.listener;
    }

    public final void setListener(PinView.PinListener listener) {
        this.listener = listener;
    }

    /**
     * Called by PinView_ViewBinding during binding; rejects null.
     */
    protected final void setPinText(TextView pinText) {
        Intrinsics.checkParameterIsNotNull(pinText, "<set-?>");
        this.pinText = pinText;
    }

    protected final void setPinCodeInputText(TextView pinCodeInputText) {
        Intrinsics.checkParameterIsNotNull(pinCodeInputText, "<set-?>");
        this.pinCodeInputText = pinCodeInputText;
    }

    public interface PinListener {
        void onPinCorrect();

        void onPinIncorrect();
    }

    public PinView(Context context) throws Throwable {
        this(context, null);
    }

    public PinView(Context context, AttributeSet attrs) throws Throwable {
        this(context, attrs, 0);
    }

    /**
     * initView runs before analytics is assigned, which works because generatePin only updates the
     * prompt and logs nothing to analytics.
     */
    public PinView(Context context, AttributeSet attrs, int defStyleAttr) throws Throwable {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkParameterIsNotNull(context, "context");

        this.initView(context);
        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(context);
        Intrinsics.checkExpressionValueIsNotNull(instance, "FirebaseAnalytics.getInstance(context)");
        this.analytics = instance;
    }

    /**
     * Throws if called before initView has loaded the array; NumberMapper reaches the labels
     * through here.
     */
    public static final String[] getNumbers(PinView view) {
        final String[] numbers = view.numbers;
        if (numbers == null) {
            Intrinsics.throwUninitializedPropertyAccessException("numbers");
        }

        return numbers;
    }
}
