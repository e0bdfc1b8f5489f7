package ru.alnora.teremoktv.fragments;

/**
 * A screen that sees the back press first; returning true keeps it from the activity.
 */
public interface BackPressHandler {
    boolean onBackPressed();
}
