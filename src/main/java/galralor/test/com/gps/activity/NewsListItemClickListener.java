package galralor.test.com.gps.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import galralor.test.com.gps.model.SessionInfo;

/**
 * 报警消息详情：打开这一天的报警列表，返回时按请求码 12 处理
 */
class NewsListItemClickListener implements AdapterView.OnItemClickListener {
    final NewsListFragment fragment;

    NewsListItemClickListener(NewsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Row 0 is the list's header, so the data index is one lower than the position.
        SessionInfo item = NewsListFragment.items.get(position - 1);
        Intent intent = new Intent(fragment.getActivity(), NewListDetailActivity.class);
        intent.putExtra("time", item.getSessionId());
        fragment.startActivityForResult(intent, 12);
    }
}
