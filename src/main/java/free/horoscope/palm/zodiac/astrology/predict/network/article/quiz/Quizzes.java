/*
 * Describes one quiz as a list entry, with its numeric id, its name, a description and an image
 * source. The imgSrc field is bound to a differently spelled key through a Gson annotation.
 */
package free.horoscope.palm.zodiac.astrology.predict.network.article.quiz;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Quizzes implements Serializable{

    private int qid;
    private String des;
    private String qname;
    /**
     * Gson reads and writes this field under the JSON key img_src instead of the Java field name.
     */
    @SerializedName("img_src")
    private String imgSrc;

    public int getQid() {
        return qid;
    }

    public String getDes() {
        return des;
    }

    public String getQname() {
        return qname;
    }

    public String getImgSrc() {
        return imgSrc;
    }

    @Override
    public String toString() {
        return "QuizzesBean{" +
                "qid=" + qid +
                ", des='" + des + '\'' +
                ", qname='" + qname + '\'' +
                ", imgSrc='" + imgSrc + '\'' +
                '}';
    }
}
