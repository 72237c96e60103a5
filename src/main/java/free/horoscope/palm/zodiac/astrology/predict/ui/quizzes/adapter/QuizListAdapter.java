/*
 * Shows Quizzes items in a list built on BaseQuickAdapter, starting with no data. The library's
 * holder creation is routed to createHolder, which inflates a QuizzesListItemBinding. convert
 * casts each holder and item, then bindItem hands them to the holder's bind. Subclasses can
 * replace either step by overriding the protected createHolder or bindItem.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.quizzes.adapter;

import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.daily.horoscope.zodiac.facemystery.palmistry.R;

import free.horoscope.palm.zodiac.astrology.predict.base.recyclerview.BaseViewHolder;
import free.horoscope.palm.zodiac.astrology.predict.databinding.QuizzesListItemBinding;
import free.horoscope.palm.zodiac.astrology.predict.network.article.quiz.Quizzes;

public class QuizListAdapter extends BaseQuickAdapter {
    public QuizListAdapter() {
        super(null);
    }

    @Override
    protected com.chad.library.adapter.base.BaseViewHolder onCreateDefViewHolder(ViewGroup v, int itemType) {
        return createHolder(v, itemType);
    }

    /**
     * The casts require holders made by createHolder and items of type Quizzes. Any other type
     * throws ClassCastException.
     */
    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder holder, Object item) {
        bindItem((QuizViewHolder) holder, (Quizzes) item);
    }

    protected QuizViewHolder createHolder(ViewGroup v, int itemType) {
        // Inflated with attachToParent false because the RecyclerView attaches the row itself.
        return new QuizViewHolder(QuizzesListItemBinding.inflate(mLayoutInflater, v, false));
    }

    protected void bindItem(QuizViewHolder holder, Quizzes quiz) {
        holder.bind(quiz);
    }

    public class QuizViewHolder extends BaseViewHolder<Quizzes, QuizzesListItemBinding> {
        public QuizViewHolder(QuizzesListItemBinding binding) {
            super(binding);
        }

        @Override
        public void bind(Quizzes quiz) {
            super.bind(quiz);
            getPosition();
            QuizListAdapter.this.getHeaderLayoutCount();

            // Loads the quiz image into the row and shows the same placeholder drawable while it
            // loads and when the load fails; the description then gets the quiz name.
            Glide.with(binding.image).load(quiz.getImgSrc())
                    .apply(new RequestOptions().error(R.mipmap.quizzes_list_item_placeholder).placeholder(R.mipmap.quizzes_list_item_placeholder))
                    .into(binding.image);

            binding.desc.setText(quiz.getQname());
        }
    }
}
