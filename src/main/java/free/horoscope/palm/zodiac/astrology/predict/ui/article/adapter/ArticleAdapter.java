/*
 * Bridges the quick-adapter library to the project's own BaseViewHolder. onCreateDefViewHolder and
 * convert forward to createHolder and bindHolder. getDefItemViewType returns 0 only for type-1
 * items with exactly three images, and those rows get the three-image layout; every other row gets
 * the single-cover layout. Both holders set the card background, title and publish time. A click
 * opens ArticleDetailActivity with the item's content and article id.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.article.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.daily.horoscope.zodiac.facemystery.palmistry.R;

import free.horoscope.palm.zodiac.astrology.predict.base.recyclerview.BaseViewHolder;
import free.horoscope.palm.zodiac.astrology.predict.databinding.ArticleItemBinding2;
import free.horoscope.palm.zodiac.astrology.predict.databinding.ArticleThreeImgItemBinding;
import free.horoscope.palm.zodiac.astrology.predict.network.article.ArticleItem;
import free.horoscope.palm.zodiac.astrology.predict.ui.article.activity.detail.ArticleDetailActivity;
import free.horoscope.palm.zodiac.astrology.predict.ui.article.model.ArticleNodeItem;

public class ArticleAdapter
        extends com.chad.library.adapter.base.BaseQuickAdapter {


    @Override
    protected com.chad.library.adapter.base.BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder holder, Object item) {
        // Both casts hold because every holder comes from createHolder and rows are expected to be
        // ArticleNodeItem instances.
        bindHolder((BaseViewHolder) holder, (ArticleNodeItem) item);
    }

    protected BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        // 0 is the three-image view type produced by getDefItemViewType; every other value falls
        // through to the single layout.
        if (viewType == 0) {
            return new ArticleImagesHolder(ArticleThreeImgItemBinding.inflate(mLayoutInflater, parent, false));
        } else {
            return new ArticleSingleHolder(ArticleItemBinding2.inflate(mLayoutInflater, parent, false));
        }
    }

    protected void bindHolder(BaseViewHolder holder, ArticleNodeItem item) {
        // Any holder that is not an ArticleImagesHolder is treated as ArticleSingleHolder.
        if (holder instanceof ArticleImagesHolder) {
            ((ArticleImagesHolder) holder).bind(item);
        } else {
            ((ArticleSingleHolder) holder).bind(item);
        }

    }


    // View type 0 is an article with exactly three images, everything else uses the single-image layout
    @Override
    protected int getDefItemViewType(int position) {
        ArticleNodeItem item = (ArticleNodeItem) getData().get(position);
        // For example, a type-1 item with two images gets 1, a type-1 item with three images gets
        // 0, and a type-2 item with three images still gets 1.
        if (item.getType() == 1) {
            if (item.getBean().getImages() != null && item.getBean().getImages().size() == 3) {
                return 0;
            }
            return 1;
        }
        return 1;
    }

    public ArticleAdapter() {
        // The layout id 0 and null data go to the superclass; views come from createHolder instead
        // of a layout id.
        super(0, null);
    }

    public class ArticleSingleHolder
            extends BaseViewHolder<ArticleNodeItem, ArticleItemBinding2> {

        public ArticleSingleHolder(ArticleItemBinding2 binding) {
            super(binding);
        }

        @Override
        public void bind(ArticleNodeItem item) {
            super.bind(item);
            final ArticleItem bean = item.getBean();

            // The single layout uses the item's one cover URL from getImage, not the images list.
            Glide.with(binding.cover).load(bean.getImage()).into(binding.cover);
            binding.root.setBackgroundResource(R.color.common_card_bg_color);
            binding.title.setText(bean.getTitle());
            binding.time.setText(bean.getPubTime());
            // The listener is set again on each bind so a recycled row opens the article it
            // currently shows.
            itemView.setOnClickListener((v) -> {
                ArticleDetailActivity.start(context, item.getContent(), bean.getId());
            });
        }
    }

    public class ArticleImagesHolder
            extends BaseViewHolder<ArticleNodeItem, ArticleThreeImgItemBinding> {
        public ArticleImagesHolder(ArticleThreeImgItemBinding binding) {
            super(binding);
        }

        @Override
        public void bind(ArticleNodeItem item) {
            super.bind(item);
            final ArticleItem bean = item.getBean();
            binding.rootLayout.setBackgroundResource(R.color.common_card_bg_color);
            binding.titleText.setText(bean.getTitle());
            binding.timeText.setText(bean.getPubTime());
            itemView.setOnClickListener((v) -> {
                ArticleDetailActivity.start(context, item.getContent(), bean.getId());
            });

            // The images list is indexed 0 to 2 and coverContainer's first three children are cast
            // to ImageView. View type 0 is chosen only when exactly three images exist, which
            // keeps these indexes in range.
            Glide.with(binding.coverContainer.getChildAt(0)).load((String) bean.getImages().get(0)).into((ImageView) binding.coverContainer.getChildAt(0));
            Glide.with(binding.coverContainer.getChildAt(1)).load((String) bean.getImages().get(1)).into((ImageView) binding.coverContainer.getChildAt(1));
            Glide.with(binding.coverContainer.getChildAt(2)).load((String) bean.getImages().get(2)).into((ImageView) binding.coverContainer.getChildAt(2));
        }
    }
}
