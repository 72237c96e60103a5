package free.horoscope.palm.zodiac.astrology.predict.ui.article.model;

import free.horoscope.palm.zodiac.astrology.predict.network.article.ArticleBean;

/**
 * Same type-plus-content shape as ArticleItem, and it also carries an ArticleBean. getType and a()
 * both return the constructor type, which nothing here changes afterwards.
 */
public class ArticleNodeItem implements com.b.a.a.a.b.a_2 {

    private int type;
    private String content;
    private ArticleBean bean;

    public ArticleNodeItem(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public ArticleBean getBean() {
        return bean;
    }

    public void setBean(ArticleBean bean) {
        this.bean = bean;
    }

    public int getType() {
        return type;
    }

    @Override
    public int a() {
        return type;
    }
}
