/*
 * Watches each touch in onTouchEvent before passing it on to ListView. A downward drag while the
 * first row shows grows the header's top padding, and releasing far enough starts a refresh. An
 * upward drag ending on the footer, or a footer tap, starts loading. A wide, mostly horizontal
 * release opens or closes the menu of the row first pressed. Rows come from MenuAdapter, which
 * wraps each content view in a MenuRow. The refreshing and loading flags block repeats until the
 * owner calls stopRefresh or stopLoadMore.
 */
package galralor.test.com.gps.library;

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
 * 列表：下拉刷新（表头）、点击或上拉加载更多（表尾），每行左滑显示菜单。
 * 表头占第 0 行，所以 OnItemClickListener 的 position 比数据下标大 1；菜单回调给出数据下标。
 */
public class PullToRefreshSwipeMenuListView extends ListView {
    private final LinearLayout headerContent;
    private final TextView headerText;
    private final TextView headerTime;
    private final TextView footer;
    /**
     * 60 dp in pixels is the release distance for refresh, load and swipe, and half the header's
     * largest padding.
     */
    private final int pullDistance;
    private boolean refreshEnabled = true;
    private boolean loadEnabled;
    private boolean refreshing;
    private boolean loading;
    private float downX;
    private float downY;
    /**
     * Adapter position under the finger at ACTION_DOWN, header row included; swipeRow uses it to
     * find the row view.
     */
    private int downPosition = INVALID_POSITION;
    private OnXListViewListener listener;
    private SwipeMenuCreator menuCreator;
    private SwipeMenuItemClickListener menuItemClickListener;

    public PullToRefreshSwipeMenuListView(Context context) {
        this(context, null);
    }

    public PullToRefreshSwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pullDistance = (int) (60 * context.getResources().getDisplayMetrics().density);
        LinearLayout header = new LinearLayout(context);
        headerContent = new LinearLayout(context);
        headerContent.setOrientation(LinearLayout.VERTICAL);
        headerContent.setGravity(Gravity.CENTER);
        headerText = new TextView(context);
        headerTime = new TextView(context);
        headerContent.addView(headerText);
        headerContent.addView(headerTime);
        headerContent.setVisibility(GONE);
        header.addView(headerContent, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // The non-selectable header is list position 0, so getFirstVisiblePosition() == 0 means
        // the top of the list is showing.
        addHeaderView(header, null, false);
        footer = new TextView(context);
        footer.setGravity(Gravity.CENTER);
        footer.setPadding(0, pullDistance / 4, 0, pullDistance / 4);
        footer.setText("查看更多");
        footer.setVisibility(GONE);
        footer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
        addFooterView(footer, null, false);
    }

    public void setXListViewListener(OnXListViewListener listener) {
        this.listener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        refreshEnabled = enable;
    }

    public void setPullLoadEnable(boolean enable) {
        loadEnabled = enable;
        // A hidden footer still counts in getCount(); only loadEnabled gates loading.
        footer.setVisibility(enable ? VISIBLE : GONE);
    }

    public void setRefreshTime(String time) {
        headerTime.setText(time);
    }

    /**
     * The owner calls this after onRefresh; until then refreshing stays true and later pulls are
     * ignored.
     */
    public void stopRefresh() {
        refreshing = false;
        headerContent.setVisibility(GONE);
    }

    /**
     * Likewise after onLoadMore: until this runs, loading blocks both footer taps and upward
     * drags.
     */
    public void stopLoadMore() {
        loading = false;
        footer.setText("查看更多");
    }

    public void setMenuCreator(SwipeMenuCreator creator) {
        this.menuCreator = creator;
    }

    public void setOnMenuItemClickListener(SwipeMenuItemClickListener listener) {
        this.menuItemClickListener = listener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Each adapter is wrapped so rows can carry a swipe menu; since header and footer exist,
        // ListView wraps it again around them.
        super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
    }

    /**
     * Footer taps and upward drags both come here; loadEnabled, a clear loading flag and a
     * listener are all needed.
     */
    private void startLoadMore() {
        if (loadEnabled && !loading && listener != null) {
            loading = true;
            footer.setText("正在加载...");
            listener.onLoadMore();
        }
    }

