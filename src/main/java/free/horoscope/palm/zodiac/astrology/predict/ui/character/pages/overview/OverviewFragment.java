/*
 * Shows the selected sign's personality text as a single card in the shared character content
 * container. initView creates a presenter that registers itself and starts loading. The
 * CharacterBean it delivers on the main thread reaches startChildFragment, which replaces the
 * container's contents with one inflated text view. onDestroyView stops the presenter so that a
 * load still in flight is disposed.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.character.pages.overview;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

import free.horoscope.palm.zodiac.astrology.predict.base.BaseFragment;
import free.horoscope.palm.zodiac.astrology.predict.data.bean.CharacterBean;
import free.horoscope.palm.zodiac.astrology.predict.databinding.CharacterContentItemBinding;

public class OverviewFragment extends BaseFragment<CharacterContentItemBinding> implements OverviewContract.View2 {

    private OverviewContract.Presenter presenter;

    @Override
    public void setPresenter(OverviewContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void initView(View view) {
        new OverviewPresenterImpl(this).start();
    }


    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    public void onDestroyView() {
        if (presenter != null) {
            presenter.stop();
        }
        super.onDestroyView();
    }

    @Override
    public void startChildFragment(CharacterBean detailBean) {
        String title = detailBean.getPersonality();
        // A null or empty personality leaves any earlier card in place, because this return comes
        // before the container is cleared.
        if (TextUtils.isEmpty(title)) return;
        binding.content.removeAllViews();
        // Stored text contains literal "\n" sequences
        title = title.replace("\\n", "\n");
        // A fragment that is no longer attached stops here, after the container has already been
        // emptied.
        if (!isAdded() || !isAttached()) return;
        View childView = getLayoutInflater()
                .inflate(R.layout.layout_character_item_layout,
                        binding.content,
                        false);
        ((TextView) childView.findViewById(R.id.character_content_tv)).setText(title);
        binding.content.addView(childView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_character_fragment_common_layout;
    }
}
