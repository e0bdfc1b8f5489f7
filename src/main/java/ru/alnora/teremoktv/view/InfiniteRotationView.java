/*
 * Shows a horizontal, snapping list whose scroll position wraps from one end to the other so it
 * seems to have no end. The constructor inflates the layout, binds the RecyclerView and gives it a
 * horizontal LinearLayoutManager and a LinearSnapHelper; setAdapter must come afterwards to
 * install the adapter and, for two or more items, a RotationScrollListener. That listener shares
 * the layout manager, moves the list whenever the first visible position reaches either end, and
 * reports each scroll-state change to StateChangeHandler, which disposes the view's disposable
 * when the user starts a drag.
 */
package ru.alnora.teremoktv.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.reactivex.disposables.Disposable;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ru.alnora.teremoktv.R;
import ru.alnora.teremoktv.adapter.ListItemAdapter;
import ru.alnora.teremoktv.schedulers.Schedulers;
import timber.log.Timber;

public final class InfiniteRotationView extends RelativeLayout {
  @BindView(R.id.items_recycler_view) public RecyclerView recyclerView;
  /**
   * Must be set through setSchedulers before getSchedulers is called, otherwise the getter throws.
   */
  public Schedulers schedulers;
  private final LinearLayoutManager layoutManager;
  private RotationScrollListener scrollListener;

  /**
   * Disposed by StateChangeHandler when a drag begins; may be null.
   */
  private Disposable disposable;

