/*
 * Lists the paths of every image in external storage, newest first, as a multiple-choice list with
 * a "完成" button below. On tapping the button, the checked rows become a path list in the
 * "select_result" extra with RESULT_OK. If nothing is checked, no result is set, and the caller
 * gets the default canceled result. The activity closes in either case.
 */
package ixlarex.test.com.gps.utils.imageselector;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * 从相册里多选图片；"完成" 以 "select_result" 返回所选路径，一张未选时不返回结果
 */
public class MultiImageSelectorActivity extends Activity implements View.OnClickListener {
    private final ArrayList<String> paths = new ArrayList<String>();
    private ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The DATA column holds each image's file path; sorting by DATE_ADDED descending puts the
        // newest images first. The query runs on the main thread while the activity is created.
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
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_multiple_choice, paths));
        Button done = new Button(this);
        done.setText("完成");
        done.setOnClickListener(this);
        // Height 0 with weight 1 lets the list take all the space the button leaves.
        root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        root.addView(done);
        setContentView(root);
    }

    @Override
    public void onClick(View v) {
        ArrayList<String> result = new ArrayList<String>();
        // The array holds only positions that were touched, and get returns false for the rest, so
        // unchecked rows are skipped.
        SparseBooleanArray checked = listView.getCheckedItemPositions();
        for (int i = 0; i < paths.size(); i++) {
            if (checked.get(i)) {
                result.add(paths.get(i));
            }
        }
        if (!result.isEmpty()) {
            // The result is set only when something was picked.
            setResult(RESULT_OK, new Intent().putStringArrayListExtra("select_result", result));
        }
        finish();
    }
}
