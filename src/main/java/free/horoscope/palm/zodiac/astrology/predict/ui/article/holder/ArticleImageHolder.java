/*
 * Binds an image row of the article detail list. After the base bind it finds the row's ImageView
 * and loads the item's content into it through ImageLoader, using the holder's context.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.article.holder;

import android.widget.ImageView;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

import free.horoscope.palm.zodiac.astrology.predict.base.recyclerview.BaseViewHolder;
import free.horoscope.palm.zodiac.astrology.predict.databinding.ArticleDetailPicItemBinding;
import free.horoscope.palm.zodiac.astrology.predict.network.ImageLoader;
import free.horoscope.palm.zodiac.astrology.predict.ui.article.model.ArticleItem;

public class ArticleImageHolder extends
        BaseViewHolder<ArticleItem, ArticleDetailPicItemBinding> {

    public ArticleImageHolder(ArticleDetailPicItemBinding binding) {
        super(binding);
    }

    @Override
    public void bind(ArticleItem item) {
        // Runs first so the base holder has the item before the lookup and load below.
        super.bind(item);
        ImageView imageView = (ImageView) findView(R.id.article_detail_pic_iv);
        ImageLoader.loadPicture(context, item.getContent(), imageView);
    }
}