    public InfiniteRotationView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(attributeSet, "attributeSet");
        // Inflating into this view and then binding fills recyclerView; every later access still
        // checks it and throws if binding left it null.
        View.inflate(context, R.layout.fragment_list, this);
        ButterKnife.bind(this);
        // horizontal, not reversed
        this.layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        // The snap helper settles each fling or drag so that one item lines up at the center.
        androidx.recyclerview.widget.LinearSnapHelper snapHelper = new androidx.recyclerview.widget.LinearSnapHelper();
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
        }
        snapHelper.attachToRecyclerView(recyclerView);
        RecyclerView recyclerView2 = this.recyclerView;
        if (recyclerView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
        }
        recyclerView2.setLayoutManager(this.layoutManager);
    }

    public final Schedulers getSchedulers() {
        Schedulers schedulers = this.schedulers;
        if (schedulers == null) {
            Intrinsics.throwUninitializedPropertyAccessException("schedulers");
        }
        return schedulers;
    }

    public final void setSchedulers(Schedulers schedulers) {
        Intrinsics.checkParameterIsNotNull(schedulers, "<set-?>");
        this.schedulers = schedulers;
    }

    public final RecyclerView getRecyclerView$TeremokTV_0_5_1_prodRelease() {
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
        }
        return recyclerView;
    }

    public final void setRecyclerView$TeremokTV_0_5_1_prodRelease(RecyclerView recyclerView) {
        Intrinsics.checkParameterIsNotNull(recyclerView, "<set-?>");
        this.recyclerView = recyclerView;
    }

    /**
     * Must be called after construction; the item count is read once here, so the listener's
     * wrap-around range does not follow later changes in the adapter's data.
     */
    public final void setAdapter(ListItemAdapter listItemAdapter) {
        Intrinsics.checkParameterIsNotNull(listItemAdapter, "adapter");
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
        }
        recyclerView.setAdapter(listItemAdapter);
        Integer itemCount = listItemAdapter.getItemCount();
        // Zero or one item gets no scroll listener and no starting jump. With one item,
        // itemCount - 1 would be zero and the modulo in onScrolled would throw
        // ArithmeticException.
        if (itemCount.intValue() <= 1) {
            itemCount = null;
        }
        if (itemCount != null) {
            itemCount.intValue();
            // For example, with five items the listener gets itemCount 5 and wraps at positions 0
            // and 4.
            this.scrollListener = new RotationScrollListener(listItemAdapter.getItemCount(), this.layoutManager, new StateChangeHandler());
            RecyclerView recyclerView2 = this.recyclerView;
            if (recyclerView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
            }
            RotationScrollListener rotationScrollListener = this.scrollListener;
            if (rotationScrollListener == null) {
                Intrinsics.throwUninitializedPropertyAccessException("onScrollListener");
            }
            recyclerView2.addOnScrollListener(rotationScrollListener);
            RecyclerView recyclerView3 = this.recyclerView;
            if (recyclerView3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
            }
            // Starting at position 1 keeps the first visible item off position 0, which onScrolled
            // treats as the left end and would jump away from.
            recyclerView3.scrollToPosition(1);
        }
    }

    /**
     * One-argument function handed to RotationScrollListener; invoke unboxes the scroll state,
     * passes it to handleState and returns Unit.
     */
    final class StateChangeHandler extends Lambda implements Function1 {
        StateChangeHandler() {
            super(1);
        }

        /**
         * The disposable is disposed only when the user starts a drag, not while settling or idle.
         * A null disposable is skipped.
         */
        public final void handleState(int state) {
            if (state == RecyclerView.SCROLL_STATE_DRAGGING) {
                Disposable currentDisposable = InfiniteRotationView.this.disposable;
                if (currentDisposable != null) {
                    currentDisposable.dispose();
                }
            }
        }

        @Override
        public Object invoke(Object state) {
            // The argument arrives boxed as a Number; anything else would throw
            // ClassCastException.
            handleState(((Number) state).intValue());
            return Unit.INSTANCE;
        }
    }

    /**
     * Wraps the list by checking the first visible position after each scroll, and forwards every
     * scroll-state change to the supplied function.
     */
    public static final class RotationScrollListener extends RecyclerView.OnScrollListener {
        private final LinearLayoutManager layoutManager;
        private final Function1<Integer, Unit> stateChanged;
        /**
         * The adapter's item count; it must be at least 2.
         */
        private final int itemCount;

        @SuppressWarnings("unchecked")
        public RotationScrollListener(int itemCount, LinearLayoutManager linearLayoutManager, Function1<? super Integer, Unit> stateChanged) {
            super();
            Intrinsics.checkParameterIsNotNull(linearLayoutManager, "layoutManager");
            Intrinsics.checkParameterIsNotNull(stateChanged, "stateChanged");
            this.itemCount = itemCount;
            this.layoutManager = linearLayoutManager;
            // The cast only narrows the generic type; the function is always called with Integer
            // values.
            this.stateChanged = (Function1<Integer, Unit>) stateChanged;
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            Intrinsics.checkParameterIsNotNull(recyclerView, "recyclerView");
            super.onScrollStateChanged(recyclerView, newState);
            // Every new state reaches the handler, which acts only on SCROLL_STATE_DRAGGING.
            this.stateChanged.invoke(Integer.valueOf(newState));
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            Intrinsics.checkParameterIsNotNull(recyclerView, "recyclerView");
            super.onScrolled(recyclerView, dx, dy);
            // Both positions come from the layout manager shared with the view; the last one is
            // only logged.
            int firstItemVisible = this.layoutManager.findFirstVisibleItemPosition();
            int lastItemVisible = this.layoutManager.findLastVisibleItemPosition();
            Timber.i("onScrolled: firstItemVisible=" + firstItemVisible);
            Timber.i("onScrolled: lastItemVisible=" + lastItemVisible);
            // Jump between the ends of the list so that it appears endless
            if (firstItemVisible > 0 && firstItemVisible % (this.itemCount - 1) == 0) {
                // With itemCount 5 the divisor is 4: first visible 4 gives 4 % 4 == 0 and the list
                // jumps back to 1, while positions 1 to 3 leave it in place.
                recyclerView.scrollToPosition(1);
            } else if (firstItemVisible == 0) {
                // Reaching position 0 jumps to the last position, itemCount - 1, for example 4
                // with five items, so scrolling left continues from the far end.
                recyclerView.scrollToPosition(this.itemCount - 1);
            }
        }
    }
}
