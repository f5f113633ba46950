package cn.bingoogolapple.refreshlayout;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * Stand-in for bga-refreshlayout's BGANormalRefreshViewHolder: makes the plain text header shown
 * while refreshing and the footer shown while loading more, and says whether loading more is on.
 */
public class BGANormalRefreshViewHolder {

    final boolean loadingMoreEnabled;
    private final Context context;

    public BGANormalRefreshViewHolder(Context context, boolean isLoadingMoreEnabled) {
        this.context = context;
        this.loadingMoreEnabled = isLoadingMoreEnabled;
    }

    TextView makeStatusView(String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setVisibility(View.GONE);
        return view;
    }
}
