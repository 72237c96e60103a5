package free.horoscope.palm.zodiac.astrology.predict.ui.article.model;

import free.horoscope.palm.zodiac.astrology.predict.network.article.ArticleItem;

/**
 * Same type-plus-content shape as the model ArticleItem, and it also carries the server's ArticleItem. getType and
 * getItemType() both return the constructor type, which nothing here changes afterwards.
 */
public class ArticleNodeItem implements com.chad.library.adapter.base.entity.MultiItemEntity {

    private int type;
    private String content;
    private ArticleItem bean;

    public ArticleNodeItem(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public ArticleItem getBean() {
        return bean;
    }

    public void setBean(ArticleItem bean) {
        this.bean = bean;
    }

    public int getType() {
        return type;
    }

    @Override
    public int getItemType() {
        return type;
    }
}
