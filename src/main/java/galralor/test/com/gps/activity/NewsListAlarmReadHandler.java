package galralor.test.com.gps.activity;

import android.widget.Toast;

/**
 * 报警标记已读的回调：成功只记录日志
 */
class NewsListAlarmReadHandler extends com.a.a.a.f {
    final NewsListFragment fragment;

    NewsListAlarmReadHandler(NewsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(String s) {
        super.a(s);
        System.out.println("改警告已读未读:" + s);
    }

    @Override
    public void a(Throwable t, String s) {
        super.a(t, s);
        if (fragment.getActivity() != null) {
            Toast.makeText(fragment.getActivity(), "操作失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
        }
    }
}
