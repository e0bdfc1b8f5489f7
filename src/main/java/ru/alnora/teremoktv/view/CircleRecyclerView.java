package ru.alnora.teremoktv.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * ChildView's avatar carousel: a list whose items the view mode (an ItemTransformer) reshapes by
 * their place on screen. With center force the nearest item snaps to the centre; with loop the
 * list starts half way through its adapter, so an endless adapter scrolls both ways. A tap on the
 * centred item goes to the OnCenterItemClickListener, a tap on another item brings it to the
 * centre.
 */
public class CircleRecyclerView extends RecyclerView {

    public interface OnCenterItemClickListener {
        void onCenterItemClick(View centerView);
    }

    private final LinearSnapHelper snapHelper = new LinearSnapHelper();
    private ItemTransformer viewMode;
    private boolean needLoop;
    private OnCenterItemClickListener centerItemClickListener;

    public CircleRecyclerView(Context context) {
        this(context, null);
    }

    public CircleRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewMode(ItemTransformer viewMode) {
        this.viewMode = viewMode;
    }

    public void setNeedCenterForce(boolean needCenterForce) {
        snapHelper.attachToRecyclerView(needCenterForce ? this : null);
    }

    public void setNeedLoop(boolean needLoop) {
        this.needLoop = needLoop;
    }

    public void setOnCenterItemClickListener(OnCenterItemClickListener listener) {
        this.centerItemClickListener = listener;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter);
        if (needLoop && adapter != null) {
            scrollToPosition(adapter.getItemCount() / 2);
        }
    }

    @Override
    public void onChildAttachedToWindow(View child) {
        super.onChildAttachedToWindow(child);
        child.setOnClickListener(view -> {
            if (view == findCenterView()) {
                if (centerItemClickListener != null) {
                    centerItemClickListener.onCenterItemClick(view);
                }
            } else {
                smoothScrollToPosition(getChildAdapterPosition(view));
            }
        });
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        transformItems();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        transformItems();
    }

    private void transformItems() {
        if (viewMode != null) {
            for (int i = 0; i < getChildCount(); i++) {
                viewMode.transformItem(getChildAt(i), this);
            }
        }
    }

    /** The item whose middle is nearest to the middle of the list. */
    private View findCenterView() {
        View center = null;
        float middle = getHeight() / 2f;
        float nearest = Float.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float distance = Math.abs(child.getY() + child.getHeight() / 2f - middle);
            if (distance < nearest) {
                nearest = distance;
                center = child;
            }
        }
        return center;
    }
}
