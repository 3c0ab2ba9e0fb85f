// Stand-in name for support-v4's FragmentPagerAdapter; a, b and c are its getItem, getCount and getPageTitle.
package android.support.v4.app;

public abstract class as extends FragmentPagerAdapter {

    public as(FragmentManager fm) {
        super(fm);
    }

    public abstract Fragment a(int position);

    public abstract int b();

    public CharSequence c(int position) {
        return super.getPageTitle(position);
    }

    @Override
    public Fragment getItem(int position) {
        return a(position);
    }

    @Override
    public int getCount() {
        return b();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return c(position);
    }
}
