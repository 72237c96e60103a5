/*
 * Finds the file that Glide's disk cache holds for an image URL, and falls back to a Glide
 * download when there is none. getCachedFile rebuilds the cache key from the URL with an empty
 * signature and hashes it with Glide's SafeKeyGenerator. It then opens the cache directory just
 * long enough to read one entry. observeFile wraps the lookup and the download fallback in an
 * Observable that emits a single file.
 */
package free.horoscope.palm.zodiac.astrology.predict.util;

import android.content.Context;

import com.bumptech.glide.Priority;
import com.bumptech.glide.disklrucache.DiskLruCache;
import com.bumptech.glide.load.engine.cache.SafeKeyGenerator;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.signature.EmptySignature;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.IOException;

public class DiskCacheUtil {

    public static File getCachedFile(Context context, String url) {

        DataCacheKey dataCacheKey = new DataCacheKey(new GlideUrl(url), EmptySignature.obtain());
        SafeKeyGenerator safeKeyGenerator = new SafeKeyGenerator();
        String safeKey = safeKeyGenerator.getSafeKey(dataCacheKey);
        try {
            // This opens Glide's default disk cache folder under the app cache dir, with one value
            // per entry and a 250 MB limit (250*1024*1024 bytes).
            DiskLruCache diskCache = DiskLruCache.open(new File(context.getCacheDir(), "image_manager_disk_cache"), 1, 1, 250*1024*1024);
            try {
                DiskLruCache.Value value = diskCache.get(safeKey);
                if (value != null) {
                    // Index 0 is the only value slot, since the cache is opened with a value count
                    // of 1.
                    return value.getFile(0);
                }
            } finally {
                diskCache.close();
            }
        } catch (IOException e) {
        }
        // Both a missing entry and any IOException end here with null.
        return null;
    }

    public static io.reactivex.Observable<File> observeFile(Context context, String url) {
        return io.reactivex.Observable.just(url)
                .map(s -> {
                    File gifFile = getCachedFile(context, s);
                    // On a miss, Glide downloads the original-size data at IMMEDIATE priority.
                    // get() blocks until the file is ready, so the subscriber should run this off
                    // the main thread.
                    if (gifFile == null)
                        return Glide.with(context)
                                .load(s)
                                .apply(new RequestOptions().priority(Priority.IMMEDIATE))
                                .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                                .get();
                    else
                        return gifFile;
                });
    }

}
