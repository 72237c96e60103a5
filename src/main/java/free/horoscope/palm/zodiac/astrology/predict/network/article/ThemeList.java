/*
 * Wraps a list of ThemeItem; the public list field can be read or replaced directly or through
 * getList and setList.
 */
package free.horoscope.palm.zodiac.astrology.predict.network.article;

import java.io.Serializable;
import java.util.List;

public class ThemeList implements Serializable{
        public List<ThemeItem> list;

        public List<ThemeItem> getList() {
            return list;
        }

        public void setList(List<ThemeItem> list) {
            this.list = list;
        }

}
