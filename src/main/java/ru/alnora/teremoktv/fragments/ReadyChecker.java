package ru.alnora.teremoktv.fragments;

/**
 * One yes/no query with no arguments; implementers decide what counts as ready.
 */
public interface ReadyChecker {
    boolean isReady();
}
