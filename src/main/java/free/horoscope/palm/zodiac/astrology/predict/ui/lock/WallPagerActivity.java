/*
 * Shows a three-column grid of wallpaper themes and lets the user pick one as the lock-screen
 * wallpaper. A WallPagerPresenter loads the list and pushes it back through showWallpapers, or
 * through showLoading when nothing can be shown. Tapping a cell does nothing while its download
 * runs. If the image is already on disk, the tap applies it. Otherwise the tap downloads the image
 * into AppResources.zodiacDir with FileDownloader and applies it when the download completes.
 * Applying stores the file path in AppPrefs, marks that one item as current and notifies
 * ChangeNotifier observers.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.lock;

import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import free.horoscope.palm.zodiac.astrology.predict.base.BaseActivity;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.AppPrefs;
import free.horoscope.palm.zodiac.astrology.predict.base.common.constant.AppResources;
import free.horoscope.palm.zodiac.astrology.predict.databinding.WallPagerBinding;
import free.horoscope.palm.zodiac.astrology.predict.network.article.ThemeItem;
import free.horoscope.palm.zodiac.astrology.predict.network.article.ThemeList;
import free.horoscope.palm.zodiac.astrology.predict.ui.lock.adapter.WallPagerAdapter;
import free.horoscope.palm.zodiac.astrology.predict.ui.lock.receiver.ChangeNotifier;

import java.io.File;

public class WallPagerActivity extends BaseActivity<WallPagerBinding> implements WallPagerContract.View2 {

    private WallPagerAdapter adapter;

    @Override
    protected void initData() {
        // The presenter's constructor calls setPresenter on this activity, so the presenter field
        // is set before the retry listener below can run.
        new WallPagerPresenter(this).start();
        binding.toolbar.setNavigationOnClickListener(v -> closePage());
        // The error layout's icon is the retry control: it reloads the list through the presenter.
        binding.networkErrorBinding.errorIcon.setOnClickListener(v -> presenter.refresh());
    }

    @Override
    protected void initView() {
        // Three columns, scrolling vertically, not reversed.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        binding.wallPagerList.setLayoutManager(layoutManager);
        adapter = new WallPagerAdapter();
        adapter.setOnItemClickListener((view, position) -> {
            // The position comes from the view tag that WallPagerAdapter sets in bindViewHolder.
            ThemeItem themeItem = adapter.getItems().get(position);
            // Taps are ignored while a download is in progress, so the same item cannot start a
            // second download.
            if (themeItem.isLoading()) {
                return;
            }
            if (themeItem.isExist()) {
                applyWallpaper(themeItem);
            } else {
                downloadWallpaper(themeItem);
            }
        });
        binding.wallPagerList.setAdapter(adapter);
    }

    private void applyWallpaper(ThemeItem themeItem) {
        String imgUrl = themeItem.getImgUrl();

        String filename = imgUrl.substring(imgUrl.lastIndexOf("/") + 1);

        String filePath = AppResources.zodiacDir + File.separator + filename;

        // WallPagerPresenter reads this key on the next load to decide which item to mark as
        // current.
        AppPrefs.getInstance().putString2(AppPrefs.lockWallPaperPathKey, filePath);

        /**
         * 更新数据源
         */
        for (ThemeItem item : adapter.getItems()) {
            item.setCurrentItem(false);
        }
        // Every flag is cleared first, so exactly one item ends up marked as current.
        themeItem.setCurrentItem(true);
        adapter.notifyDataSetChanged();
        ChangeNotifier.getInstance().notifyObservers();
    }

    private void downloadWallpaper(ThemeItem themeItem) {
        // The loading flag is set before the download starts, so the click handler ignores repeat
        // taps and the adapter shows the progress overlay at once.
        themeItem.setLoading(true);
        adapter.notifyDataSetChanged();

        FileDownloader.setup(this);

        String imgUrl = themeItem.getImgUrl();

        String filename = imgUrl.substring(imgUrl.lastIndexOf("/") + 1);

        String filePath = AppResources.zodiacDir + File.separator + filename;

        // The false argument tells FileDownloader that filePath is the target file, not a
        // directory.
        FileDownloader.getImpl().create(imgUrl).setPath(filePath, false).setListener(new FileDownloadListener() {

            @Override
            protected void started(com.liulishuo.filedownloader.BaseDownloadTask task) {

            }

            @Override
            protected void pending(com.liulishuo.filedownloader.BaseDownloadTask task, int soFarBytes, int totalBytes) {

            }

            @Override
            protected void progress(com.liulishuo.filedownloader.BaseDownloadTask task, int soFarBytes, int totalBytes) {
                Log.d("WallPagerActivity", "soFarBytes:" + soFarBytes);
                Log.d("WallPagerActivity", "totalBytes:" + totalBytes);
            }

            @Override
            protected void connected(com.liulishuo.filedownloader.BaseDownloadTask task, String etag, boolean fromBeginning, int soFarBytes, int totalBytes) {

            }

            @Override
            protected void completed(com.liulishuo.filedownloader.BaseDownloadTask task) {
                // On success the item becomes "existing". applyWallpaper then saves the path and
                // redraws the grid.
                themeItem.setLoading(false);
                themeItem.setExist(true);
                adapter.notifyDataSetChanged();
                applyWallpaper(themeItem);
                Log.d("WallPagerActivity", task.getTargetFilePath().toString());
            }

            @Override
            protected void error(com.liulishuo.filedownloader.BaseDownloadTask task, Throwable e) {
                // Only the loading flag is cleared here and exist stays false, so the next tap
                // tries the download again.
                themeItem.setLoading(false);
                adapter.notifyDataSetChanged();

                Toast.makeText(WallPagerActivity.this, getResources().getString(R.string.network_error_title), Toast.LENGTH_SHORT).show();

                e.printStackTrace();
            }

            @Override
            protected void retry(com.liulishuo.filedownloader.BaseDownloadTask task, Throwable e, int attempts, int soFarBytes) {

            }

            @Override
            protected void paused(com.liulishuo.filedownloader.BaseDownloadTask task, int soFarBytes, int totalBytes) {

            }

            @Override
            protected void warn(com.liulishuo.filedownloader.BaseDownloadTask task) {

            }
        }).start();
    }

    private void closePage() {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.app_activity_wallpager;
    }

    private WallPagerContract.Presenter presenter;

    @Override
    public void setPresenter(WallPagerContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showWallpapers(ThemeList themeList) {
        // Arriving data hides the error layout. addItems appends to whatever the adapter already
        // holds; it does not replace it.
        if (binding.networkErrorBinding.rootLayout.getVisibility() == View.VISIBLE) {
            binding.networkErrorBinding.rootLayout.setVisibility(View.GONE);
        }

        adapter.addItems(themeList.list);
    }

    @Override
    public void showLoading() {
        // showLoading makes the network error layout visible, and its icon triggers a refresh.
        if (binding.networkErrorBinding.rootLayout.getVisibility() != View.VISIBLE) {
            binding.networkErrorBinding.rootLayout.setVisibility(View.VISIBLE);
        }
    }
}
