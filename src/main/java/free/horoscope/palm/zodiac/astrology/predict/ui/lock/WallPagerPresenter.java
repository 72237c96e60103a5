/*
 * Loads the wallpaper list from the network on an IO thread and annotates each item before handing
 * it to the view on the main thread. Each item is flagged as existing when its file is already in
 * AppResources.zodiacDir. It is flagged as current when that path equals the one saved under
 * lockWallPaperPathKey. On a network error it scans zodiacDir for .jpg files and shows those
 * instead. If there are none, it asks the view to show its error layout. Constructing the
 * presenter registers it with the view, and start triggers the first refresh.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.lock;

import android.text.TextUtils;

import free.horoscope.palm.zodiac.astrology.predict.base.common.constant.AppResources;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.AppPrefs;
import free.horoscope.palm.zodiac.astrology.predict.network.NetworkManager;
import free.horoscope.palm.zodiac.astrology.predict.network.article.ThemeItem;
import free.horoscope.palm.zodiac.astrology.predict.network.article.ThemeList;
import free.horoscope.palm.zodiac.astrology.predict.network.callback.NetworkObserver;

import java.io.File;
import java.util.ArrayList;

public class WallPagerPresenter implements WallPagerContract.Presenter {

    private WallPagerContract.View2 view;

    public WallPagerPresenter(WallPagerContract.View2 view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void start() {
        refresh();
    }

    @Override
    public void stop() {

    }

    @Override
    public void refresh() {
        NetworkManager.getInstance().createNetInterface().wallPagerList()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .map(themeList -> {
                    // A new ThemeList is built, but it holds the same ThemeItem objects, now with
                    // their flags set.
                    ThemeList t = new ThemeList();
                    ArrayList<ThemeItem> items = new ArrayList<>();

                    for (ThemeItem themeItem : themeList.getList()) {
                        String imgUrl = themeItem.getImgUrl();

                        String filename = imgUrl.substring(imgUrl.lastIndexOf("/") + 1);

                        String filePath = AppResources.zodiacDir + File.separator + filename;

                        File file = new File(filePath);
                        // The existence flag controls whether the adapter shows the download icon
                        // and whether a tap downloads the image or applies it.
                        themeItem.setExist(file.exists());
                        if (file.exists()) {
                            // An item is current only if its file exists and its path equals the
                            // saved one. For example, a saved "zodiacDir/sky.jpg" matches the item
                            // whose URL ends in "/sky.jpg".
                            String path = AppPrefs.getInstance().getString(AppPrefs.lockWallPaperPathKey, "");
                            themeItem.setCurrentItem(TextUtils.equals(path, filePath));
                        } else {
                            themeItem.setCurrentItem(false);
                        }

                        items.add(themeItem);
                    }

                    t.setList(items);

                    return t;
                }).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new NetworkObserver<ThemeList>() {
                    @Override
                    public void onNext(ThemeList themeList) {
                        view.showWallpapers(themeList);
                    }

                    // Without network, fall back to wallpapers already saved on disk
                    @Override
                    public void onNetworkError() {
                        loadLocalWallpapers();
                    }
                });
    }

    private void loadLocalWallpapers() {
        ArrayList<ThemeItem> items = new ArrayList<>();
        File lockDir = new File(AppResources.zodiacDir);
        String path = AppPrefs.getInstance().getString(AppPrefs.lockWallPaperPathKey, "");
        File[] files = lockDir.listFiles();
        if (lockDir != null && lockDir.exists() && files != null) {
            for (File file : files) {
                // The suffix match is case-sensitive, so only names ending in lowercase ".jpg" are
                // listed.
                if (file.getName().endsWith(".jpg")) {
                    ThemeItem themeItem = new ThemeItem();

                    String filePath = file.getAbsolutePath();
                    // The image URL and the preview URL are both set to the local path. The
                    // adapter therefore loads from disk, and applyWallpaper, cutting after the
                    // last slash, gets back the file's own name.
                    themeItem.setImgUrl(filePath);
                    themeItem.setPreviewUrl(filePath);

                    // The absolute path is compared with the saved path to restore the current
                    // marker while offline.
                    themeItem.setCurrentItem(TextUtils.equals(path, filePath));
                    themeItem.setExist(true);

                    items.add(themeItem);
                }
            }
        }

        // With no local files either, the view shows its error layout so the user can retry.
        if (items.size() > 0) {
            ThemeList themeList = new ThemeList();
            themeList.setList(items);
            view.showWallpapers(themeList);
        } else {
            view.showLoading();
        }

    }
}
