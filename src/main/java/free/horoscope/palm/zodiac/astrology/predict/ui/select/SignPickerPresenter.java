/*
 * Drives the same sign grid as SelectSignFragment, but inside a view holder bound to a
 * SelectSignBinding rather than as its own screen. bind enlarges the toolbar, sets the first-time
 * title without a back icon, builds the twelve-sign grid and scrolls to the stored sign. A tap
 * saves the sign, announces it on the EventBus and through InfoObservable, then calls the optional
 * OnSignChangedListener instead of closing anything.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.select;

import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daily.horoscope.zodiac.facemystery.palmistry.R;

import free.horoscope.palm.zodiac.astrology.predict.base.common.util.AppPrefs;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.DensityUtils;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.EventTracker;
import free.horoscope.palm.zodiac.astrology.predict.base.recyclerview.BaseViewHolder;
import free.horoscope.palm.zodiac.astrology.predict.databinding.SelectSignBinding;
import free.horoscope.palm.zodiac.astrology.predict.ui.main.observer.InfoObservable;
import free.horoscope.palm.zodiac.astrology.predict.ui.select.signpicker.SignAdapter;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

public class SignPickerPresenter extends BaseViewHolder<String, SelectSignBinding> implements BaseQuickAdapter.OnItemClickListener {
    private SignAdapter signAdapter;
    private OnSignChangedListener listener;

    public SignPickerPresenter(SelectSignBinding binding) {
        super(binding);

    }

    @Override
    public void bind(String data) {
        super.bind(data);

        // The toolbar is made 80dp tall with 36dp of top padding; each bind call repeats this and
        // builds a fresh adapter.
        binding.toolbar.getLayoutParams().height = DensityUtils.dpToPx(80);
        binding.toolbar.setPadding(0, DensityUtils.dpToPx(36), 0, 0);
        setupToolbar();
        setupSignList();
        scrollToSelected();
    }

    private void setupSignList() {
        ArrayList<Integer> signs = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            signs.add(i);
        }
        signAdapter = new SignAdapter(context, signs, true);
        signAdapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) this);
        binding.planetRecycler.setAdapter(signAdapter);
        binding.planetRecycler.setLayoutManager(new GridLayoutManager(context, 3));
    }

    private void setupToolbar() {
        // Always the first-time title, and the navigation icon is removed, so no back button
        // shows.
        binding.toolbar.setTitle(context.getString(R.string.select_sign_title_first));
        binding.toolbar.setNavigationIcon(null);
    }

    private void scrollToSelected() {
        int position = AppPrefs.getInstance().getInt("KEY_SELECTED_SIGN", 4);
        binding.planetRecycler.scrollToPosition(position + 600);
    }

    private void notifySignChanged() {
        EventBus.getDefault().post("CHANGE_SIGN");
        InfoObservable.getInstance().notifyObservers();
        // Without a listener the change is still saved and broadcast.
        if (listener != null) listener.onSignChanged();
    }

    public void setListener(OnSignChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Unlike SelectSignFragment, no resetUnlocksOnSignChange call happens here, so the stored
        // rewarded-ad times stay as they are when the sign changes through this picker.
        AppPrefs.getInstance().putInt2("KEY_SELECTED_SIGN", position);
        notifySignChanged();
        EventTracker.logEvent("horoscope_selectpage_click");
    }

    public interface OnSignChangedListener {
        void onSignChanged();
    }

}
