package ru.alnora.teremoktv.fragments;

/**
 * Asks the host to show (true) or hide (false) the loading shade.
 */
public interface FragmentDataLoadingAction {
    void onDataLoading(boolean isLoading);
}
