package ru.alnora.teremoktv.fragments;

/**
 * Asks the host to show the screen named by a ScreenNames key.
 */
public interface FragmentChangeAction {
    void onFragmentChanged(String fragmentKey);
}
