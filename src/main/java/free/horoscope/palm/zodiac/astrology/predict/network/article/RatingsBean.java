/*
 * Four ratings, Vibe, Sex, Success and Hustle, held as strings with getters only.
 */
package free.horoscope.palm.zodiac.astrology.predict.network.article;

import java.io.Serializable;

public class RatingsBean implements Serializable{

    private String Vibe;
    private String Sex;
    private String Success;
    private String Hustle;

    public String getVibe() {
        return Vibe;
    }

    public String getSex() {
        return Sex;
    }

    public String getSuccess() {
        return Success;
    }

    public String getHustle() {
        return Hustle;
    }

    @Override
    public String toString() {
        return "RatingsBean{" +
                "Career='" + Vibe + '\'' +
                ", Sex='" + Sex + '\'' +
                ", Success='" + Success + '\'' +
                ", Hustle='" + Hustle + '\'' +
                '}';
    }
}
