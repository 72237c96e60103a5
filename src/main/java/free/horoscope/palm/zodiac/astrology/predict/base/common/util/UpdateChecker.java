/*
 * Asks the server for the upgrade configuration and compares it with the installed version code,
 * then shows a forced update dialog, an optional one, or an up-to-date message. The request runs
 * on the IO scheduler and its result is handled on the main thread, so dialogs and toasts come
 * from the UI thread. Toasts appear only when showToast is true, so a silent check gives no
 * feedback when nothing needs updating or the network fails.
 */
package free.horoscope.palm.zodiac.astrology.predict.base.common.util;

import android.content.pm.PackageManager;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

import free.horoscope.palm.zodiac.astrology.predict.network.NetworkManager;
import free.horoscope.palm.zodiac.astrology.predict.network.article.UpdateBean;
import free.horoscope.palm.zodiac.astrology.predict.network.article.UpdateModel;
import free.horoscope.palm.zodiac.astrology.predict.network.callback.NetworkObserver;

import java.util.HashMap;
import java.util.Map;

public class UpdateChecker {

    public static String placeholderText = "";
    /**
     * Written only on the forced-update branch, from the path in the server model.
     */
    public static String latestVersionName = "";

    public static void checkUpdate(final AppCompatActivity activity, boolean showToast) {
        AppPrefs.getInstance().getLong("PREF_LAST_SHOW_UPDATE_TIME", 0L);
        // Captured before the request, so the stored show time marks when the check began, not
        // when the dialog appeared.
        final long currentTime = System.currentTimeMillis();
        Map<String, Object> map = new HashMap<>();
        map.put("app_name", "futureface");
        map.put("config_key", "upgrade");
        NetworkManager.getInstance().getApiService().getUpdateConfig(map)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new NetworkObserver() {
                    @Override
                    public void onNext(Object o) {
                        handleUpdateResponse((UpdateBean) o);
                    }

                    @Override
                    public void onNetworkError() {
                        if (showToast) {
                            Toast.makeText(activity,
                                    R.string.settings_item_update_no_network_toast,
                                    Toast.LENGTH_SHORT).show();
                        }
                    }

                    public void handleUpdateResponse(UpdateBean updateBean) {
                        UpdateModel updateModel = updateBean.getModel();
                        Logger.logErrorMessage("UpdateUtils", updateBean.toString());
                        int serverVersion = updateModel.getLatestVersion();
                        // The installed version code is read from the package manager.
                        int currentVersion = getInstalledVersionCode(activity);
                        int forceVersion = updateModel.getForceVersion();
                        Logger.logErrorMessage("UpdateUtils", "currentVersion：" + currentVersion + " serverVersion：" + serverVersion);
                        // The forced check takes priority over the latest check. With installed
                        // 10, force 12 and latest 15, the forced dialog appears. With force 8 and
                        // latest 15, the optional dialog appears. With force 8 and latest 10, no
                        // dialog is shown.
                        if (forceVersion > currentVersion) { // 低于强制更新版本，需要强制升级
                            Logger.logErrorMessage("UpdateUtils", "强制升级");
                            latestVersionName = updateModel.getPath();
                            DialogHelper.showDialog(activity, true, updateModel);
                            // Only the two dialog branches record the show time; the up-to-date
                            // branch leaves it unchanged.
                            AppPrefs.getInstance().putLong2("PREF_LAST_SHOW_UPDATE_TIME", currentTime);
                        } else if (serverVersion > currentVersion) { // 低于最新版本但是高于强制更新版本，非强制升级
                            Logger.logErrorMessage("UpdateUtils", "非强制升级");
                            DialogHelper.showDialog(activity, false, updateModel);
                            AppPrefs.getInstance().putLong2("PREF_LAST_SHOW_UPDATE_TIME", currentTime);
                        } else { // 最新版本不用更新
                            if (showToast) {
                                Logger.logErrorMessage("UpdateUtils", "Latest");
                                Toast.makeText(activity,
                                        R.string.settings_item_update_toast,
                                        Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
    }

    /**
     * Falls back to a fixed version code when the package lookup fails, so the comparisons above
     * still run.
     */
    private static int getInstalledVersionCode(AppCompatActivity activity) {
        try {
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 8;
        }
    }
}
