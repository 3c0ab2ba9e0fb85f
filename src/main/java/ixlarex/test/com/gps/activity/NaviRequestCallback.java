package ixlarex.test.com.gps.activity;

/**
 * Request callback whose only job is to close the search dialog on success or failure.
 */
class NaviRequestCallback extends com.a.a.a.f {
    final MyNaviActivity activity;

    NaviRequestCallback(MyNaviActivity act) {
        this.activity = act;
    }

    @Override
    public void a(String localCity) {
        super.a(localCity);

        activity.hideSearchDialog();
        System.out.println("setInstructMain:" + localCity);

    }

    @Override
    public void a(Throwable error, String content) {
        super.a(error, content);
        activity.hideSearchDialog();
    }
}
