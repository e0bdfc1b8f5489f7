package ru.alnora.teremoktv.fragments;

/**
 * Callback that receives the current search text each time it changes.
 */
public interface FragmentChangeAction {
    void onTextChanged(String searchText);
}
