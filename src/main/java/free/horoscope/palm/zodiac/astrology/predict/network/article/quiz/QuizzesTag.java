/*
 * Describes one quiz category tag, with its id, name and image source, and maps the tag id to a
 * bundled image. Gson binds the three serialized fields to the lowercase or underscored keys. The
 * public order field has no annotation and is not shown in toString.
 */
package free.horoscope.palm.zodiac.astrology.predict.network.article.quiz;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class QuizzesTag implements Serializable{

    @SerializedName("tagid")
    private int tagId;
    @SerializedName("img_src")
    private String imgSrc;
    @SerializedName("tagname")
    private String tagName;
    /**
     * Public and mutable, so any caller can set it directly; it is left out of toString.
     */
    public int order;

    public int getTagId() {
        return tagId;
    }

    /**
     * Only five tag ids have their own image: 1, 7, 3, 26 and 17. Any other id falls to the
     * default branch and gets the same image as id 1. For example, a tag whose id was never set
     * keeps the int default 0 and shows the love image.
     */
    public int getImageRes(){
        switch (tagId){
            case 1:
                return R.mipmap.img_quiz_love;
            case 7:
                return R.mipmap.img_quiz_carrer;
            case 3:
                return R.mipmap.img_quiz_girls;
            case 26:
                return R.mipmap.img_quiz_friend;
            case 17:
                return R.mipmap.img_quiz_personally;
            default:
                return R.mipmap.img_quiz_love;
        }
    }

    public String getImgSrc() {
        return imgSrc;
    }

    public String getTagName() {
        return tagName;
    }

    @Override
    public String toString() {
        return "QuizzesTagBean{" +
                "tagId=" + tagId +
                ", imgSrc='" + imgSrc + '\'' +
                ", tagName='" + tagName + '\'' +
                '}';
    }
}
