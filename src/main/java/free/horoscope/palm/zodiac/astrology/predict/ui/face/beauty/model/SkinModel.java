/*
 * Serializable holder for four double skin scores (health, stain, acne, darkCircle), each with a
 * plain getter and setter, all printed by toString.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.face.beauty.model;

import java.io.Serializable;

public class SkinModel implements Serializable {

    /**
     * These are primitive doubles, so a score that was never set reads as 0.0 rather than null and
     * looks the same as a real zero.
     */
    private double health;
    private double stain;
    private double acne;
    private double darkCircle;

    public double getHealth() {
        return health;
    }

    public void setHealth(double health) {
        this.health = health;
    }

    public double getStain() {
        return stain;
    }

    public void setStain(double stain) {
        this.stain = stain;
    }

    public double getAcne() {
        return acne;
    }

    public void setAcne(double acne) {
        this.acne = acne;
    }

    public double getDarkCircle() {
        return darkCircle;
    }

    public void setDarkCircle(double darkCircle) {
        this.darkCircle = darkCircle;
    }

    @Override
    public String toString() {
        return "SkinModel{" +
                "health=" + health +
                ", stain=" + stain +
                ", acne=" + acne +
                ", darkCircle=" + darkCircle +
                '}';
    }
}
