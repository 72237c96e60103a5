/*
 * Wraps a list of article summaries; list is public, so it can be read directly or through
 * getList.
 */
package free.horoscope.palm.zodiac.astrology.predict.network.article;

import java.io.Serializable;
import java.util.List;

public class ArticleListResponse implements Serializable{
    public List<ArticleItem> list;
    public List<ArticleItem> getList() {
        return list;
    }

}
