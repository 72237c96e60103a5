/*
 * Shows up to four aspect cards for the selected sign inside the shared character content
 * container. initView builds a presenter that registers itself through setPresenter and starts
 * loading at once. The loaded ParentBean comes back on the main thread to showAspects, which
 * clears the container and adds one inflated card for each non-empty text. onDestroyView stops the
 * presenter so that a load still running is disposed before the view goes away.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.character.pages.aspects;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

import free.horoscope.palm.zodiac.astrology.predict.base.BaseFragment;
import free.horoscope.palm.zodiac.astrology.predict.data.bean.ParentBean;
import free.horoscope.palm.zodiac.astrology.predict.databinding.CharacterContentItemBinding;

public class AspectsFragment extends BaseFragment<CharacterContentItemBinding> implements AspectsContract.View2 {

    private AspectsContract.Presenter presenter;

    @Override
    public void setPresenter(AspectsContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void initView(View view) {
        // The presenter constructor calls setPresenter, so the field is already set before start
        // runs the query.
        new AspectsPresenterImpl(this).start();
    }

    @Override
    public void onDestroyView() {
        if (presenter != null) {
            presenter.stop();
        }
        super.onDestroyView();
    }

    @Override
    public void showAspects(ParentBean rangeBean) {
        // Clearing first means a second delivery replaces the cards instead of stacking duplicates
        // below them.
        binding.content.removeAllViews();

        // The index passed with each text picks that card's title and icon, and the call order
        // fixes the display order.
        addAspectView(rangeBean.getParent(), 0);
        addAspectView(rangeBean.getBest(), 1);

        addAspectView(rangeBean.getMarriage(), 2);
        addAspectView(rangeBean.getSegittarius(), 3);


    }

    @Override
    protected void initData() {
        super.initData();
    }


    private void addAspectView(String min, int index) {
        // A result that arrives after the fragment has left its host adds nothing.
        if (!isAdded() || !isAttached())
            return;

        // Null or empty text yields no card, so the container may hold fewer than four.
        if (TextUtils.isEmpty(min)) return;

        // Stored text contains literal "\n" sequences
        min = min.replace("\\n", "\n");
        View child = getLayoutInflater()
                .inflate(R.layout.layout_character_aspect_item_layout,
                        binding.content,
                        false);

        ImageView aspectIcon = (ImageView) child.findViewById(R.id.character_aspect_iv);
        TextView aspectTitle = (TextView) child.findViewById(R.id.character_aspect_title);

        TextView aspectContent = (TextView) child.findViewById(R.id.character_aspect_content_tv);
        aspectContent.setText(min);

        // An index outside 0 to 3 keeps these defaults. Indices 0 and 2 also keep the parent_child
        // icon, while 1 and 3 switch to parent_activity.
        String title = "title";
        int imgId = R.mipmap.parent_child;
        switch (index) {
            case 0:
                title = "Parent & Child";
                break;
            case 1:
                title = "The Best Activities";
                imgId = R.mipmap.parent_activity;
                break;
            case 2:
                title = "Sagittarius in Marriage";
                break;
            case 3:
                title = "Sagittarius in Marriage";
                imgId = R.mipmap.parent_activity;
                break;

        }
        aspectTitle.setText(title);
        aspectIcon.setBackgroundResource(imgId);
        binding.content.addView(child);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_character_fragment_common_layout;
    }
}
