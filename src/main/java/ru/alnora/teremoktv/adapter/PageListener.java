package ru.alnora.teremoktv.adapter;

/**
 * Слушатель смены страниц экрана
 */
public interface PageListener {
    /**
     * Receives the position of the page the screen changed to.
     */
    void onPageChanged(int position);
}
