/*
 * Every position is mapped to the wrapped adapter by realPosition (the position modulo its item
 * count), and the wrapped adapter's data observer sends each kind of change through onChanged,
 * which redraws everything and, when the item count has changed, scrolls the attached RecyclerView
 * back to the middle.
 */
package com.yarolegovich.discretescrollview;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for discrete-scrollview's InfiniteScrollAdapter (the library is not served here): shows
 * the wrapped adapter's items over and over (Integer.MAX_VALUE positions once it has two or more)
 * and starts in the middle, at its first item, so the list looks endless both ways. Any change in
 * the wrapped adapter redraws all; a change in its item count starts it in the middle again.
 */
public class InfiniteScrollAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {
    private static final int ENDLESS = Integer.MAX_VALUE;

    private final RecyclerView.Adapter<T> wrapped;
    private RecyclerView recyclerView;
    private int lastCount;

    private InfiniteScrollAdapter(RecyclerView.Adapter<T> wrapped) {
        this.wrapped = wrapped;
        lastCount = wrapped.getItemCount();
        wrapped.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
                if (wrapped.getItemCount() != lastCount) {
                    lastCount = wrapped.getItemCount();
                    startInMiddle();
                }
            }

            @Override
            public void onItemRangeChanged(int start, int count) {
                onChanged();
            }

            @Override
            public void onItemRangeInserted(int start, int count) {
                onChanged();
            }

            @Override
            public void onItemRangeRemoved(int start, int count) {
                onChanged();
            }

            @Override
            public void onItemRangeMoved(int from, int to, int count) {
                onChanged();
            }
        });
    }

    public static <T extends RecyclerView.ViewHolder> InfiniteScrollAdapter<T> wrap(RecyclerView.Adapter<T> adapter) {
        return new InfiniteScrollAdapter<>(adapter);
    }

    private int realPosition(int position) {
        int count = wrapped.getItemCount();
        return count > 1 ? position % count : position;
    }

    private void startInMiddle() {
        int count = wrapped.getItemCount();
        if (recyclerView != null && count > 1) {
            int middle = ENDLESS / 2;
            recyclerView.scrollToPosition(middle - middle % count);
        }
    }

    @Override
    public int getItemCount() {
        int count = wrapped.getItemCount();
        return count > 1 ? ENDLESS : count;
    }

    @Override
    public int getItemViewType(int position) {
        return wrapped.getItemViewType(realPosition(position));
    }

    @Override
    public T onCreateViewHolder(ViewGroup parent, int viewType) {
        return wrapped.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(T holder, int position) {
        wrapped.onBindViewHolder(holder, realPosition(position));
    }

    @Override
    public void onViewRecycled(T holder) {
        wrapped.onViewRecycled(holder);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        wrapped.onAttachedToRecyclerView(recyclerView);
        startInMiddle();
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        wrapped.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
    }
}
