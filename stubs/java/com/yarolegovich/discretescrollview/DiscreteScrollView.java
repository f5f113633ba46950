/*
 * Builds the carousel on a plain horizontal LinearLayoutManager with a pager or linear snap
 * helper, pads the sides in onLayout so end items can centre, scales children as they scroll, and
 * reports the snapped item after layouts and when scrolling stops.
 */
package com.yarolegovich.discretescrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for DiscreteScrollView: a horizontal RecyclerView whose items snap to the centre (one
 * per fling, or many when slide-on-fling is on). When the centred item changes, including the
 * first layout after an adapter is set, the item-changed listeners hear its holder and position.
 */
public class DiscreteScrollView extends RecyclerView {

    private final LinearLayoutManager layoutManager;
    private final List<OnItemChangedListener<ViewHolder>> listeners = new ArrayList<>();
    private SnapHelper snapHelper;
    private ScaleTransformer itemTransformer;
    private int transitionTimeMillis = 150;
    private int offscreenItems;
    private int currentPosition = NO_POSITION;

    public DiscreteScrollView(Context context) {
        this(context, null);
    }

    public DiscreteScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
            @Override
            protected void calculateExtraLayoutSpace(State state, int[] extraLayoutSpace) {
                View first = getChildCount() > 0 ? getChildAt(0) : null;
                int extra = first == null ? 0 : first.getWidth() * offscreenItems;
                extraLayoutSpace[0] = extra;
                extraLayoutSpace[1] = extra;
            }

            @Override
            public void onLayoutCompleted(State state) {
                super.onLayoutCompleted(state);
                post(new Runnable() {
                    @Override
                    public void run() {
                        applyTransformer();
                        checkCurrentItem();
                    }
                });
            }
        };
        // setLayoutManager is not overridden in this stub, so a caller could swap in another
        // manager, unlike DiscreteScrollView, which throws on that call and keeps its own manager.
        setLayoutManager(layoutManager);
        setClipToPadding(false);
        setSlideOnFling(false);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                applyTransformer();
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_IDLE) {
                    checkCurrentItem();
                }
            }
        });
    }

    /** Lays out with half the free width as padding each side, so that the first and the last item can be centred. */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        View first = getChildCount() > 0 ? getChildAt(0) : null;
        int side = first == null ? getPaddingLeft() : Math.max(0, (getWidth() - first.getWidth()) / 2);
        if (side != getPaddingLeft()) {
            setPadding(side, getPaddingTop(), side, getPaddingBottom());
            layoutManager.scrollToPositionWithOffset(getChildAdapterPosition(first), 0);
            super.onLayout(changed, l, t, r, b);
        }
    }

    @SuppressWarnings("unchecked")
    public <T extends ViewHolder> void addOnItemChangedListener(OnItemChangedListener<T> listener) {
        listeners.add((OnItemChangedListener<ViewHolder>) listener);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        currentPosition = NO_POSITION;
        super.setAdapter(adapter);
    }

    public void setItemTransitionTimeMillis(int millis) {
        this.transitionTimeMillis = millis;
    }

    public void setOffscreenItems(int items) {
        this.offscreenItems = items;
        requestLayout();
    }

    /** On: a fling may pass several items before snapping. Off: one item per fling. */
    public void setSlideOnFling(boolean slideOnFling) {
        if (snapHelper != null) {
            snapHelper.attachToRecyclerView(null);
        }
        snapHelper = slideOnFling ? new LinearSnapHelper() : new PagerSnapHelper();
        snapHelper.attachToRecyclerView(this);
    }

    public void setOverScrollEnabled(boolean enabled) {
        setOverScrollMode(enabled ? OVER_SCROLL_ALWAYS : OVER_SCROLL_NEVER);
    }

    public void setItemTransformer(ScaleTransformer transformer) {
        this.itemTransformer = transformer;
        applyTransformer();
    }

    /** Scrolls until the item is centred, taking the item transition time per item passed. */
    @Override
    public void smoothScrollToPosition(int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(getContext()) {
            @Override
            public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                return (boxStart + boxEnd) / 2 - (viewStart + viewEnd) / 2;
            }

            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                View first = layoutManager.getChildCount() > 0 ? layoutManager.getChildAt(0) : null;
                int itemWidth = first == null || first.getWidth() == 0 ? getWidth() : first.getWidth();
                return itemWidth == 0 ? super.calculateSpeedPerPixel(displayMetrics)
                        : (float) transitionTimeMillis / itemWidth;
            }
        };
        scroller.setTargetPosition(position);
        layoutManager.startSmoothScroll(scroller);
    }

    private void applyTransformer() {
        if (itemTransformer == null) {
            return;
        }
        float center = getWidth() / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getWidth() == 0) {
                continue;
            }
            float childCenter = (child.getLeft() + child.getRight()) / 2f;
            itemTransformer.transformItem(child, (childCenter - center) / child.getWidth());
        }
    }

    private void checkCurrentItem() {
        View snapped = snapHelper.findSnapView(layoutManager);
        if (snapped == null) {
            return;
        }
        int position = getChildAdapterPosition(snapped);
        if (position == NO_POSITION || position == currentPosition) {
            return;
        }
        currentPosition = position;
        ViewHolder holder = getChildViewHolder(snapped);
        for (OnItemChangedListener<ViewHolder> listener : new ArrayList<>(listeners)) {
            listener.onCurrentItemChanged(holder, position);
        }
    }

    public interface OnItemChangedListener<T extends ViewHolder> {

        void onCurrentItemChanged(T viewHolder, int adapterPosition);
    }
}
