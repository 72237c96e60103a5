/*
 * Binds ResultItem lists into a RecyclerView, choosing a layout by each item's type, with the two
 * small types sharing one layout. The library's onBindViewHolder calls convert to fill each row,
 * and the override then optionally pins the content view to the start or end edge. Images come
 * either from a local drawable id or from a URL loaded through Glide with a circular crop.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.result;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bumptech.glide.request.RequestOptions;
import com.daily.horoscope.zodiac.facemystery.palmistry.R;

import free.horoscope.palm.zodiac.astrology.predict.base.common.util.DensityUtils;

import io.mobitech.content_ui.utils.GlideApp;

import java.util.List;

public class ResultItemAdapter extends BaseMultiItemQuickAdapter<ResultItem, BaseViewHolder> {

    /**
     * Read on every bind: when true, position 0 is pushed to the start edge and every other
     * position to the end edge, each with a 20dp margin. Changing it affects only rows bound
     * afterwards.
     */
    public boolean showEdgeMargins;

    public ResultItemAdapter(List<ResultItem> data) {
        super(data);
        addItemType(ResultItem.VIEW_TYPE_SMALL, R.layout.result_item_small);
        // Round small items reuse the plain small layout; they differ only in how convert fills
        // the icon.
        addItemType(ResultItem.VIEW_TYPE_SMALL_ROUND, R.layout.result_item_small);
        addItemType(ResultItem.VIEW_TYPE_LARGE, R.layout.result_item_large);
        addItemType(ResultItem.VIEW_TYPE_TXT, R.layout.result_item_txt);
    }


    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (showEdgeMargins) {
            // Every registered layout must contain result_item_content with FrameLayout
            // parameters, or the cast below fails.
            View content = holder.getView(R.id.result_item_content);
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) content.getLayoutParams();
            if (position == 0) {
                lp.setMarginStart(DensityUtils.dpToPx(20));
                lp.gravity = Gravity.START;
            } else {
                lp.setMarginEnd(DensityUtils.dpToPx(20));
                lp.gravity = Gravity.END;
            }
            content.setLayoutParams(lp);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, ResultItem item) {
        if (item.getItemType() == ResultItem.VIEW_TYPE_SMALL) {
            TextView txt = (TextView) helper.getView(R.id.item_small_txt);
            ImageView icon = (ImageView) helper.getView(R.id.item_small_icon);
            // The label is made visible even when the item has no text, in which case whatever
            // text the view already holds stays.
            txt.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(item.getText())) {
                txt.setText(item.getText());
            }
            // A resId of 0 leaves the icon as the layout or a recycled row left it.
            if (item.getResId() != 0) {
                icon.setImageResource(item.getResId());
            }
        } else if (item.getItemType() == ResultItem.VIEW_TYPE_SMALL_ROUND) {
            ImageView iv = (ImageView) helper.getView(R.id.item_small_icon);
            // A drawable id wins over the URL; only the URL path clears the background before
            // Glide loads the image cropped to a circle.
            if (item.getResId() != 0) {
                iv.setImageResource(item.getResId());
            } else if (!TextUtils.isEmpty(item.getImageUrl())) {
                iv.setBackground(null);
                GlideApp.with(iv)
                        .load(item.getImageUrl())
                        .apply(RequestOptions.circleCropTransform())
                        .into(iv);
            }
        } else if (item.getItemType() == ResultItem.VIEW_TYPE_LARGE) {
            ImageView iv = (ImageView) helper.getView(R.id.item_large_icon);
            // The background is cleared even when there is no URL to load.
            iv.setBackground(null);
            if (!TextUtils.isEmpty(item.getImageUrl())) {
                GlideApp.with(iv)
                        .load(item.getImageUrl())
                        .apply(RequestOptions.circleCropTransform())
                        .into(iv);
            }
        } else if (item.getItemType() == ResultItem.VIEW_TYPE_TXT) {
            TextView tv = (TextView) helper.getView(R.id.result_item_txt);
            // Text rows show the tag, not the text field; an empty tag leaves the view's previous
            // text in place.
            if (!TextUtils.isEmpty(item.getTag())) {
                tv.setText(item.getTag());
            }
        }
    }
}
