/*
 * Binds ThemeItems to grid cells. Each cell gets a preview image, a download icon when the file is
 * not on disk, a current-item marker and a progress overlay, all driven by the item's flags. The
 * adapter itself is the click listener of every cell. bindViewHolder stores the position as the
 * cell's tag, and onClick reads it back for the registered listener. The activity mutates items
 * directly through getItems and then calls notifyDataSetChanged.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.lock.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import free.horoscope.palm.zodiac.astrology.predict.databinding.WallPagerItemBinding;
import free.horoscope.palm.zodiac.astrology.predict.network.ImageLoader;
import free.horoscope.palm.zodiac.astrology.predict.network.article.ThemeItem;

import java.util.ArrayList;
import java.util.List;

public class WallPagerAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    private OnItemClickListener2 listener = null;

    /**
     * This is a mutable list that getItems returns by reference, so changes made by the caller are
     * what the next bind shows.
     */
    ArrayList<ThemeItem> items = new ArrayList<>();

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindViewHolder((ViewHolder) viewHolder, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createItemViewHolder(viewGroup, i);
    }

    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        WallPagerItemBinding binding = WallPagerItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // One shared listener serves all cells; which item was hit is told apart by the view tag.
        binding.getRoot().setOnClickListener(this);
        return new ViewHolder(binding);
    }

    public void bindViewHolder(ViewHolder holder, final int position) {
        ThemeItem themeItem = items.get(position);

        String url = themeItem.getPreviewUrl();
        Log.d("WallPagerAdapter", url);
        // The preview URL may be a remote address or a local file path when the list came from
        // disk.
        ImageLoader.loadImage(holder.context, url, holder.binding.wallItemBg);

        if (themeItem.isExist()) {
            holder.binding.downloadIcon.setVisibility(View.GONE);
        } else {
            holder.binding.downloadIcon.setVisibility(View.VISIBLE);
        }

        if (themeItem.isCurrentItem()) {
            holder.binding.currentItemLayout.setVisibility(View.VISIBLE);
        } else {
            holder.binding.currentItemLayout.setVisibility(View.GONE);
        }

        if (themeItem.isLoading()) {
            holder.binding.progressLayout.setVisibility(View.VISIBLE);
        } else {
            holder.binding.progressLayout.setVisibility(View.GONE);
        }

        // The tag is rewritten on every bind, so a recycled cell reports its current position.
        holder.itemView.setTag(position);
    }

    public ArrayList<ThemeItem> getItems() {
        return items;
    }

    public void addItems(List<ThemeItem> list) {
        items.addAll(list);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener2 listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface OnItemClickListener2 {
        public void onItemClick(View view, int position);
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // The cast unboxes the Integer tag set in bindViewHolder, which every cell gets before
            // it is displayed.
            listener.onItemClick(v, (int) v.getTag());
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private final Context context;
        WallPagerItemBinding binding;

        ViewHolder(WallPagerItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The context is kept so image loading can use the cell's own context.
            this.context = binding.getRoot().getContext();
        }
    }
}
