package ru.alnora.teremoktv.fragments;

/**
 * The host starts the subscription purchase.
 */
public interface FragmentPurchaseAction {
    void startPurchase();
}
