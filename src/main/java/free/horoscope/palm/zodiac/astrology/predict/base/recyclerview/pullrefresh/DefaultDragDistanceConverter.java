/*
 * Maps pull distance to list movement in three ranges: nothing for non-positive input, unchanged
 * up to the refresh distance, and a damped curve beyond it.
 */
package free.horoscope.palm.zodiac.astrology.predict.base.recyclerview.pullrefresh;

/**
 * Follows the finger one to one up to the refresh distance, then with growing resistance; the
 * result never exceeds three times the refresh distance.
 */
public class DefaultDragDistanceConverter implements RecyclerRefreshLayout.DragDistanceConverter {

    @Override
    public float convert(float scrollDistance, float refreshDistance) {
        if (scrollDistance <= 0 || refreshDistance <= 0) {
            return 0;
        }
        if (scrollDistance <= refreshDistance) {
            return scrollDistance;
        }
        // With refresh 100 and scroll 150, extra is 0.5, tension is (0.125 − 0.015625) × 2 =
        // 0.21875, and the result is 143.75. Scroll of 300 or more clamps extra to 2, so tension
        // is 0.5 and the result is 200.
        float extra = Math.min(scrollDistance - refreshDistance, 2 * refreshDistance) / refreshDistance;
        float tension = (extra / 4 - (extra / 4) * (extra / 4)) * 2;
        return refreshDistance + refreshDistance * tension * 2;
    }
}
