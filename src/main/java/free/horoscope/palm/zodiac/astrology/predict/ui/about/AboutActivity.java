/*
 * Shows the app version and links to the privacy policy. initView builds an AboutPresenter around
 * this view and an AboutModel. The presenter hands itself back through onResult, and its start
 * reads the version from the model and passes it to showVersion. Clicking the privacy text opens
 * WebViewActivity on the privacy policy URL.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.about;

import android.view.View;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

import free.horoscope.palm.zodiac.astrology.predict.base.BaseActivity;
import free.horoscope.palm.zodiac.astrology.predict.base.common.web.WebViewActivity;
import free.horoscope.palm.zodiac.astrology.predict.databinding.AboutBinding;
import free.horoscope.palm.zodiac.astrology.predict.network.config.HoroscopeUrls;
import free.horoscope.palm.zodiac.astrology.predict.ui.about.model.AboutModel;

public class AboutActivity extends BaseActivity<AboutBinding> implements View.OnClickListener, AboutContract.View {
    private AboutContract.Presenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.app_activity_about;
    }

    @Override
    protected void initData() {
        binding.toolbar.setNavigationOnClickListener(view -> finish());
        binding.privacyPolicyText.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        // The instance is not kept from this expression because the presenter's constructor has
        // already stored it in the field through onResult before start runs.
        new AboutPresenter(this, new AboutModel()).start();
    }

    @Override
    public void showVersion(String version) {
        // The raw version string is inserted into the about_version format string, not shown
        // alone.
        binding.versionText.setText(String.format(getResources().getString(R.string.about_version), version));
    }

    @Override
    public void onResult(AboutContract.Presenter result) {
        presenter = result;
    }

    @Override
    public void onClick(View view) {
        // Only the privacy text has this listener set (in initData), so other views never reach
        // this method.
        if (view == binding.privacyPolicyText) {
            WebViewActivity.start(this, HoroscopeUrls.privacyPolicyUrl);
        }
    }
}
