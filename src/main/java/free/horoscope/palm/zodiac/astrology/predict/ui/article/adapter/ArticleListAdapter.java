/*
 * Renders article detail content. View type 0 inflates the text layout and any other type inflates
 * the picture layout. Binding just calls the holder's bind with the row's ArticleItem. The view
 * type itself comes from the multi-item superclass.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.article.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import free.horoscope.palm.zodiac.astrology.predict.base.recyclerview.BaseViewHolder;
import free.horoscope.palm.zodiac.astrology.predict.databinding.ArticleDetailPicItemBinding;
import free.horoscope.palm.zodiac.astrology.predict.databinding.ArticleDetailTextItemBinding;
import free.horoscope.palm.zodiac.astrology.predict.ui.article.model.ArticleItem;
import free.horoscope.palm.zodiac.astrology.predict.ui.article.holder.ArticleImageHolder;
import free.horoscope.palm.zodiac.astrology.predict.ui.article.holder.ArticleTextHolder;

import java.util.List;

public class ArticleListAdapter extends com.chad.library.adapter.base.BaseMultiItemQuickAdapter {

    public ArticleListAdapter(List data) {
        super(data);
    }

    @Override
    protected com.chad.library.adapter.base.BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder holder, Object item) {
        // Rows must be the ui.article.model ArticleItem, not the network ArticleItem that
        // ArticleAdapter uses.
        bindHolder((BaseViewHolder) holder, (ArticleItem) item);
    }

    protected BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        // Only type 0 is text, so any unknown nonzero type gets the picture holder.
        if (viewType != 0) {
            return new ArticleImageHolder(ArticleDetailPicItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        } else {
            return new ArticleTextHolder(ArticleDetailTextItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
    }

    protected void bindHolder(BaseViewHolder holder, ArticleItem item) {
        holder.bind(item);
    }
}
