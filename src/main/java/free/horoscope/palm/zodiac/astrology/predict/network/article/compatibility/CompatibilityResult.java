/*
 * Holds one compatibility result: a type code, a title, body text and a percentage score. The
 * class has getters and no setters or value-taking constructor, so its fields keep their defaults
 * unless something sets them reflectively, such as a deserializer.
 */
package free.horoscope.palm.zodiac.astrology.predict.network.article.compatibility;

import java.io.Serializable;

public class CompatibilityResult implements Serializable{

    private int type;
    private String content;
    /**
     * Stored as a double, so toString prints it with a decimal part; a score of 85 appears as
     * 85.0.
     */
    private double percentage;
    private String title;
    private int adId;

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public double getPercentage() {
        return percentage;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public String toString() {
        return "CompatibilityResultBean{" +
                "content='" + content + '\'' +
                ", percentage=" + percentage +
                ", title='" + title + '\'' +
                ", adId=" + adId +
                ", type='" + type +
                '}';
    }
}
