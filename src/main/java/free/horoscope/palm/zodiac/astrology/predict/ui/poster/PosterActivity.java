/*
 * Shows a poster image from a URL, saves it into a poster folder that is added to the gallery, and
 * then leaves for the home screen. Users without a subscription see interstitial ads along the
 * way. initData loads the image, picks a tall or square layout from its proportions, and starts an
 * ad whose close sends the user home. Saving takes the image file from the disk cache or waits for
 * it to be fetched. It asks for storage permission when needed and retries from
 * onRequestPermissionsResult using savedFile. After copying, it shows a toast and calls exitPage.
 * exitPage goes home directly when subscribed or when no ad is ready; otherwise it shows the
 * cached ad.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.poster;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.daily.horoscope.zodiac.facemystery.palmistry.R;

import free.horoscope.palm.zodiac.astrology.predict.HoroscopeApplication;
import free.horoscope.palm.zodiac.astrology.predict.ads.InterstitialAdManager;
import free.horoscope.palm.zodiac.astrology.predict.ads.Ad;
import free.horoscope.palm.zodiac.astrology.predict.base.BaseActivity;
import free.horoscope.palm.zodiac.astrology.predict.base.NoOpConsumer;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.DensityUtils;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.EventTracker;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.ScreenUtils;
import free.horoscope.palm.zodiac.astrology.predict.databinding.PosterShareBinding;
import free.horoscope.palm.zodiac.astrology.predict.util.RxTimerUtil;
import free.horoscope.palm.zodiac.astrology.predict.util.DateUtil;
import free.horoscope.palm.zodiac.astrology.predict.util.MediaFiles;
import free.horoscope.palm.zodiac.astrology.predict.util.DiskCacheUtil;
import free.horoscope.palm.zodiac.astrology.predict.util.AppSettings;
import free.horoscope.palm.zodiac.astrology.predict.util.PosterPrefs;
import free.horoscope.palm.zodiac.astrology.predict.util.Permissions;
import free.horoscope.palm.zodiac.astrology.predict.util.PermissionHelper;
import free.horoscope.palm.zodiac.astrology.predict.util.PosterStorage;
import free.horoscope.palm.zodiac.astrology.predict.ui.home.HomeActivity;
import free.horoscope.palm.zodiac.astrology.predict.ui.subscription.SubscriptionPrefs;

import com.bumptech.glide.Glide;

import java.io.File;

public class PosterActivity extends BaseActivity<PosterShareBinding> implements View.OnClickListener {

    private String imageUrl;
    /**
     * The file being saved. It is kept so the permission callback can retry the save with the same
     * file.
     */
    private File savedFile;
    /**
     * Set once the user taps save. goHome reads it to record a save through PosterPrefs for users
     * without a subscription.
     */
    private boolean savePending;

    public static void launch(Context context, String imgUrl) {
        Intent intent = new Intent(context, PosterActivity.class);
        intent.putExtra("KEY_POSTER_IMG_URL", imgUrl);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-Activity
        // context such as the application.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Zero animation ids turn off the opening transition; finish does the same for closing.
        overridePendingTransition(0, 0);
        EventTracker.logEvent("mantra_page_show");
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.app_activity_poster;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // With no intent or no URL there is nothing to show, so the page closes before any loading
        // or ad work.
        if (intent == null) {
            finish();
            return;
        }

        imageUrl = intent.getStringExtra("KEY_POSTER_IMG_URL");
        if (TextUtils.isEmpty(imageUrl)) {
            finish();
            return;
        }

        Glide.with(this).load(imageUrl).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                // Tall images use the rectangular layout, the others the square one
                float heightWidthRatio = 1.0f * resource.getIntrinsicHeight() / resource.getIntrinsicWidth();
                // Example: a 1080x1350 image gives 1.25 and uses the rectangular views, while a
                // 1080x1080 image gives 1.0 and uses the square ones.
                if (heightWidthRatio > 1.1f) {
                    binding.rectContent.setVisibility(View.VISIBLE);
                    binding.rectHeader.setVisibility(View.VISIBLE);
                    binding.rectImage.setImageDrawable(resource);
                } else {
                    binding.squContent.setVisibility(View.VISIBLE);
                    binding.squHeader.setVisibility(View.VISIBLE);
                    binding.squImage.setImageDrawable(resource);
                }
            }
        });

        if (DensityUtils.hasNavigationBar(this)) {
            // Posted so it runs after layout, when the button's layout params exist. The margin
            // lifts the button above the navigation bar: a 126 px bar plus 40 dp at density 3 (120
            // px) gives 246 px.
            binding.saveButton.post(() -> {
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.saveButton.getLayoutParams();
                layoutParams.bottomMargin = ScreenUtils.getNavigationBarHeight(this) + ScreenUtils.dpToPx(this, 40f);
                binding.saveButton.setLayoutParams(layoutParams);
            });
        }

        binding.saveButton.setOnClickListener(this);
        binding.closeButton.setOnClickListener(this);

        // Subscribers get no ad. For everyone else, this ad's close handler sends them to the home
        // screen.
        if (!SubscriptionPrefs.isSubscribed()) {
            InterstitialAdManager.getInstance().showAd(this, R.array.poster_interstitial_ad_ids, new Ad.AdListener() {
                @Override
                public void onClosed() {
                    super.onClosed();
                    goHome();
                }
            }, 100);
        }
    }

    private void goHome() {
        // A pending save is recorded only for users without a subscription.
        if (savePending && !SubscriptionPrefs.isSubscribed()) {
            PosterPrefs.onPosterSaved();
        }

        // The extra tells HomeActivity it was opened from the poster page. finish removes the
        // poster page from the back stack.
        Intent intent = new Intent(this, HomeActivity.class);
        intent.putExtra("KEY_FORM_POSTER", true);
        startActivity(intent);
        finish();
    }

    @Override
    protected void initView() {

    }

    public void exitPage() {
        // Goes straight home when no ad will be shown; otherwise the cached ad is shown and this
        // method does not navigate.
        if (SubscriptionPrefs.isSubscribed() || !InterstitialAdManager.getInstance().isAdReady(R.array.poster_interstitial_ad_ids)) {
            goHome();
        } else {
            InterstitialAdManager.getInstance().showCachedAd(R.array.poster_interstitial_ad_ids);
        }
    }

    @Override
    protected boolean allowsLandscape() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ad held for this id set when the page is destroyed.
        InterstitialAdManager.getInstance().removeAd(R.array.poster_interstitial_ad_ids);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.poster_save_btn) {
            EventTracker.logEvent("mantra_page_savebutton_click");
            // On a cache hit the save starts at once. On a miss the file is fetched on the io
            // scheduler and saved back on the main thread.
            File cachedFile = DiskCacheUtil.getCachedFile(this, imageUrl);
            if (cachedFile == null) {
                DiskCacheUtil.observeFile(this, imageUrl)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(file -> {
                            saveToGallery(file);
                        });
            } else {
                saveToGallery(cachedFile);
            }
            // Set as soon as a save is started, before the copy has finished.
            savePending = true;
        } else if (v.getId() == R.id.poster_close) {
            EventTracker.logEvent("mantra_page_closebutton_click");
            exitPage();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 0 is the request code that saveToGallery passes when it asks for storage permission.
        if (requestCode == 0) {
            // An empty result array, which Android delivers when the request is cancelled, is
            // treated as a refusal.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                saveToGallery(savedFile);
            } else {
                showPermissionDialog(permissions);
            }
        }
    }

    private void showPermissionDialog(String[] permissions) {
        // When the system still allows a rationale, a dialog explains the need before opening app
        // settings; otherwise settings open directly.
        if (PermissionHelper.shouldShowRationale(this, permissions)) {
            new AlertDialog.Builder(this).setTitle(getString(R.string.poster_permission_title))
                    .setMessage(getString(R.string.poster_permission_content))
                    .setPositiveButton(getString(R.string.common_yes), (dialog, which)
                            -> AppSettings.openAppSettings(PosterActivity.this))
                    .show();
        } else {
            AppSettings.openAppSettings(PosterActivity.this);
        }
    }

    private void saveToGallery(File file) {
        // Stored before the permission check so the retry after the grant has the file to copy.
        savedFile = file;
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, Permissions.STORAGE_PERMISSIONS, 0);
        } else {
            // A null or missing file ends the save with no toast and no exit.
            if (file != null && file.exists()) {
                RxTimerUtil.subscribeImmediate(new NoOpConsumer<String>() {
                    @Override
                    public void accept(String s) {
                        String posterDirPath = PosterStorage.getPosterDirectory();
                        // With no poster folder path nothing is copied and no toast is shown.
                        if (TextUtils.isEmpty(posterDirPath)) {
                            return;
                        }

                        if (!MediaFiles.fileExists(posterDirPath)) {
                            new File(posterDirPath).mkdirs();
                        }
                        // The name carries the current time formatted with DateUtil.dateFormat, so
                        // saves at different formatted times get different files.
                        String fileName = "poster_" + DateUtil.formatDate(System.currentTimeMillis(), DateUtil.dateFormat) + ".png";
                        String filePath = posterDirPath + File.separator + fileName;

                        MediaFiles.copyFile(file, new File(filePath));
                        MediaFiles.addToGallery(new File(filePath));

                        // The toast and exitPage run only after the copy and the gallery insert
                        // return. The toast uses the application context.
                        RxTimerUtil.subscribeImmediateForDisposable(new NoOpConsumer<String>() {
                            @Override
                            public void accept(String s) {
                                EventTracker.logEvent("mantra_page_save_success");
                                Toast.makeText(HoroscopeApplication.getInstance(), R.string.poster_save_suc, Toast.LENGTH_SHORT).show();
                                PosterActivity.this.exitPage();
                            }
                        });
                    }
                });
            }
        }
    }
}
