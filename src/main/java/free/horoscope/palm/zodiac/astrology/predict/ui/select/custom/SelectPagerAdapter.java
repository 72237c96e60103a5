/*
 * An abstract pager adapter with the same method set as the support library's PagerAdapter but no
 * tie to it. Each ViewGroup method casts its container to View and forwards to the deprecated View
 * overload, so a subclass may override either form. instantiateItem and destroyItem throw
 * UnsupportedOperationException unless one of their forms is overridden, while the other hooks do
 * nothing by default.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.select.custom;

import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

public abstract class SelectPagerAdapter {
    private DataSetObserver observer;

    public abstract int getCount();

    public abstract boolean isViewFromObject(View view, Object object);

    public void startUpdate(ViewGroup container) {
        startUpdate((View) container);
    }

    public Object instantiateItem(ViewGroup container, int position) {
        return instantiateItem((View) container, position);
    }

    public void destroyItem(ViewGroup container, int position, Object object) {
        destroyItem((View) container, position, object);
    }

    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        setPrimaryItem((View) container, position, object);
    }

    public void finishUpdate(ViewGroup container) {
        finishUpdate((View) container);
    }

    @Deprecated
    public void startUpdate(View container) {
    }

    @Deprecated
    public Object instantiateItem(View container, int position) {
        throw new UnsupportedOperationException(
                "Required method instantiateItem was not overridden");
    }

    @Deprecated
    public void destroyItem(View container, int position, Object object) {
        throw new UnsupportedOperationException("Required method destroyItem was not overridden");
    }

    @Deprecated
    public void setPrimaryItem(View container, int position, Object object) {
    }

    @Deprecated
    public void finishUpdate(View container) {
    }

    /**
     * By default nothing is saved, and restoreState ignores whatever it is given.
     */
    public Parcelable saveState() {
        return null;
    }

    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    public int getItemPosition(Object object) {
        return -1;
    }

    /**
     * Package-private, so only classes in this package can attach an observer; synchronized, so
     * the assignment is made under the adapter's lock and is visible to other threads that take
     * the same lock.
     */
    synchronized void setViewPagerObserver(DataSetObserver observer) {
        this.observer = observer;
    }

    /**
     * Each page is one full unit wide unless a subclass returns a different fraction for a
     * position.
     */
    public float getPageWidth(int position) {
        return 1.f;
    }

}
