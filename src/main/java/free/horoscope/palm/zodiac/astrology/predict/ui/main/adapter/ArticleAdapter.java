/*
 * Shows a list of articles using one of two row layouts: a three-image card or a single-cover row.
 * Each article is routed to a layout by getDefItemViewType. onCreateDefViewHolder then inflates
 * the matching binding, and convert hands the item to that holder's bind. Both holders work out
 * the article's index by taking the header count away from their position. Index 0 gets the
 * top-card background and a visible section title. Tapping any row opens ArticleDetailActivity
 * with the item's content and the article id.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.main.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.bumptech.glide.Glide;
import com.daily.horoscope.zodiac.facemystery.palmistry.R;

import free.horoscope.palm.zodiac.astrology.predict.base.recyclerview.BaseViewHolder;
import free.horoscope.palm.zodiac.astrology.predict.databinding.ArticleItemBinding;
import free.horoscope.palm.zodiac.astrology.predict.databinding.ArticleThreeImgItemBinding;
import free.horoscope.palm.zodiac.astrology.predict.network.article.ArticleItem;
import free.horoscope.palm.zodiac.astrology.predict.ui.article.activity.detail.ArticleDetailActivity;
import free.horoscope.palm.zodiac.astrology.predict.ui.article.model.ArticleNodeItem;

public class ArticleAdapter extends BaseMultiItemQuickAdapter<ArticleNodeItem, com.chad.library.adapter.base.BaseViewHolder> {

    /**
     * The adapter starts with no data; rows appear only once the base adapter is given a list.
     */
    public ArticleAdapter() {
        super(null);
    }

    @Override
    protected int getDefItemViewType(int position) {
        // The ternary binds looser than &&, so the test is (images non-null and size 3). For
        // example, type 1 with 3 images gives 0, type 1 with 2 images gives 1, and type 2 always
        // gives 1.
        ArticleNodeItem item = getData().get(position);
        // Type 1 articles with exactly three images use the three-image card
        if (item.getType() == 1) {
            return item.getBean().getImages() != null &&
                    (item.getBean().getImages().size() == 3) ? 0 : 1;
        }
        return 1;
    }

    @Override
    protected com.chad.library.adapter.base.BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // View type 0 comes only from a type 1 article with exactly three images, so
        // ArticleCardHolder can rely on three image URLs; every other value gets the simple
        // layout.
        if (viewType == 0) {
            return new ArticleCardHolder(
                    ArticleThreeImgItemBinding.inflate(
                            LayoutInflater.from(parent.getContext()), parent, false));
        } else {
            return new ArticleSimpleHolder(
                    ArticleItemBinding.inflate(
                            LayoutInflater.from(parent.getContext()), parent, false));
        }
    }

    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, ArticleNodeItem item) {
        // Dispatch follows the holder class made in onCreateDefViewHolder, so each item reaches
        // the bind of the layout chosen for its view type.
        if (helper instanceof ArticleCardHolder) {
            ((ArticleCardHolder) helper).bind(item);
        } else {
            ((ArticleSimpleHolder) helper).bind(item);
        }
    }

    public class ArticleSimpleHolder extends BaseViewHolder<ArticleNodeItem, ArticleItemBinding> {

        public ArticleSimpleHolder(ArticleItemBinding binding) {
            super(binding);
        }

        @Override
        public void bind(ArticleNodeItem item) {
            super.bind(item);
            // The index counts from the item after getHeaderLayoutCount(), so index 0 is the first
            // article in that range.
            final int index = getPosition() - ArticleAdapter.this.getHeaderLayoutCount();
            final ArticleItem sub = item.getBean();
            // Glide is tied to the cover view, and the request loads the single image URL from the
            // article.
            Glide.with(binding.coverImage)
                    .load(sub.getImage())
                    .into(binding.coverImage);
            // The top-card styling is only touched for items whose content equals "Newest"; for
            // other content the background and title keep what the layout or an earlier bind set.
            // getContent() must be non-null here.
            if(item.getContent().equals("Newest")){
                // With one header, the row at position 1 has index 0, so it gets the rounded top
                // background and shows the section title.
                if (index == 0) {
                    binding.rootLayout.setBackgroundResource(R.drawable.bg_article_card_top);
                    binding.articleTitle.setVisibility(View.VISIBLE);
                } else {
                    binding.rootLayout.setBackgroundResource(R.color.common_card_bg_color);
                    binding.articleTitle.setVisibility(View.GONE);
                }
            }
            binding.titleText.setText(sub.getTitle());
            binding.timeText.setText(sub.getPubTime());
            // The click passes the item's content string along with the article id, so the detail
            // screen gets both the section and the article.
            itemView.setOnClickListener(v -> ArticleDetailActivity.start(context,item.getContent(),sub.getId()));
        }
    }

    public class ArticleCardHolder extends BaseViewHolder<ArticleNodeItem, ArticleThreeImgItemBinding> {
        public ArticleCardHolder(ArticleThreeImgItemBinding binding) {
            super(binding);
        }

        @Override
        public void bind(ArticleNodeItem item) {
            super.bind(item);
            // Same header-adjusted index as in ArticleSimpleHolder; for example, position 3 with
            // one header gives index 2, which is a plain card.
            final int index = getPosition() - ArticleAdapter.this.getHeaderLayoutCount();
            final ArticleItem sub = item.getBean();
            binding.rootLayout.setBackgroundResource(R.color.common_card_bg_color);
            binding.titleText.setText(sub.getTitle());
            binding.timeText.setText(sub.getPubTime());
            if (index == 0) {
                binding.rootLayout.setBackgroundResource(R.drawable.bg_article_card_top);
                binding.articleTitle.setVisibility(View.VISIBLE);
            } else {
                binding.rootLayout.setBackgroundResource(R.color.common_card_bg_color);
                binding.articleTitle.setVisibility(View.GONE);
            }
            itemView.setOnClickListener(v -> ArticleDetailActivity.start(context,item.getContent(),sub.getId()));
            // Each of the first three children of coverContainer is cast to ImageView and gets the
            // image at the same index. This relies on the layout having at least three ImageView
            // children and the article having three images, which view type 0 ensures.
            Glide.with(binding.coverContainer.getChildAt(0)).load(sub.getImages().get(0)).into((ImageView) binding.coverContainer.getChildAt(0));
            Glide.with(binding.coverContainer.getChildAt(1)).load(sub.getImages().get(1)).into((ImageView) binding.coverContainer.getChildAt(1));
            Glide.with(binding.coverContainer.getChildAt(2)).load(sub.getImages().get(2)).into((ImageView) binding.coverContainer.getChildAt(2));
        }
    }

}
