/*
 * Runs each news fetch on its own new thread, where the content API is called synchronously, then
 * posts the resulting list to the main looper so the callback can touch views. The instance keeps
 * the publisher key, user id and country fixed for every fetch. fetchContent only adapts the
 * library's ContentCallback to DocumentsCallback, so both paths share the same threading.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.news.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.mobitech.content.model.mobitech.Document;
import io.mobitech.content.services.api.ContentApi;
import io.mobitech.content.services.api.callbacks.ContentCallback;

import java.util.List;

/**
 * The app's handle on the Mobitech news service: it keeps the publisher key, the user (ad) id and
 * the country given at create, fetches documents for a comma-separated list of categories (null
 * for any) off the main thread, and hands them back on the main thread.
 */
public class NewsManager {

    public interface DocumentsCallback {
        void onDocuments(List<Document> documents, Context context);
    }

    private final Context context;
    private final String publisherKey;
    private final String userId;
    private final String country;
    /**
     * Bound to the main looper whatever thread builds the manager, so callbacks always arrive on
     * the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private NewsManager(Context context, String publisherKey, String userId, String country) {
        this.context = context;
        this.publisherKey = publisherKey;
        this.userId = userId;
        this.country = country;
    }

    /**
     * extra is passed as null by the app.
     */
    public static NewsManager create(Context context, String publisherKey, String userId, Object extra, String country) {
        return new NewsManager(context, publisherKey, userId, country);
    }

    public void fetchDocuments(String categories, int count, DocumentsCallback callback) {
        // Every call starts a separate thread with no pool or cancellation, and the callback and
        // context stay referenced until the post has run.
        new Thread(() -> {
            List<Document> documents = ContentApi.getDocuments(context, publisherKey, userId, country, categories, count);
            mainHandler.post(() -> callback.onDocuments(documents, context));
        }).start();
    }

    public void fetchContent(String category, int count, ContentCallback callback) {
        fetchDocuments(category, count, (documents, ctx) -> callback.processResult(documents, ctx));
    }
}
