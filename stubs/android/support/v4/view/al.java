// Stand-in name for support-v4's PagerAdapter, in its View-based forms; each renamed method is the real one of the same arguments.
package android.support.v4.view;

import android.os.Parcelable;
import android.view.View;

public abstract class al extends PagerAdapter {

    public abstract int b();

    public abstract boolean a(View view, Object object);

    public Object a(View container, int position) {
        return super.instantiateItem(container, position);
    }

    public void a(View container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    public void a(View container) {
        super.startUpdate(container);
    }

    public void b(View container) {
        super.finishUpdate(container);
    }

    public Parcelable a() {
        return super.saveState();
    }

    public void a(Parcelable state, ClassLoader loader) {
        super.restoreState(state, loader);
    }

    @Override
    public int getCount() {
        return b();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return a(view, object);
    }

    @Override
    public Object instantiateItem(View container, int position) {
        return a(container, position);
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        a(container, position, object);
    }

    @Override
    public void startUpdate(View container) {
        a(container);
    }

    @Override
    public void finishUpdate(View container) {
        b(container);
    }

    @Override
    public Parcelable saveState() {
        return a();
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        a(state, loader);
    }
}
