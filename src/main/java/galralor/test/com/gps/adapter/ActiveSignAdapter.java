/*
 * List adapter that shows one row per Notice, reusing row views through a ViewHolder stored as the
 * view's tag. Each row gets a role line and icon chosen by the notice's remark. It also shows the
 * content as an IMEI line and the title as a device-name line.
 */
package galralor.test.com.gps.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import butterknife.Bind;
import butterknife.ButterKnife;

import galralor.test.com.gps.R;
import galralor.test.com.gps.application.MyApplication;
import galralor.test.com.gps.model.Notice;

public class ActiveSignAdapter extends BaseAdapter {

    /**
     * The list is held by reference, not copied. getCount and getView read it on every call, so
     * edits to it appear after the adapter is told the data changed.
     */
    private List<Notice> items;
    private LayoutInflater inflater;
    private Context context;

    public ActiveSignAdapter(Context context, List<Notice> items) {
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
        // The position doubles as the id, so ids change when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder ActiveSignViewHolder;

        // A null convertView means no recycled row is available. The row is then inflated without
        // a parent and its holder is attached as the tag, so later calls can reuse it through
        // getTag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.car_list_tiem, null);
            ActiveSignViewHolder = new ViewHolder(convertView);
            convertView.setTag(ActiveSignViewHolder);
        } else {
            ActiveSignViewHolder = (ViewHolder) convertView.getTag();
        }
        Notice notice = items.get(position);
        ActiveSignViewHolder.mCarNameList.setText(notice.getContent());
        // Remark "1" gives the owner text with the setcar icon, and any other value gives the
        // car-user text with the car_list icon. Either branch replaces the content text set just
        // above.
        if (notice.getRemark().equals("1")) {
            ActiveSignViewHolder.mCarNameList.setText("您是车主");
            ActiveSignViewHolder.mImageList.setImageResource(R.mipmap.setcar);
        } else {
            ActiveSignViewHolder.mCarNameList.setText("您是用车人");
            ActiveSignViewHolder.mImageList.setImageResource(R.mipmap.car_list);
        }
        ActiveSignViewHolder.mImeiList.setText("IMEI: " + notice.getContent());
        if (MyApplication.imei.equals(notice.getContent())) {

        }
        ActiveSignViewHolder.mimeiName.setText("设备名称: " + notice.getTitle());

        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.car_name_list) TextView mCarNameList;
        @Bind(R.id.imei_list) TextView mImeiList;
        @Bind(R.id.image_list) ImageView mImageList;
        @Bind(R.id.imei_name) TextView mimeiName;

        public ViewHolder(View view) {

            ButterKnife.bind(this, view);
        }
    }
}
