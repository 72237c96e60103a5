/*
 * Serializable holder for one face-analysis result: double scores for beauty, smile and mood, an
 * int resource id set through setMoodRes, and a file path. Each field has a plain getter and
 * setter, and toString prints every field except moodRes.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.face.beauty.model;

import java.io.Serializable;

public class BeautyModel implements Serializable {

    /**
     * An int resource id kept next to the mood score; it is left out of toString.
     */
    private int moodRes;
    private double beauty;
    private double smile;
    private double mood;
    private String path;

    public int getMoodRes() {
        return moodRes;
    }

    public void setMoodRes(int res) {
        this.moodRes = res;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public double getBeauty() {
        return beauty;
    }

    public void setBeauty(double beauty) {
        this.beauty = beauty;
    }

    public double getSmile() {
        return smile;
    }

    public void setSmile(double smile) {
        this.smile = smile;
    }

    public double getMood() {
        return mood;
    }

    public void setMood(double mood) {
        this.mood = mood;
    }

    @Override
    public String toString() {
        return "BeautyModel{" +
                "beauty=" + beauty +
                ", smile=" + smile +
                ", mood=" + mood +
                ", path='" + path + '\'' +
                '}';
    }
}
