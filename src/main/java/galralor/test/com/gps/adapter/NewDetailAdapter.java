/*
 * Adapter that renders one event row per ReportData, reusing rows through a ViewHolder kept in the
 * view's tag. getView formats a clock time from getLat. It picks an icon and message from the code
 * returned by getSatellites, with the icon variant decided by getSpeed. The device line is filled
 * from getDateTime and the address line from getAddress.
 */
package galralor.test.com.gps.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.List;

import butterknife.Bind;
import butterknife.ButterKnife;

import galralor.test.com.gps.R;
import galralor.test.com.gps.model.ReportData;

public class NewDetailAdapter extends BaseAdapter {

    /**
     * Held by reference. getCount, getItem and getView all read the current list contents on each
     * call.
     */
    private List<ReportData> items;
    private LayoutInflater inflater;
    private Context context;

    public NewDetailAdapter(Context context, List<ReportData> items) {
        this.items = items;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder NewDetailViewHolder;

        // The row is inflated only when no recycled view is offered, and its holder is stored as
        // the tag so reused rows skip the id lookups.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.news_list_item, null);
            NewDetailViewHolder = new ViewHolder(convertView);
            convertView.setTag(NewDetailViewHolder);
        } else {
            NewDetailViewHolder = (ViewHolder) convertView.getTag();
        }
        ReportData datas = items.get(position);

        // A new formatter is built for every row. The getLat value must follow yyyy-MM-dd
        // HH:mm:ss, and if parsing throws, Nowtime stays null.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        java.util.Date Nowtime = null;

        try {
            Nowtime = formatter.parse(datas.getLat());
        } catch (Exception e) {
            e.printStackTrace();
        }
        SimpleDateFormat formatter2 = new SimpleDateFormat("HH:mm:ss");
        String dateString2 = null;
        try {
            // Formatting a null date throws, and the catch below turns that into an empty time
            // label. For a parsed value whose time part is 08:05:30, the label shows 08:05:30.
            dateString2 = formatter2.format(Nowtime);
            NewDetailViewHolder.mNewsTimeList.setText(dateString2);
        } catch (Exception e2) {
            e2.printStackTrace();
            NewDetailViewHolder.mNewsTimeList.setText("");
        }


        // Each known code selects a message and a pair of icons. Speed "0" picks the base icon and
        // any other speed the _not variant. For example, code "04" with speed "0" shows the
        // speeding icon with the over-speed message, while code "04" with speed "12" shows
        // speeding_not.
        if (datas.getSatellites().equals("01")) {
            if ((datas.getSpeed().equals("0"))) {
                NewDetailViewHolder.mImageView.setImageResource(R.mipmap.power_failure3x);
            } else {
                NewDetailViewHolder.mImageView.setImageResource(R.mipmap.power_failure3x_not);
            }
            NewDetailViewHolder.mCarNameList.setText("您的爱车已断电");
        } else if (datas.getSatellites().equals("02")) {

            if (datas.getSpeed().equals("0")) {
                NewDetailViewHolder.mImageView.setImageResource(R.mipmap.shock);
            } else {
                NewDetailViewHolder.mImageView.setImageResource(R.mipmap.shock_not);
            }
            NewDetailViewHolder.mCarNameList.setText("您的爱车发生异常震动");
        } else if (datas.getSatellites().equals("04")) {
            if (datas.getSpeed().equals("0")) {
                NewDetailViewHolder.mImageView.setImageResource(R.mipmap.speeding);
            } else {
                NewDetailViewHolder.mImageView.setImageResource(R.mipmap.speeding_not);
            }
            NewDetailViewHolder.mCarNameList.setText("您的爱车已超速");
        } else if (datas.getSatellites().equals("08")) {

            if (datas.getSpeed().equals("0")) {
                NewDetailViewHolder.mImageView.setImageResource(R.mipmap.displacement);
            } else {
                NewDetailViewHolder.mImageView.setImageResource(R.mipmap.displacement_not);
            }
            NewDetailViewHolder.mCarNameList.setText("您的爱车已发生位移");
        } else if (datas.getSatellites().equals("10")) {

            if (datas.getSpeed().equals("0")) {
                NewDetailViewHolder.mImageView.setImageResource(R.mipmap.open_the_switch);
            } else {
                NewDetailViewHolder.mImageView.setImageResource(R.mipmap.open_the_switch_not);
            }
            NewDetailViewHolder.mCarNameList.setText("您的爱车被强开电门");
        } else if (datas.getSatellites().equals("99")) {
            if (datas.getSpeed().equals("0")) {
                NewDetailViewHolder.mImageView.setImageResource(R.mipmap.emergency_blue);
            } else {
                NewDetailViewHolder.mImageView.setImageResource(R.mipmap.emergency_blue_not);
            }
            NewDetailViewHolder.mCarNameList.setText("您的爱车发生紧急情况");
        } else {
            // Any other code clears both image and text, so a recycled row never keeps the
            // previous row's icon or message.
            NewDetailViewHolder.mImageView.setImageDrawable(null);
            NewDetailViewHolder.mCarNameList.setText("");
        }
        // The line shows the device-number prefix followed directly by the getDateTime value, with
        // no separator.
        NewDetailViewHolder.mTextImei.setText("设备号" + datas.getDateTime());
        NewDetailViewHolder.mAddressList.setText(datas.getAddress());
        return convertView;
    }

    /**
     * Caches the five row views. They are filled once per inflated row by ButterKnife through the
     * generated ViewBinder.
     */
    static class ViewHolder {
        @Bind(R.id.news_time_list)
        TextView mNewsTimeList;
        @Bind(R.id.image_list)
        ImageView mImageView;
        @Bind(R.id.car_name_list)
        TextView mCarNameList;
        @Bind(R.id.address_list)
        TextView mAddressList;
        @Bind(R.id.text_imei)
        TextView mTextImei;

        public ViewHolder(View view) {

            ButterKnife.bind(this, view);
        }
    }
}
