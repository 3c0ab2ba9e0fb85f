/*
 * Wraps the caller's adapter in MenuAdapter, so each row is a MenuRow holding the caller's view
 * beside a hidden button strip built by menuCreator. onTouchEvent measures each gesture from its
 * down point. A downward move at the top grows the header, a mostly horizontal release past
 * distance shows or hides the touched row's menu, and an upward release at the end asks for the
 * next page. refreshing and loading block repeat requests until the caller calls stopRefresh or
 * stopLoadMore, and every event still goes on to ListView's own handling.
 */
package ixlarex.test.com.gps.library;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A list that refreshes when pulled down past its top (a header row shows the state and the last
 * refresh time), loads the next page when its footer is tapped or the list is pushed up at its
 * end, and shows a menu of buttons beside a row swiped to the left (to the right hides it).
 * The header is row 0, so item clicks come one past the data index; menu clicks give the data
 * index.
 */
public class PullToRefreshSwipeMenuListView extends ListView {
    private static final String LOAD_MORE = "查看更多";
    private final TextView header;
    private final TextView footer;
    /** How far a finger must travel to count as a pull, a push or a swipe. */
    private final int distance;
    private boolean pullRefreshEnabled = true;
    private boolean pullLoadEnabled;
    /**
     * Set when onRefresh is called and cleared only by stopRefresh. While set, pulls neither move
     * the header nor trigger again.
     */
    private boolean refreshing;
    /**
     * Guards loadMore so that only one page request runs at a time. stopLoadMore clears it.
     */
    private boolean loading;
    private String refreshTime = "";
    private float downX;
    private float downY;
    /**
     * Adapter position of the row under the finger at touch-down, with the header counted, or
     * INVALID_POSITION when the touch lands off every row.
     */
    private int downRow = INVALID_POSITION;
    private XListViewListener listener;
    private SwipeMenuCreator menuCreator;
    private SwipeMenuItemClickListener menuItemClickListener;

    public PullToRefreshSwipeMenuListView(Context context) {
        this(context, null);
    }

