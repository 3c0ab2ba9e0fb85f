/*
 * Shows UserProfile records as dated order rows and turns a date string into a Chinese weekday
 * label. getView reuses rows through an OrderDetailViewHolder kept on the view tag and puts the
 * nickname and phone into the money and name views. It reads a date from the first ten characters
 * of the password field. weekdayOf turns that date into the weekday label for the week view, and
 * the month-day part of the same text fills the time view.
 */
package galralor.test.com.gps.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.Calendar;
import java.util.List;

import galralor.test.com.gps.R;
import galralor.test.com.gps.model.UserProfile;

/**
 * 预订详情
 */
public class OrderDetailAdapter extends BaseAdapter {

    private Context context;
    private List<UserProfile> orders;

    public OrderDetailAdapter(Context context, List<UserProfile> orders) {
        this.context = context;
        this.orders = orders;
    }

    /**
     * 计算该天对应的周日
     */
    public static String weekdayOf(String sdate) {
        // Fixed offsets are used: year at 0-3, month at 5-6, day at 8-9. The input must therefore
        // look like yyyy-MM-dd with one separator of any kind. A shorter string throws
        // StringIndexOutOfBoundsException, and non-digits throw NumberFormatException.
        int y = Integer.parseInt(sdate.substring(0, 4));
        int m = Integer.parseInt(sdate.substring(5, 7));
        int d = Integer.parseInt(sdate.substring(8, 10));

        // The calendar starts from the current moment and only year, month and day are replaced.
        // The leftover time of day does not change DAY_OF_WEEK.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, y);
        // Calendar months count from 0, so month text "03" becomes 2. The default lenient calendar
        // rolls an out-of-range day into the next month instead of failing.
        calendar.set(Calendar.MONTH, m - 1);
        calendar.set(Calendar.DATE, d);
        int week = calendar.get(Calendar.DAY_OF_WEEK);

        String s = "";
        // Each of the seven DAY_OF_WEEK constants maps to its own label, so s stays empty only if
        // the calendar returns none of them.
        switch (week) {
            case Calendar.SUNDAY:
                s = "周日";
                break;
            case Calendar.MONDAY:
                s = "周一";
                break;
            case Calendar.TUESDAY:
                s = "周二";
                break;
            case Calendar.WEDNESDAY:
                s = "周三";
                break;
            case Calendar.THURSDAY:
                s = "周四";
                break;
            case Calendar.FRIDAY:
                s = "周五";
                break;
            case Calendar.SATURDAY:
                s = "周六";
                break;
        }

        return s;
    }

    public UserProfile getOrder(int position) {
        return orders.get(position);
    }

    @Override
    public int getCount() {
        return orders.size();
    }

    @Override
    public Object getItem(int position) {
        return getOrder(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        OrderDetailViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context,
                    R.layout.list_orderdetail, null);
            holder = new OrderDetailViewHolder(this);

            holder.timeView = (TextView) convertView
                    .findViewById(R.id.order_time);

            holder.weekView = (TextView) convertView.findViewById(R.id.week);
            holder.moneyView = (TextView) convertView.findViewById(R.id.money);
            holder.nameView = (TextView) convertView.findViewById(R.id.order_name);
            convertView.setTag(holder);
        } else {
            holder = (OrderDetailViewHolder) convertView.getTag();
        }
        UserProfile item = orders.get(position);
        holder.moneyView.setText(item.getNickname());
        holder.nameView.setText(item.getPhone());
        // The first ten characters are taken as the date. The password value must therefore be at
        // least ten characters and begin in yyyy-MM-dd form, or substring and weekdayOf throw.
        String date = item.getPassword().substring(0, 10);

        holder.weekView.setText(weekdayOf(date));
        // Characters 5 to 9 are the MM-dd part of the same date, so "MM-dd" is what the time view
        // shows.
        holder.timeView.setText(item.getPassword().substring(5, 10));

        return convertView;
    }
}
