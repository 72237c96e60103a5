/*
 * Process-wide map from an ad config resource id to a single Ad instance, so the managers and the
 * dialog share the same loaded ad for each id. Entries are created by reflection and stay until
 * they are removed.
 */
package free.horoscope.palm.zodiac.astrology.predict.ads;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class AdCache extends BaseCache<Ad, Integer> {
    private static class InstanceHolder {
        private static AdCache instance = new AdCache();
    }

    public static AdCache getInstance() {
        return InstanceHolder.instance;
    }

    private Map<Integer, Ad> ads = new HashMap<>();

    /**
     * Reuses the cached ad or builds one through the no-arg constructor, and returns null without
     * caching if reflection fails. With a non-null context, the config is reloaded on every call
     * from the string array whose resource id is the key.
     */
    public Ad getOrCreate(Context context, Class<?> adClazz, Integer adConfigId) {
        Ad ad = get(adConfigId);
        if (ad == null) {
            try {
                ad = (Ad) adClazz.newInstance();
                ads.put(adConfigId, ad);
            } catch (InstantiationException | IllegalAccessException e) {
                e.printStackTrace();
                return ad;
            }
        }
        if (context != null && adClazz != null) {
            String[] config = context.getResources().getStringArray(adConfigId);
            ad.setConfig(adConfigId, config);
        }
        return ad;
    }

    public Ad get(Integer adConfigId) {
        if (ads == null) {
            ads = new HashMap<>();
        }
        return ads.get(adConfigId);
    }

    public Ad remove(Integer adConfigId) {
        if (ads == null) {
            return null;
        }
        return ads.remove(adConfigId);
    }
}
