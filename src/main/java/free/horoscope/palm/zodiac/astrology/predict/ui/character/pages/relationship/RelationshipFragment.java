/*
 * Shows the selected sign's friends text as a single card in the shared character content
 * container. initView creates a presenter that registers itself and starts loading. The
 * CharacterBean delivered on the main thread reaches startChildFragment, which reads only
 * getFriends and replaces the container's contents with one inflated text view. onDestroyView
 * stops the presenter so that a pending load is disposed.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.character.pages.relationship;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

import free.horoscope.palm.zodiac.astrology.predict.base.BaseFragment;
import free.horoscope.palm.zodiac.astrology.predict.data.bean.CharacterBean;
import free.horoscope.palm.zodiac.astrology.predict.databinding.CharacterContentItemBinding;

public class RelationshipFragment extends BaseFragment<CharacterContentItemBinding> implements RelationshipContract.View2 {

    private RelationshipContract.Presenter presenter;

    @Override
    public void setPresenter(RelationshipContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void initView(View view) {
        new RelationshipPresenterImpl(this).start();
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
        String subtitle = detailBean.getFriends();
        // A null or empty friends text returns before the container is cleared, so any earlier
        // card stays visible.
        if (TextUtils.isEmpty(subtitle)) return;
        binding.content.removeAllViews();
        // Stored text contains literal "\n" sequences
        subtitle = subtitle.replace("\\n", "\n");
        // A fragment that is no longer attached stops here, leaving the container empty because it
        // was already cleared.
        if (!isAdded() || !isAttached())
            return;
        View childView = getLayoutInflater()
                .inflate(R.layout.layout_character_item_layout,
                        binding.content,
                        false);
        ((TextView) childView.findViewById(R.id.character_content_tv)).setText(subtitle);
        binding.content.addView(childView);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_character_fragment_common_layout;
    }
}
