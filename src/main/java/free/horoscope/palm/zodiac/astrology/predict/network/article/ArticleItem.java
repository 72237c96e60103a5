/*
 * Summary of one article for lists: an id, a title, a publish time, a main image address and a
 * list of extra images.
 */
package free.horoscope.palm.zodiac.astrology.predict.network.article;

import java.io.Serializable;
import java.util.List;

public class ArticleItem implements Serializable {
    private String image;       // 文章图片地址
    /**
     * Gson matches this field to the key pub_time by its own name; getPubTime exposes it.
     */
    private String pub_time; //发布时间
    private int id ;  //文章id
    private String title;    //文章标题
    private List<String> images ;  //文章配图

    public String getImage() {
        return image;
    }

    public String getPubTime() {
        return pub_time;
    }


    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public List<String> getImages() {
        return images;
    }
}
