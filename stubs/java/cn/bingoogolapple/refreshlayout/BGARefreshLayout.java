/*
 * A plain vertical layout with no pull animation: the status header shows only once a downward
 * drag from the content's top is released, and only the first RecyclerView found in the content is
 * watched for loading more. Each state lasts until its end call.
 */
package cn.bingoogolapple.refreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for bga-refreshlayout's BGARefreshLayout: a vertical layout around its content view.
 * A downward drag that starts with the content at its top begins refreshing; scrolling the
 * RecyclerView in the content to its end begins loading more. Each asks the delegate, shows a status
 * line from the refresh view holder, and stays in that state until endRefreshing/endLoadingMore.
 */
public class BGARefreshLayout extends LinearLayout {

    private BGARefreshLayoutDelegate delegate;
    private BGANormalRefreshViewHolder refreshViewHolder;
    private boolean showLoadingMoreView = true;
    private View headerView;
    private View footerView;
    private View contentView;
    private boolean refreshing;
    private boolean loadingMore;
    private float downY = -1;

    public BGARefreshLayout(Context context) {
        this(context, null);
    }

    public BGARefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setDelegate(BGARefreshLayoutDelegate delegate) {
        this.delegate = delegate;
    }

    public void setRefreshViewHolder(BGANormalRefreshViewHolder holder) {
        this.refreshViewHolder = holder;
        if (headerView != null) {
            removeView(headerView);
            removeView(footerView);
        }
        contentView = getChildCount() > 0 ? getChildAt(0) : null;
        headerView = holder.makeStatusView("正在刷新...");
        footerView = holder.makeStatusView("加载中...");
        addView(headerView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(footerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        RecyclerView list = findList(contentView);
        if (list != null) {
            contentView = list;
            list.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                        beginLoadingMore();
                    }
                }
            });
        }
    }

    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView list = findList(((ViewGroup) view).getChildAt(i));
                if (list != null) {
                    return list;
                }
            }
        }
        return null;
    }

    public void setIsShowLoadingMoreView(boolean show) {
        this.showLoadingMoreView = show;
    }

    public void beginRefreshing() {
        if (refreshing || loadingMore) {
            return;
        }
        refreshing = true;
        if (headerView != null) {
            headerView.setVisibility(VISIBLE);
        }
        if (delegate != null) {
            delegate.onBGARefreshLayoutBeginRefreshing(this);
        }
    }

    public void endRefreshing() {
        refreshing = false;
        if (headerView != null) {
            headerView.setVisibility(GONE);
        }
    }

    public void beginLoadingMore() {
        if (refreshing || loadingMore || delegate == null
                || refreshViewHolder == null || !refreshViewHolder.loadingMoreEnabled) {
            return;
        }
        loadingMore = true;
        if (showLoadingMoreView && footerView != null) {
            footerView.setVisibility(VISIBLE);
        }
        if (!delegate.onBGARefreshLayoutBeginLoadingMore(this)) {
            endLoadingMore();
        }
    }

    public void endLoadingMore() {
        loadingMore = false;
        if (footerView != null) {
            footerView.setVisibility(GONE);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                boolean atTop = contentView == null || !contentView.canScrollVertically(-1);
                downY = atTop ? ev.getY() : -1;
                break;
            case MotionEvent.ACTION_UP:
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                // Unlike the library, whose header follows the finger, refreshing starts only on
                // release after a drag of more than four touch slops; with a slop of 8 px, a 33 px
                // drag starts it.
                if (downY >= 0 && ev.getY() - downY > slop * 4) {
                    beginRefreshing();
                }
                downY = -1;
                break;
            case MotionEvent.ACTION_CANCEL:
                downY = -1;
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    public interface BGARefreshLayoutDelegate {

        void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout);

        /** Returns false when there is nothing more to load. */
        boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout);
    }
}
