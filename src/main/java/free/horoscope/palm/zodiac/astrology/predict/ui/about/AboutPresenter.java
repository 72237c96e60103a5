/*
 * Reads the version from AboutModel and pushes it to the view. The constructor passes this
 * presenter to the view through onResult, so the view is wired before start calls loadVersion.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.about;

import free.horoscope.palm.zodiac.astrology.predict.ui.about.model.AboutModel;

public class AboutPresenter implements AboutContract.Presenter {
    private AboutContract.View view;

    private AboutModel model;

    public AboutPresenter(AboutContract.View view, AboutModel model) {
        this.view = view;
        this.model = model;
        this.view.onResult(this);
    }

    @Override
    public void start() {
        loadVersion();
    }

    @Override
    public void stop() {

    }

    public void loadVersion() {
        String version = model.getVersion();
        view.showVersion(version);
    }
}
