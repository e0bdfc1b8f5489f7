package ru.alnora.teremoktv.fragments;

/**
 * Single no-argument callback an implementer runs when a refresh is requested.
 */
public interface RefreshListener {
    void onRefresh();
}
