package free.horoscope.palm.zodiac.astrology.predict.ui.article.model;

/**
 * type is 0 for text and 2 for an image address, as set by ArticleDetailPresenter; getItemType()
 * returns it unchanged.
 */
public class ArticleItem implements com.chad.library.adapter.base.entity.MultiItemEntity {

    private int type;

    private String content;

    public ArticleItem(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public int getItemType() {
        return type;
    }
}