    /**
     * dy is the raw finger distance; padding is half of it, capped at twice pullDistance, e.g.
     * with pullDistance 60 dp a 300 dp drag pads 120 dp and shows the release label.
     */
    private void showPull(float dy) {
        headerContent.setVisibility(VISIBLE);
        headerContent.setPadding(0, (int) Math.min(dy / 2, pullDistance * 2), 0, 0);
        headerText.setText(dy / 2 > pullDistance ? "松开刷新" : "下拉刷新");
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                // INVALID_POSITION when no row is under the finger; getChildAt then yields null
                // and swipeRow does nothing.
                downPosition = pointToPosition((int) downX, (int) downY);
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (refreshEnabled && !refreshing && dy > 0 && getFirstVisiblePosition() == 0) {
                    showPull(dy);
                }
                break;
            case MotionEvent.ACTION_UP:
                float dx = ev.getX() - downX;
                float upDy = ev.getY() - downY;
                // A header left visible by showPull decides the release; padding resets first, and
                // the same half-distance rule picks refresh or collapse.
                if (headerContent.getVisibility() == VISIBLE && !refreshing) {
                    headerContent.setPadding(0, 0, 0, 0);
                    if (upDy / 2 > pullDistance && listener != null) {
                        refreshing = true;
                        headerText.setText("正在刷新...");
                        listener.onRefresh();
                    } else {
                        headerContent.setVisibility(GONE);
                    }
                } else if (upDy < -pullDistance && getLastVisiblePosition() == getCount() - 1) {
                    startLoadMore();
                }
                // Left opens the menu and right closes it; turning the event into CANCEL keeps
                // ListView from treating the swipe as a tap.
                if (Math.abs(dx) > pullDistance && Math.abs(dx) > Math.abs(upDy)) {
                    swipeRow(dx < 0);
                    ev.setAction(MotionEvent.ACTION_CANCEL);
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * 左滑打开按下的那一行的菜单，右滑关闭
     */
    private void swipeRow(boolean open) {
        View row = getChildAt(downPosition - getFirstVisiblePosition());
        if (row instanceof MenuRow) {
            ((MenuRow) row).menuView.setVisibility(open && ((MenuRow) row).menu != null ? VISIBLE : GONE);
        }
    }

    /**
     * position is the data index of the item last bound, since ListView's header wrapper has
     * already removed the header offset.
     */
    class MenuRow extends LinearLayout {
        View content;
        LinearLayout menuView;
        SwipeMenu menu;
        int position;

        MenuRow(Context context) {
            super(context);
            setOrientation(HORIZONTAL);
            menuView = new LinearLayout(context);
            menuView.setVisibility(GONE);
            // menuCreator is read only when a row is built, so rows made before setMenuCreator
            // have no menu, even when recycled.
            if (menuCreator != null) {
                menu = new SwipeMenu();
                menuCreator.create(menu);
                for (int i = 0; i < menu.items.size(); i++) {
                    menuView.addView(createItemView(menu.items.get(i), i));
                }
            }
            addView(menuView, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }

        private View createItemView(SwipeMenuItem item, final int index) {
            TextView view = new TextView(getContext());
            view.setGravity(Gravity.CENTER);
            view.setText(item.title);
            if (item.background != 0) {
                view.setBackgroundResource(item.background);
            }
            if (item.icon != 0) {
                view.setCompoundDrawablesWithIntrinsicBounds(0, item.icon, 0, 0);
            }
            view.setLayoutParams(new LinearLayout.LayoutParams(item.width, LayoutParams.MATCH_PARENT));
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hides the menu before calling back; position is read at click time, so a
                    // recycled row reports its current item.
                    menuView.setVisibility(GONE);
                    if (menuItemClickListener != null) {
                        menuItemClickListener.onMenuItemClick(position, menu, index);
                    }
                }
            });
            return view;
        }
    }

    /**
     * Delegates everything to the wrapped adapter, observers included, so its notifyDataSetChanged
     * reaches the list directly.
     */
    class MenuAdapter extends BaseAdapter {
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

        @Override
        public int getItemViewType(int position) {
            return adapter.getItemViewType(position);
        }

        @Override
        public int getViewTypeCount() {
            return adapter.getViewTypeCount();
        }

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
            // Reuses a recycled MenuRow and hands the inner adapter that row's content as its
            // convertView.
            MenuRow row = convertView instanceof MenuRow ? (MenuRow) convertView : new MenuRow(parent.getContext());
            View content = adapter.getView(position, row.content, row);
            // A new content view replaces the old one at index 0, with weight 1 so the menu keeps
            // its own width.
            if (content != row.content) {
                if (row.content != null) {
                    row.removeView(row.content);
                }
                row.addView(content, 0, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
                row.content = content;
            }
            row.position = position;
            // Binding always closes the menu, so a reused row never shows another item's open
            // menu.
            row.menuView.setVisibility(GONE);
            return row;
        }
    }
}
