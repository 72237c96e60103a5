/*
 * Holds one article's title, publish time, image address and ordered paragraphs, each paragraph
 * carrying a type and its content, plus a separate list of items that callers fill in and read
 * back.
 */
package free.horoscope.palm.zodiac.astrology.predict.network.article;

import free.horoscope.palm.zodiac.astrology.predict.ui.article.model.ArticleItem;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ArticleDetail implements Serializable{
    private String title;         // 标题
    private String pub_time; //发布时间
    private String image;       // 图片地址
    private List<Paragraph> paragraphs; //文章段落
    /**
     * Holds the ui.article.model ArticleItem type, not this package's ArticleItem; it starts as an
     * empty list, so getArticleItems returns null only if setArticleItems was given null.
     */
    private List<ArticleItem> mArticleDetailiItems=new ArrayList<>();

    public List<ArticleItem> getArticleItems() {
        return mArticleDetailiItems;
    }

    public void setArticleItems(List<ArticleItem> articleItems) {
        mArticleDetailiItems = articleItems;
    }
    public String getImage() {
        return image;
    }

    public String getPubTime() {
        return pub_time;
    }

    public List<Paragraph> getParagraphs() {
        return paragraphs;
    }

    public String getTitle() {
        return title;
    }

    public static class Paragraph implements Serializable {
        private String type;         // 段落类型
        private String content;      // 段落内容

        public String getContent() {
            return content;
        }

        public String getType() {
            return type;
        }
    }
}
