/*
 * Shows the career text from the stored sign's CharacterBean as a single row. initView creates a
 * CareerPresenter, which registers itself through setPresenter and loads the bean off the main
 * thread. startChildFragment receives the bean on the main thread, and onDestroyView stops the
 * presenter to dispose a pending load.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.character.tab.career;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

import free.horoscope.palm.zodiac.astrology.predict.base.BaseFragment;
import free.horoscope.palm.zodiac.astrology.predict.data.bean.CharacterBean;
import free.horoscope.palm.zodiac.astrology.predict.databinding.CharacterContentItemBinding;

public class CareerFragment extends BaseFragment<CharacterContentItemBinding> implements CareerContract.View2 {

    private CareerContract.Presenter presenter;

    @Override
    public void setPresenter(CareerContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void initView(View view) {
        new CareerPresenter(this).start();
    }

    @Override
    protected void onUserVisible() {
        super.onUserVisible();
    }

    @Override
    public void onDestroyView() {
        if (this.presenter != null) {
            this.presenter.stop();
        }
        super.onDestroyView();
    }

    @Override
    public void startChildFragment(CharacterBean detail) {
        String image = detail.getCareer();
        // An empty career text returns before the container is cleared, so whatever it already
        // shows stays.
        if (TextUtils.isEmpty(image)) {
            return;
        }
        binding.content.removeAllViews();
        // stored text contains literal "\n" sequences
        String html = image.replace("\\n", "\n");
        // By this point the container is already cleared, so if the fragment is not added or
        // attached it is left empty.
        if (isAdded() && isAttached()) {
            // attachToRoot false gives the row the container's layout params; addView then
            // attaches it.
            View mCurrentView = getLayoutInflater().inflate(R.layout.layout_character_item_layout, binding.content, false);
            TextView contextTv = (TextView) mCurrentView.findViewById(R.id.character_content_tv);
            contextTv.setText(html);
            binding.content.addView(mCurrentView);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_character_fragment_common_layout;
    }
}
