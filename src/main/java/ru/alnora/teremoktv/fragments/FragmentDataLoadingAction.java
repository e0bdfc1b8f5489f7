package ru.alnora.teremoktv.fragments;

/**
 * Toggle callback; the single flag it passes is named isPremium.
 */
public interface FragmentDataLoadingAction {
    void onToggled(boolean isPremium);
}
