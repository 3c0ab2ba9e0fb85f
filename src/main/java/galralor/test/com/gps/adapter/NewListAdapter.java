/*
 * Adapter that shows one row per SessionInfo, reusing row views through a ViewHolder kept in the
 * view's tag. getSessionId supplies the raw time label, and parsed as yyyy-MM-dd it also gives a
 * month-and-day label. getMemberId toggles the circular marker, getRetryCount gives the alarm
 * count and getToken picks the event message.
 */
package galralor.test.com.gps.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import butterknife.Bind;
import butterknife.ButterKnife;

import galralor.test.com.gps.R;
import galralor.test.com.gps.model.SessionInfo;

public class NewListAdapter extends BaseAdapter {

    private List<SessionInfo> items;
    private LayoutInflater inflater;
    private Context context;

    public NewListAdapter(Context context, List<SessionInfo> items) {
        this.items = items;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // The list is held by reference, so the count and rows always reflect its current
        // contents.
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder NewListViewHolder;

        // The row is inflated without a parent only when nothing is recycled. Its holder is stored
        // as the tag so later calls fetch it with getTag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.news_detail_item, null);
            NewListViewHolder = new ViewHolder(convertView);
            convertView.setTag(NewListViewHolder);
        } else {
            NewListViewHolder = (ViewHolder) convertView.getTag();
        }
        SessionInfo sessionInfo = items.get(position);
        NewListViewHolder.mNewsTimeList.setText(sessionInfo.getSessionId());

        // memberId "1" shows the marker. Any other value hides it with GONE, so it also takes no
        // layout space.
        if (sessionInfo.getMemberId().equals("1")) {
            NewListViewHolder.mCircular.setVisibility(View.VISIBLE);
        } else {
            NewListViewHolder.mCircular.setVisibility(View.GONE);
        }
        // For a retryCount of 3, the label reads 3 followed by the alarm-count suffix.
        NewListViewHolder.mFrequencyList.setText(sessionInfo.getRetryCount() + "次报警");
        // The message is cleared first, so rows whose token matches none of the codes below end
        // with empty text, including reused rows. There is no "99" case here.
        NewListViewHolder.mCarnamelist.setText("");
        String Token = sessionInfo.getToken();
        if (Token.equals("01")) {
            NewListViewHolder.mCarnamelist.setText("您的爱车已断电");
        } else if (Token.equals("02")) {
            NewListViewHolder.mCarnamelist.setText("您的爱车发生异常震动");
        } else if (Token.equals("04")) {
            NewListViewHolder.mCarnamelist.setText("您的爱车已超速");
        } else if (Token.equals("08")) {
            NewListViewHolder.mCarnamelist.setText("您的爱车已发生位移");
        } else if (Token.equals("10")) {
            NewListViewHolder.mCarnamelist.setText("您的爱车被强开电门");
        }
        String time = sessionInfo.getSessionId();


        // DateFormat.parse reads only the leading yyyy-MM-dd part and ignores trailing text, so a
        // full date-time string still parses.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date = simpleDateFormat.parse(time);

            Calendar c = Calendar.getInstance();
            c.setTime(date);
            // Calendar.MONTH is zero-based, hence the +1 below. A month field of 03 and day 07
            // give MONTH 2 and the label 3月7日.
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);
            System.out.println("时间 ：" +month+day);
            NewListViewHolder.mTimeList.setText((month+1) +"月"+ day +"日");
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return convertView;
    }

    /**
     * Caches the five row views. They are filled once per inflated row by ButterKnife through the
     * generated ViewBinder.
     */
    static class ViewHolder {
        @Bind(R.id.news_time_list)
        TextView mNewsTimeList;
        @Bind(R.id.circular)
        ImageView mCircular;
        @Bind(R.id.frequency_list)
        TextView mFrequencyList;
        @Bind(R.id.time_list)
        TextView mTimeList;
        @Bind(R.id.car_name_list)
        TextView mCarnamelist;

        public ViewHolder(View view) {

            ButterKnife.bind(this, view);
        }
    }
}
