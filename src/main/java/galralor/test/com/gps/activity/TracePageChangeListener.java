package galralor.test.com.gps.activity;

public class TracePageChangeListener implements android.support.v4.view.ch {
    int moveDistance;
    final HistoricalActivity activity;

    @Override
    public void a(int i) {
    }

    @Override
    public void a(int i, float f, int i2) {
    }

    public TracePageChangeListener(HistoricalActivity historicalActivity) {
        this.activity = historicalActivity;
        // This value is computed once at construction, so later changes to offset or ivWidth are
        // not reflected.
        this.moveDistance = (this.activity.offset * 2) + this.activity.ivWidth;
    }

    /**
     * A page change resets replay to the start and redraws the track for the newly selected page.
     */
    @Override
    public void b(int i) {
        this.activity.type = i;
        System.out.println("走了6 " + this.activity.type);
        this.activity.handler.removeCallbacks(this.activity.runPlay);
        this.activity.index.setProgress(0);
        this.activity.stop.setVisibility(8);
        this.activity.play.setVisibility(0);
        if (this.activity.allSign == null || !this.activity.allSign.equals("1")) {
            this.activity.drawTrack(this.activity.type);
            return;
        }
        // In all-track mode page 0 is the combined view, so page i draws track i - 1 and page 0
        // also calls init3.
        this.activity.drawTrack(this.activity.type - 1);
        if (this.activity.type == 0) {
            this.activity.init3();
        }
        System.out.println("走了6  " + (this.activity.type - 1));
    }
}
