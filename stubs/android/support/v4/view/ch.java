// Stand-in name for support-v4's ViewPager.OnPageChangeListener; a(int), a(int, float, int) and b(int) are its three callbacks.
package android.support.v4.view;

public interface ch extends ViewPager.OnPageChangeListener {

    void a(int state);

    void a(int position, float positionOffset, int positionOffsetPixels);

    void b(int position);

    @Override
    default void onPageScrollStateChanged(int state) {
        a(state);
    }

    @Override
    default void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        a(position, positionOffset, positionOffsetPixels);
    }

    @Override
    default void onPageSelected(int position) {
        b(position);
    }
}
