/*
 * Bundles what describes one result section: a type value, a left and a right container view, and
 * either a label or a title with subtitle. Its three constructors differ only in which text fields
 * they fill; the others stay null, and every field is public and can be changed after
 * construction.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.result;

import android.view.ViewGroup;

public class ResultViewInfo {

    public int type;
    public ViewGroup containerLeft;
    public ViewGroup containerRight;
    public String title;
    public String subtitle;
    public String label;

    public ResultViewInfo(int type, ViewGroup containerLeft, ViewGroup containerRight, String label) {
        this.type = type;
        this.containerLeft = containerLeft;
        this.containerRight = containerRight;
        this.label = label;
    }

    public ResultViewInfo(int type, String title, String subtitle, ViewGroup containerLeft, ViewGroup containerRight) {
        this.type = type;
        this.title = title;
        this.subtitle = subtitle;
        this.containerLeft = containerLeft;
        this.containerRight = containerRight;
    }

    public ResultViewInfo(int type, ViewGroup containerLeft, ViewGroup containerRight) {
        this.type = type;
        this.containerLeft = containerLeft;
        this.containerRight = containerRight;
    }
}
