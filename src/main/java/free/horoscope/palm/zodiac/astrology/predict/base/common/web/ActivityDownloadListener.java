package free.horoscope.palm.zodiac.astrology.predict.base.common.web;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

import free.horoscope.palm.zodiac.astrology.predict.base.common.util.ObjectUtils;

import java.lang.ref.WeakReference;

/**
 * Hands download links from a WebView to an external viewer through the activity.
 */
public class ActivityDownloadListener implements DownloadListener {
  /**
   * Held weakly so the WebView keeping this listener does not keep the activity alive. Once the
   * activity is collected, downloads are ignored.
   */
  private WeakReference<Activity> activityRef;

  public ActivityDownloadListener(Activity activity) {
    activityRef = new WeakReference<>(activity);
  }

  @Override public void onDownloadStart(String url, String userAgent, String contentDisposition,
      final String mimetype, long contentLength) {
    // Opens the link in whatever app handles ACTION_VIEW for it. The mimetype and length are not
    // used.
    Activity activity = activityRef.get();

    if (!ObjectUtils.isNull(activity)) {
      Uri uri = Uri.parse(url);
      Intent intent = new Intent(Intent.ACTION_VIEW, uri);
      try {
        activity.startActivity(intent);
      } catch (ActivityNotFoundException e) {
        // No installed app can view this link; the download is ignored.
      }
    }
  }
}
