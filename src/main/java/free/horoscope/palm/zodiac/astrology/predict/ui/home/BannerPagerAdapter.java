/*
 * Feeds a seemingly endless ViewPager of banners. It reports a huge page count, maps each page
 * position onto the item list by remainder, and reuses BannerHolder instances through a queue as
 * pages are destroyed and recreated. A touch on a page turns auto-scroll off and posts timer stop
 * and start events over EventBus.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.home;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import free.horoscope.palm.zodiac.astrology.predict.databinding.BannerItemBinding;

import java.util.ArrayDeque;
import java.util.List;
import java.util.Queue;

public class BannerPagerAdapter extends PagerAdapter implements View.OnTouchListener {

    private List<BannerItem> items;
    private Queue<BannerHolder> recycledHolders;
    private boolean autoScrollEnabled = true;
    public BannerPagerAdapter(List<BannerItem> items) {
        this.items = items;
        recycledHolders = new ArrayDeque<>();
    }

    @Override
    public int getCount() {
        // Integer.MAX_VALUE lets the user keep swiping in either direction, and instantiateItem
        // folds each position back into the real list.
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        BannerHolder holder = recycledHolders.poll();
        if (holder == null) {
            holder = new BannerHolder(
                    BannerItemBinding.inflate(
                            LayoutInflater.from(container.getContext())
                            , container, false));
        }
        // The tag lets destroyItem get the holder back from the view that this method returns.
        holder.itemView.setTag(holder);
        // The list must not be empty here. With three items, position 7 gives 7 % 3 = 1, the
        // second banner.
        int realPos = position % items.size();
        // Only the first banner in the list shows the hot label.
        holder.setLabelVisible(realPos == 0);
        BannerItem data = items.get(realPos);
        holder.itemView.setOnTouchListener(this);
        holder.bind(data);
        container.addView(holder.itemView);
        return holder.itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (object instanceof View) {
            View view = (View) object;
            container.removeView(view);
            BannerHolder holder = (BannerHolder) view.getTag();
            holder.recycle();
            recycledHolders.add(holder);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                autoScrollEnabled = false;
                org.greenrobot.eventbus.EventBus.getDefault().post("STOP_ONLINE_BANNER_TIMER");
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                org.greenrobot.eventbus.EventBus.getDefault().post("START_ONLINE_BANNER_TIMER");
                autoScrollEnabled = true;
                break;
        }
        // Returning false leaves the event unconsumed, so the banner's click listener still fires.
        return false;
    }

    public boolean isAutoScrollEnabled() {
        return autoScrollEnabled;
    }
}