    public PullToRefreshSwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This is 50 dp in pixels. At density 3 it is 150 px, and the footer's padding is a
        // quarter of that: 37 px after integer division.
        distance = (int) (50 * context.getResources().getDisplayMetrics().density);
        header = new TextView(context);
        header.setGravity(Gravity.CENTER);
        header.setVisibility(GONE);
        // The header and footer are added before any adapter and are not selectable. The header
        // takes position 0, which shifts data rows by one.
        addHeaderView(frame(header), null, false);
        footer = new TextView(context);
        footer.setGravity(Gravity.CENTER);
        footer.setPadding(0, distance / 4, 0, distance / 4);
        footer.setText(LOAD_MORE);
        footer.setVisibility(GONE);
        // A tap goes through loadMore, so it does nothing unless paging is enabled and no request
        // is running.
        footer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                loadMore();
            }
        });
        addFooterView(frame(footer), null, false);
    }

    /** A hidden header or footer takes no room only inside a parent of its own. */
    private LinearLayout frame(View view) {
        LinearLayout frame = new LinearLayout(getContext());
        frame.addView(view, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return frame;
    }

    public void setXListViewListener(XListViewListener listener) {
        this.listener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnabled = enable;
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnabled = enable;
        // The footer is visible exactly when paging is enabled.
        footer.setVisibility(enable ? VISIBLE : GONE);
    }

    /**
     * The time is only stored here; the header shows it on its next update.
     */
    public void setRefreshTime(String time) {
        refreshTime = time;
    }

    public void stopRefresh() {
        refreshing = false;
        header.setVisibility(GONE);
    }

    public void stopLoadMore() {
        loading = false;
        // Puts back the footer label that loadMore replaced with the loading text.
        footer.setText(LOAD_MORE);
    }

    public void setMenuCreator(SwipeMenuCreator creator) {
        menuCreator = creator;
    }

    public void setOnMenuItemClickListener(SwipeMenuItemClickListener listener) {
        menuItemClickListener = listener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Wraps the adapter so every row gets a swipe menu. Null clears the adapter with no
        // wrapper.
        super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
    }

    private void loadMore() {
        // Does nothing when paging is off, when a request is already running, or when there is no
        // listener to tell. The footer text changes before onLoadMore, so a listener that calls
        // stopLoadMore at once still leaves the right label.
        if (pullLoadEnabled && !loading && listener != null) {
            loading = true;
            footer.setText("正在加载...");
            listener.onLoadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // On ACTION_DOWN these deltas are measured from the previous gesture, but that case does
        // not use them.
        float dx = ev.getX() - downX;
        float dy = ev.getY() - downY;
        // getAction keeps the pointer index bits, so events for a second finger fall to the
        // default case.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                downRow = pointToPosition((int) downX, (int) downY);
                break;
            case MotionEvent.ACTION_MOVE:
                // The header grows only while the first row is showing. Its top padding is half
                // the pull, capped at twice distance. Example with distance 150 and dy 400:
                // padding is 200, and since 200 > 150 the first label is shown.
                if (pullRefreshEnabled && !refreshing && dy > 0 && getFirstVisiblePosition() == 0) {
                    header.setVisibility(VISIBLE);
                    header.setPadding(0, (int) Math.min(dy / 2, distance * 2), 0, 0);
                    header.setText((dy / 2 > distance ? "松开刷新" : "下拉刷新") + "\n" + refreshTime);
                }
                break;
            case MotionEvent.ACTION_UP:
                // A swipe needs horizontal travel past distance that also beats the vertical
                // travel. A leftward swipe (negative dx) shows the menu; a rightward one hides it.
                if (Math.abs(dx) > distance && Math.abs(dx) > Math.abs(dy)) {
                    showMenu(dx < 0);
                    // a swipe is no tap on the row
                    ev.setAction(MotionEvent.ACTION_CANCEL);
                }
                // A visible header means this gesture was a pull at the top. The padding is reset,
                // and the list refreshes only if half the pull passed distance; otherwise the
                // header is hidden. Example with distance 150: dy 320 gives 160 and refreshes.
                if (header.getVisibility() == VISIBLE && !refreshing) {
                    header.setPadding(0, 0, 0, 0);
                    if (dy / 2 > distance && listener != null) {
                        refreshing = true;
                        header.setText("正在刷新...\n" + refreshTime);
                        listener.onRefresh();
                    } else {
                        header.setVisibility(GONE);
                    }
                } else if (dy < -distance && getLastVisiblePosition() == getCount() - 1) {
                    loadMore();
                }
                break;
            default:
                break;
        }
        // ListView still handles each event. A swipe has become a cancel above, so no item click
        // follows.
        return super.onTouchEvent(ev);
    }

    private void showMenu(boolean show) {
        // Subtracting the first visible position turns downRow into a child index. An invalid or
        // off-screen row gives null, and the header or footer frame is not a MenuRow, so neither
        // changes anything.
        View row = getChildAt(downRow - getFirstVisiblePosition());
        if (row instanceof MenuRow) {
            ((MenuRow) row).menuView.setVisibility(show ? VISIBLE : GONE);
        }
    }

    /** A row: the adapter's view, then its swipe menu, hidden until the row is swiped. */
    private class MenuRow extends LinearLayout {
        /**
         * Each row fills its own menu once, when the row is built. A creator set later reaches
         * only rows built after that, since recycled rows keep their menus.
         */
        final SwipeMenu menu = new SwipeMenu();
        final LinearLayout menuView;
        View content;
        int position;

        MenuRow(Context context) {
            super(context);
            menuView = new LinearLayout(context);
            menuView.setVisibility(GONE);
            if (menuCreator != null) {
                menuCreator.create(menu);
            }
            for (int i = 0; i < menu.items.size(); i++) {
                menuView.addView(button(menu.items.get(i), i));
            }
            addView(menuView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }

        private TextView button(SwipeMenuItem item, final int index) {
            TextView button = new TextView(getContext());
            button.setGravity(Gravity.CENTER);
            button.setText(item.title);
            // A value of 0 means unset, so the TextView keeps its default colour and background.
            // The icon is passed even when 0, which this call takes as no drawable.
            if (item.titleColor != 0) {
                button.setTextColor(getResources().getColor(item.titleColor));
            }
            if (item.background != 0) {
                button.setBackgroundResource(item.background);
            }
            button.setCompoundDrawablesWithIntrinsicBounds(0, item.icon, 0, 0);
            button.setLayoutParams(new LayoutParams(item.width, LayoutParams.MATCH_PARENT));
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The menu is hidden first. position is read at click time, so a recycled row
                    // reports its current data index.
                    menuView.setVisibility(GONE);
                    if (menuItemClickListener != null) {
                        menuItemClickListener.onMenuItemClick(position, menu, index);
                    }
                }
            });
            return button;
        }
    }

    /** Hands each of the caller's row views to the list inside a MenuRow. */
    private class MenuAdapter extends BaseAdapter {
        final ListAdapter adapter;

        MenuAdapter(ListAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public int getCount() {
            return adapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return adapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return adapter.getItemId(position);
        }

        /**
         * Observers are registered on the wrapped adapter itself, so its notifyDataSetChanged
         * reaches the list directly.
         */
        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            adapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            adapter.unregisterDataSetObserver(observer);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled MenuRow is reused, and its old content is passed on as convertView so the
            // wrapped adapter can recycle too.
            MenuRow row = convertView instanceof MenuRow ? (MenuRow) convertView : new MenuRow(getContext());
            View content = adapter.getView(position, row.content, row);
            // When the adapter returns a different view, the old one is swapped out. The new one
            // goes in at index 0 with weight 1, so it fills the width left of the menu strip.
            if (content != row.content) {
                if (row.content != null) {
                    row.removeView(row.content);
                }
                row.content = content;
                row.addView(content, 0, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
            // This is the data index with no header offset, which menu clicks report. Hiding the
            // menu keeps a recycled row from showing a menu left open on its previous item.
            row.position = position;
            row.menuView.setVisibility(GONE);
            return row;
        }
    }
}
