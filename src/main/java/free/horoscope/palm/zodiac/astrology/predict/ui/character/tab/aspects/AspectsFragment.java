/*
 * Shows the health aspects of the stored sign as up to four titled rows with icons. initView
 * builds an AspectsPresenter, which registers itself through setPresenter and loads a HealthBean
 * off the main thread. The result comes back on the main thread to showAspects, which rebuilds the
 * rows through addAspectItem. onDestroyView stops the presenter so that a pending load is disposed
 * along with the view.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.character.tab.aspects;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

import free.horoscope.palm.zodiac.astrology.predict.base.BaseFragment;
import free.horoscope.palm.zodiac.astrology.predict.data.bean.HealthBean;
import free.horoscope.palm.zodiac.astrology.predict.databinding.CharacterContentItemBinding;

public class AspectsFragment extends BaseFragment<CharacterContentItemBinding> implements AspectsContract.View2 {

    /**
     * Set by the presenter's constructor during initView; it stays null before that, hence the
     * check in onDestroyView.
     */
    private AspectsContract.Presenter presenter;

    @Override
    public void setPresenter(AspectsContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void initView(View view) {
        new AspectsPresenter(this).start();
    }

    @Override
    public void onDestroyView() {
        if (this.presenter != null) {
            this.presenter.stop();
        }
        super.onDestroyView();
    }

    @Override
    public void showAspects(HealthBean item) {
        // Rows follow call order: ailments, routines, health, wellness. Empty values add no row, so zero to
        // four rows appear.
        binding.content.removeAllViews();
        addAspectItem(item.getAilments(), 0);
        addAspectItem(item.getRoutines(), 1);
        addAspectItem(item.getHealth(), 2);
        addAspectItem(item.getWellness(), 3);
    }

    @Override
    protected void onUserVisible() {
        super.onUserVisible();
    }

    /**
     * Appends one row for a non-empty aspect text and picks its title and icon by type. Types 0
     * and 2 keep health_icon, types 1 and 3 use health_fitness, and any other type keeps the
     * "title" placeholder. For example, stored text of Rest, then a backslash and n, then Walk
     * shows Rest and Walk on two lines.
     */
    private void addAspectItem(String aspect, int type) {
        // Skips the row when the fragment is not added or attached, because inflating the row and
        // binding it need a live fragment.
        if (!isAdded() || !isAttached() || TextUtils.isEmpty(aspect)) {
            return;
        }
        // stored text contains literal "\n" sequences
        String content = aspect.replace("\\n", "\n");
        // Inflated against the container with attachToRoot false so the row gets the container's
        // layout params; addView attaches it at the end.
        View mCurrentView = getLayoutInflater().inflate(R.layout.layout_character_aspect_item_layout, binding.content, false);
        ImageView iconIv = mCurrentView.findViewById(R.id.character_aspect_iv);
        TextView titleTv = mCurrentView.findViewById(R.id.character_aspect_title);
        TextView contextTv = mCurrentView.findViewById(R.id.character_aspect_content_tv);
        String title = "title";
        int resId = R.mipmap.health_icon;
        switch (type) {
            case 0: {
                title = "Ailments";
                break;
            }
            case 1: {
                title = "The Best Fitness Routines";
                resId = R.mipmap.health_fitness;
                break;
            }
            case 2: {
                title = "Health & Wellness";
                break;
            }
            case 3: {
                title = "Health & Wellness";
                resId = R.mipmap.health_fitness;
                break;
            }
        }
        titleTv.setText(title);
        iconIv.setBackgroundResource(resId);
        contextTv.setText(content);
        binding.content.addView(mCurrentView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_character_fragment_common_layout;
    }
}
