/*
 * Holds the palm quiz data and the user's answers in one shared instance. loadPalms parses the
 * bundled palm.json asset into PalmSort entries, and getCurrent hands out the entry at
 * currentIndex. A map from key to chosen option index records the answers. The map itself is
 * returned to callers, so adapters read it directly, write through putSelection, and
 * clearSelections empties it.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.palm.manager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import free.horoscope.palm.zodiac.astrology.predict.base.common.util.Logger;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.ObjectUtils;
import free.horoscope.palm.zodiac.astrology.predict.network.article.palm.PalmSort;
import free.horoscope.palm.zodiac.astrology.predict.util.ResourceUtil;

import java.util.HashMap;
import java.util.List;

public class PalmManager {

    private static PalmManager instance;
    protected String tag = getClass().getSimpleName();

    private List<PalmSort> palmList;

    private HashMap<Integer, Integer> selections = new HashMap<>();

    private int currentIndex = 0;

    /**
     * Created lazily. The second null check inside the lock stops two threads that both saw null
     * from each building an instance.
     */
    public static PalmManager getInstance() {
        if (instance == null) {
            synchronized (PalmManager.class) {
                if (instance == null) {
                    instance = new PalmManager();
                }
            }
        }
        return instance;
    }

    public void loadPalms() {
        Gson gson = new Gson();
        // The TypeToken keeps the generic List<PalmSort> type, so Gson builds PalmSort objects
        // rather than generic maps.
        palmList = gson.fromJson(ResourceUtil.readAssetText("palm.json"), new TypeToken<List<PalmSort>>() {}.getType());
        Logger.logErrorMessage(tag, "====" + palmList);
    }

    public PalmSort getCurrent() {
        // Any failure gives null, so callers must check the result. Examples are palmList still
        // being null before loadPalms, or currentIndex past the end of the list.
        try {
            return palmList.get(currentIndex);
        } catch (Exception ex) {
            return null;
        }
    }

    public HashMap<Integer, Integer> getSelections() {
        return selections;
    }

    public void putSelection(int id, int index) {
        // A second choice for the same key replaces the first, so each key holds at most one
        // answer.
        selections.put(id, index);
    }

    public void clearSelections() {
        if (ObjectUtils.isNotNull(selections)) {
            selections.clear();
        }
    }
}
