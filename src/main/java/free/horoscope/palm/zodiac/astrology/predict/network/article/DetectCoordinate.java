/*
 * Mutable integer point; toString on a point set to 3 and 7 gives DetectCoordinate{x=3, y=7}.
 */
package free.horoscope.palm.zodiac.astrology.predict.network.article;

import java.io.Serializable;

public class DetectCoordinate implements Serializable{

    private int x;
    private int y;

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }


    @Override
    public String toString() {
        return "DetectCoordinate{" +
                "x=" + x +
                ", y=" + y +
                '}';
    }
}
