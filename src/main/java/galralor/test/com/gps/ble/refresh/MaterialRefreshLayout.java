/*
 * A vertical drag is intercepted only when the child can't scroll further that way. The child then
 * moves by half the finger distance, capped at the threshold. A release at the cap locks in
 * refreshing and calls the listener, and any other release springs back. While refreshing, every
 * touch goes to the child, so the listener must call finishRefresh to unlock.
 */
package galralor.test.com.gps.ble.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Pull-to-refresh around one scrolling child: pulled down from its top (or, with load-more on,
 * up from its bottom) past a threshold, the child stays moved and the listener is told; it
 * springs back on finishRefresh.
 */
public class MaterialRefreshLayout extends FrameLayout {
    private MaterialRefreshListener listener;
    private boolean loadMore = true;
    private boolean refreshing;
    private float downY;
    private final int touchSlop;
    private final float threshold;

    public MaterialRefreshLayout(Context context) {
        this(context, null);
    }

    public MaterialRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // 64 dp in pixels is both the largest offset and the release distance, e.g. 128 px at
        // density 2, which needs a finger travel of 256 px.
        threshold = 64 * getResources().getDisplayMetrics().density;
    }

    public void setMaterialRefreshListener(MaterialRefreshListener listener) {
        this.listener = listener;
    }

    public void setLoadMore(boolean loadMore) {
        this.loadMore = loadMore;
    }

    public void finishRefresh() {
        refreshing = false;
        if (getChildCount() > 0) {
            getChildAt(0).animate().translationY(0);
        }
    }

    /**
     * Positive dy is a downward drag; it counts only past the touch slop with the child already at
     * its top, and the upward case needs load-more and the child at its bottom.
     */
    private boolean canPull(float dy) {
        View child = getChildAt(0);
        return dy > touchSlop && !child.canScrollVertically(-1)
                || loadMore && dy < -touchSlop && !child.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (getChildCount() == 0 || refreshing) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
            // Records the start point but never intercepts DOWN, so taps still reach the child.
            return false;
        }
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && canPull(event.getY() - downY);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getChildCount() == 0 || refreshing) {
            return false;
        }
        View child = getChildAt(0);
        // Uses the downY stored by onInterceptTouchEvent; halving makes the child trail the
        // finger, e.g. 200 px of drag moves it 100 px.
        float dy = (event.getY() - downY) / 2;
        if (!loadMore && dy < 0) {
            dy = 0;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                child.setTranslationY(Math.max(-threshold, Math.min(threshold, dy)));
                return true;
            case MotionEvent.ACTION_UP:
                // Release triggers only at the full cap, a finger travel of at least twice the
                // threshold; refreshing then stays set and blocks touches until finishRefresh.
                if (Math.abs(dy) >= threshold && listener != null) {
                    refreshing = true;
                    if (dy > 0) {
                        listener.onRefresh(this);
                    } else {
                        listener.onRefreshLoadMore(this);
                    }
                } else {
                    finishRefresh();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                finishRefresh();
                return true;
            default:
                return true;
        }
    }
}
