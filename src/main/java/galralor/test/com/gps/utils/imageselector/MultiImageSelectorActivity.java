/*
 * Lists the paths of the device's images, newest first, as checkable rows with a done button. Rows
 * named in default_list start checked. In multi mode each tap is checked against the limit. In
 * single mode a tap finishes at once. onClick gathers the checked paths in list order.
 */
package galralor.test.com.gps.utils.imageselector;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import galralor.test.com.gps.utils.ToastUtils;

/**
 * 从相册里选图片：max_select_count 为最多张数，select_count_mode 为 1 时多选、0 时单选，
 * default_list 为已选的路径；结果以 "select_result" 返回所选路径，一张未选时不返回结果。
 */
public class MultiImageSelectorActivity extends Activity implements AdapterView.OnItemClickListener, View.OnClickListener {
    private final List<String> paths = new ArrayList<String>();
    private ListView listView;
    private int maxCount;
    private boolean multi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no extras the picker allows up to 9 images in multi mode.
        maxCount = getIntent().getIntExtra("max_select_count", 9);
        multi = getIntent().getIntExtra("select_count_mode", 1) == 1;
        ArrayList<String> selected = getIntent().getStringArrayListExtra("default_list");

        // Only the file path column is read. A null cursor leaves the list empty, so the screen
        // shows just the button.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                paths.add(cursor.getString(0));
            }
            cursor.close();
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        listView = new ListView(this);
        listView.setChoiceMode(multi ? ListView.CHOICE_MODE_MULTIPLE : ListView.CHOICE_MODE_SINGLE);
        // Rows show the raw path text with a checkmark.
        listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_multiple_choice, paths));
        listView.setOnItemClickListener(this);
        // A path is preselected only if it matches default_list exactly; with no list, nothing
        // starts checked.
        for (int i = 0; selected != null && i < paths.size(); i++) {
            listView.setItemChecked(i, selected.contains(paths.get(i)));
        }
        Button done = new Button(this);
        done.setText("完成");
        done.setOnClickListener(this);
        // Zero height with weight 1 lets the list take all the space above the button.
        root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        root.addView(done);
        setContentView(root);
    }

    /**
     * The list has already checked the tapped row when this runs. In single mode the tap alone
     * completes the pick. In multi mode, with max 9, the 10th check is undone and a toast shows
     * the limit.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (!multi) {
            onClick(view);
        } else if (listView.getCheckedItemCount() > maxCount) {
            listView.setItemChecked(position, false);
            ToastUtils.show(this, "最多选择" + maxCount + "张图片");
        }
    }

    @Override
    public void onClick(View v) {
        ArrayList<String> result = new ArrayList<String>();
        // Positions never touched read as false.
        SparseBooleanArray checked = listView.getCheckedItemPositions();
        for (int i = 0; i < paths.size(); i++) {
            if (checked.get(i)) {
                result.add(paths.get(i));
            }
        }
        // With no image checked, no result is set, so the caller gets RESULT_CANCELED and no data.
        if (!result.isEmpty()) {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra("select_result", result));
        }
        finish();
    }
}
