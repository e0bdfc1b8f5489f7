package com.yarolegovich.discretescrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for discrete-scrollview's DiscreteScrollView (the library is not served here): a
 * horizontal RecyclerView carousel that keeps one item in the centre. Side padding of half the
 * free width lets the first and last items reach the centre too; scrollToPosition and
 * smoothScrollToPosition bring the item to the centre. The listeners hear of each new centred
 * item once scrolling stops (and after the first layout).
 */
public class DiscreteScrollView extends RecyclerView {

    public interface OnItemChangedListener<T extends ViewHolder> {
        void onCurrentItemChanged(T viewHolder, int adapterPosition);
    }

    private final List<OnItemChangedListener<ViewHolder>> itemChangedListeners = new ArrayList<>();
    private final LinearLayoutManager layout;
    private SnapHelper snapHelper;
    private int currentPosition = NO_POSITION;
    private ViewHolder currentHolder;

    public DiscreteScrollView(Context context) {
        this(context, null);
    }

    public DiscreteScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        layout = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        setLayoutManager(layout);
        setClipToPadding(false);
        setSlideOnFling(false);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_IDLE) {
                    checkCurrentItem();
                }
            }
        });
    }

    /** true: a fling may pass several items; false: one item per fling. */
    public void setSlideOnFling(boolean slideOnFling) {
        if (snapHelper != null) {
            snapHelper.attachToRecyclerView(null);
        }
        snapHelper = slideOnFling ? new LinearSnapHelper() : new PagerSnapHelper();
        snapHelper.attachToRecyclerView(this);
    }

    @SuppressWarnings("unchecked")
    public void addOnItemChangedListener(OnItemChangedListener<?> listener) {
        itemChangedListeners.add((OnItemChangedListener<ViewHolder>) listener);
    }

    @Override
    public void smoothScrollToPosition(int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(getContext()) {
            @Override
            protected int getHorizontalSnapPreference() {
                return SNAP_TO_START; // the start inside the padding is the centre
            }
        };
        scroller.setTargetPosition(position);
        layout.startSmoothScroll(scroller);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (getChildCount() > 0) {
            final int side = Math.max(0, (getWidth() - getChildAt(0).getWidth()) / 2);
            if (side != getPaddingLeft() || side != getPaddingRight()) {
                // the item at the start now is the one meant for the centre
                final int startItem = startItem();
                post(() -> {
                    setPadding(side, getPaddingTop(), side, getPaddingBottom());
                    if (startItem != NO_POSITION) {
                        scrollToPosition(startItem);
                    }
                });
                return;
            }
        }
        if (getScrollState() == SCROLL_STATE_IDLE) {
            checkCurrentItem();
        }
    }

    private int startItem() {
        int item = NO_POSITION;
        int itemLeft = Integer.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childLeft = layout.getDecoratedLeft(child);
            if (childLeft >= getPaddingLeft() && childLeft < itemLeft) {
                itemLeft = childLeft;
                item = getChildAdapterPosition(child);
            }
        }
        return item;
    }

    private void checkCurrentItem() {
        View centred = snapHelper.findSnapView(layout);
        if (centred == null) {
            return;
        }
        ViewHolder holder = getChildViewHolder(centred);
        int position = holder.getAdapterPosition();
        if (position == NO_POSITION || (position == currentPosition && holder == currentHolder)) {
            return;
        }
        currentPosition = position;
        currentHolder = holder;
        for (OnItemChangedListener<ViewHolder> listener : itemChangedListeners) {
            listener.onCurrentItemChanged(holder, position);
        }
    }
}
