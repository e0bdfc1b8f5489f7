package ru.alnora.teremoktv.dialog;

/**
 * Receives the button a dialog was closed with.
 */
public interface DialogCallback {
    void onDialogPositive();

    void onDialogNegative();

    void onDialogNeutral();
}
