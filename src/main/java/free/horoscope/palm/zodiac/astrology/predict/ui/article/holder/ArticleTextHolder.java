/*
 * Binds a text row of the article detail list by rendering the item's content as HTML.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.article.holder;

import android.text.Html;
import android.widget.TextView;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

import free.horoscope.palm.zodiac.astrology.predict.base.recyclerview.BaseViewHolder;
import free.horoscope.palm.zodiac.astrology.predict.databinding.ArticleDetailTextItemBinding;
import free.horoscope.palm.zodiac.astrology.predict.ui.article.model.ArticleItem;

public class ArticleTextHolder extends
        BaseViewHolder<ArticleItem, ArticleDetailTextItemBinding> {
    public ArticleTextHolder(ArticleDetailTextItemBinding binding) {
        super(binding);
    }

    @Override
    public void bind(ArticleItem item) {
        super.bind(item);
        TextView textView = (TextView) findView(R.id.article_detail_text_tv);
        // Removes "<h2>" and the escaped closing form "<\/h2>", then renders the remaining markup;
        // for example "<h2>Love<\/h2> is <b>near</b>" shows as "Love is near" with "near" in bold.
        textView.setText(Html.fromHtml(item.getContent().replace("<h2>", "").replace
                ("<\\/h2>", "")));
    }
}
