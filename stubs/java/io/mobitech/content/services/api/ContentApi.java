// Stand-in for the Mobitech news service, as the app's NewsManager asks it. Instead of the
// service it serves a small fixed feed (below): documents whose category id is in the requested
// comma-separated list (any document when the list is null or empty), `count` at a time. Each
// user and category list has its own cursor, so repeated calls page on through the feed and an
// exhausted feed gives an empty list. Thumbnails are pictures of the app's replacement server
// (its /img/ path), links are placeholder article pages.
package io.mobitech.content.services.api;

import android.content.Context;
import android.text.TextUtils;

import io.mobitech.content.model.mobitech.Document;
import io.mobitech.content.model.mobitech.Thumbnail;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ContentApi {
    // category id, category name, title, publisher, hours since publishing, promoted (1) or not (0)
    private static final String[][] FEED = {
            {"72", "Top Stories", "City council approves new riverside park plan", "Daily Ledger", "2", "0"},
            {"45", "Trends", "Why more people are taking up evening walks", "Trend Watch", "5", "0"},
            {"86", "Trending News", "Local bakery's sourdough recipe goes viral", "Morning Post", "9", "0"},
            {"9", "Technology", "Five settings that make your phone battery last longer", "Gadget Desk", "3", "0"},
            {"14", "Science", "Astronomers map a cluster of young stars", "Science Weekly", "7", "0"},
            {"9", "Technology", "A beginner's guide to backing up your photos", "Gadget Desk", "26", "1"},
            {"37", "Soccer", "Late goal lifts home side to first win of the season", "Sports Wire", "4", "0"},
            {"39", "Tennis", "Young qualifier reaches the quarter-finals", "Court Report", "11", "0"},
            {"40", "Basketball", "Rookie guard sets club record for assists", "Sports Wire", "30", "0"},
            {"8", "Movies", "Animated adventure tops the weekend box office", "Screen Daily", "6", "0"},
            {"75", "Television", "Cooking show returns for a fourth season", "TV Guide Online", "20", "0"},
            {"12", "Entertainment", "Summer festival announces its full line-up", "Culture Beat", "40", "0"},
            {"4", "World News", "Leaders meet to discuss regional trade routes", "Global Wire", "1", "0"},
            {"5", "Business", "Small firms report steady growth in spring", "Market Brief", "8", "0"},
            {"83", "Environment", "Volunteers plant ten thousand trees along the coast", "Green Report", "50", "0"},
            {"24", "Health", "How much sleep do adults really need?", "Wellness Today", "12", "0"},
            {"27", "Nutrition and Exercise", "Three easy breakfasts packed with protein", "Wellness Today", "28", "1"},
            {"42", "Lifestyle", "Small changes that make a home feel calmer", "Home & Life", "60", "0"},
    };
    private static final long FEED_TIME = System.currentTimeMillis();
    private static final Map<String, Integer> cursors = new HashMap<>();

    public static synchronized List<Document> getDocuments(Context context, String publisherKey, String userId,
                                                           String country, String categories, int count) {
        Set<String> wanted = new HashSet<>();
        if (!TextUtils.isEmpty(categories)) {
            for (String id : categories.split(",")) {
                wanted.add(id.trim());
            }
        }
        String cursorKey = userId + "|" + (categories == null ? "" : categories);
        int skip = cursors.containsKey(cursorKey) ? cursors.get(cursorKey) : 0;
        List<Document> page = new ArrayList<>();
        int matched = 0;
        for (int i = 0; i < FEED.length && page.size() < count; i++) {
            String[] row = FEED[i];
            if (!wanted.isEmpty() && !wanted.contains(row[0])) {
                continue;
            }
            if (matched++ >= skip) {
                page.add(document(i, row));
            }
        }
        cursors.put(cursorKey, skip + page.size());
        return page;
    }

    private static Document document(int index, String[] row) {
        String slug = row[2].toLowerCase().replaceAll("[^a-z0-9]+", "-").replaceAll("(^-|-$)", "");
        String server = System.getProperty("horoscope.server.url", "http://www.server.example");
        Thumbnail thumbnail = new Thumbnail(server + "/img/news_" + index + ".jpg");
        long published = FEED_TIME - Long.parseLong(row[4]) * 3600_000L;
        return new Document(row[2], "https://news.example/" + slug, published, "1".equals(row[5]), row[3],
                Collections.singletonList(thumbnail), Collections.singletonList(row[1]));
    }
}
