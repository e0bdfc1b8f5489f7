/*
 * Hook that lets callers change an item view's appearance relative to its RecyclerView.
 */
package ru.alnora.teremoktv.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public interface ItemTransformer {
    void transformItem(View view, RecyclerView parent);
}
