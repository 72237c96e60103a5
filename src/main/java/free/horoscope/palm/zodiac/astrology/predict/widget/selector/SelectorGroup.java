/*
 * Keeps the selectors of one choice once each and in join order, so that a selector being selected
 * can call unselectOthers to clear the rest.
 */
package free.horoscope.palm.zodiac.astrology.predict.widget.selector;

import java.util.ArrayList;
import java.util.List;

/**
 * The selectors of one choice, in the order they joined.
 */
public class SelectorGroup {
    private final List<Selector> selectors = new ArrayList<>();

    void add(Selector selector) {
        if (!selectors.contains(selector)) {
            selectors.add(selector);
        }
    }

    /**
     * Hands out the live list, so changes made through it change the group.
     */
    public List<Selector> getSelectors() {
        return selectors;
    }

    /**
     * Deselects every selector of the group except the given one.
     */
    public void unselectOthers(Selector selected) {
        for (Selector selector : selectors) {
            // The identity check spares the given selector, and only selected ones are changed.
            if (selector != selected && selector.isSelected()) {
                selector.setSelected(false);
            }
        }
    }
}
