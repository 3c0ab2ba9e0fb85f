/*
 * Takes a vertical drag only when the child cannot scroll further that way, then moves the child
 * by half the finger's travel. On release at the cap it sets refreshing and calls onRefresh for a
 * downward pull or onRefreshLoadMore for an upward one. While refreshing, both touch methods
 * refuse every event until finishRefresh clears the flag.
 */
package ixlarex.test.com.gps.ble.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Pull-to-refresh around one scrolling child: pulled down from its top (or up from its bottom, with
 * load-more on) past a threshold, the child stays moved and the listener is told; finishRefresh
 * lets it spring back.
 */
public class MaterialRefreshLayout extends FrameLayout {
    private MaterialRefreshListener listener;
    private boolean loadMore = true;
    /**
     * Set by a completed pull and cleared only by finishRefresh. While set, no gesture is
     * intercepted or handled.
     */
    private boolean refreshing;
    private float downY;
    private final int touchSlop;
    private final float threshold;

    public MaterialRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // This is 64 dp in pixels, e.g. 128 px at density 2. Because only half the pull is
        // applied, the finger must travel 256 px to trigger.
        threshold = 64 * getResources().getDisplayMetrics().density;
    }

    public void setMaterialRefreshListener(MaterialRefreshListener listener) {
        this.listener = listener;
    }

    public void setLoadMore(boolean loadMore) {
        this.loadMore = loadMore;
    }

    /**
     * The flag is cleared before the child animates back, so the next gesture is accepted. With no
     * child, only the flag changes.
     */
    public void finishRefresh() {
        refreshing = false;
        if (getChildCount() > 0) {
            getChildAt(0).animate().translationY(0);
        }
    }

    /** How far the child follows the finger: half the pull, held within the threshold. */
    private float pull(MotionEvent event) {
        float dy = (event.getY() - downY) / 2;
        // The lower bound is 0 with load-more off, so an upward pull leaves the child in place.
        // Example with load-more on, threshold 128 and dy -300: half is -150, which is clamped to
        // -128.
        return Math.max(loadMore ? -threshold : 0, Math.min(threshold, dy));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (getChildCount() == 0 || refreshing) {
            return false;
        }
        // The start point is recorded here because, once the child takes the down event,
        // onTouchEvent never sees it.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
            return false;
        }
        float dy = event.getY() - downY;
        View child = getChildAt(0);
        // The gesture is taken only past touch slop, and only when the child is at its top
        // (pulling down) or at its bottom with load-more on (pulling up). Ordinary scrolling stays
        // with the child.
        return event.getActionMasked() == MotionEvent.ACTION_MOVE
                && (dy > touchSlop && !child.canScrollVertically(-1)
                || loadMore && dy < -touchSlop && !child.canScrollVertically(1));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getChildCount() == 0 || refreshing) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                getChildAt(0).setTranslationY(pull(event));
                break;
            case MotionEvent.ACTION_UP:
                float dy = pull(event);
                // pull is capped at threshold, so this holds only when the pull reached the cap.
                // With no listener, the child springs back instead.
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
                break;
            // Cancel and any other action spring the child back without telling the listener.
            default:
                finishRefresh();
                break;
        }
        return true;
    }
}
