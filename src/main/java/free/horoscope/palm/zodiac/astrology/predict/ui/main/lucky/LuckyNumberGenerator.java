/*
 * Process-wide singleton that holds one lottery-style number set for each of twelve indices. Each
 * set has five distinct main numbers from 1 to 69 in ascending order, followed by one special
 * number from 1 to 26. refresh regenerates all twelve sets when lastUpdated is not on the same day
 * as now, and getNumbers hands a set out by index. The state lives only in memory, so a new
 * instance starts again from the fixed initial arrays with lastUpdated at 0.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.main.lucky;

import free.horoscope.palm.zodiac.astrology.predict.base.common.util.Logger;
import free.horoscope.palm.zodiac.astrology.predict.util.DateUtil;

import java.util.Arrays;

public class LuckyNumberGenerator {
    /**
     * Tag used when logging generation failures.
     */
    protected String TAG = getClass().getSimpleName();

    private static LuckyNumberGenerator instance;
    private int[] luckyNumbers0 = new int[]{3, 12, 14, 34, 56, 18};
    private int[] luckyNumbers1 = new int[]{1, 23, 28, 36, 61, 2};
    private int[] luckyNumbers2 = new int[]{4, 13, 32, 38, 62, 9};
    private int[] luckyNumbers3 = new int[]{6, 12, 14, 34, 56, 8};
    private int[] luckyNumbers4 = new int[]{12, 12, 14, 34, 56, 3};
    private int[] luckyNumbers5 = new int[]{21, 12, 14, 34, 56, 4};
    private int[] luckyNumbers6 = new int[]{15, 12, 14, 34, 56, 12};
    private int[] luckyNumbers7 = new int[]{5, 12, 14, 34, 56, 25};
    private int[] luckyNumbers8 = new int[]{7, 12, 14, 34, 56, 20};
    private int[] luckyNumbers9 = new int[]{23, 12, 14, 34, 56, 16};
    private int[] luckyNumbers10 = new int[]{15, 12, 14, 34, 56, 26};
    private int[] luckyNumbers11 = new int[]{10, 12, 14, 34, 56, 1};

    private long lastUpdated = 0;

    /**
     * The first call creates the instance under the class lock, and every later call returns that
     * same object.
     */
    public static LuckyNumberGenerator getInstance() {
        if (instance == null) {
            synchronized (LuckyNumberGenerator.class) {
                if (instance == null) {
                    instance = new LuckyNumberGenerator();
                }
            }
        }
        return instance;
    }

    /**
     * DateUtil.isSameDay compares the last update with now. On a new day all twelve sets are
     * replaced and the time is stamped, so repeated calls within the day change nothing.
     */
    public void refresh() {
        long currentTime = System.currentTimeMillis();
        if (!DateUtil.isSameDay(lastUpdated, currentTime)) {
            luckyNumbers0 = generateLuckyNumbers();
            luckyNumbers1 = generateLuckyNumbers();
            luckyNumbers2 = generateLuckyNumbers();
            luckyNumbers3 = generateLuckyNumbers();
            luckyNumbers4 = generateLuckyNumbers();
            luckyNumbers5 = generateLuckyNumbers();
            luckyNumbers6 = generateLuckyNumbers();
            luckyNumbers7 = generateLuckyNumbers();
            luckyNumbers8 = generateLuckyNumbers();
            luckyNumbers9 = generateLuckyNumbers();
            luckyNumbers10 = generateLuckyNumbers();
            luckyNumbers11 = generateLuckyNumbers();

            lastUpdated = currentTime;
        }
    }

    /**
     * Sorts the five main numbers and appends the special number. For example, draws 45, 7, 69,
     * 12, 30 with special 18 become {7, 12, 30, 45, 69, 18}. If any exception occurs, it is logged
     * and a fixed set is returned instead.
     */
    private int[] generateLuckyNumbers() {
        try {
            int[] ints = generateNumbers();
            Arrays.sort(ints);

            int[] specialNumber = generateSpecialNumber();
            Arrays.sort(specialNumber);

            return new int[]{ints[0], ints[1], ints[2], ints[3], ints[4], specialNumber[0]};
        } catch (Exception e) {
            Logger.logErrorWithThrowable(TAG, e);
        }

        return new int[]{3, 12, 14, 34, 56, 18};
    }

    public int[] generateNumbers() {
        int numbertobegenerated = 5;
        int[] randomNumber = new int[numbertobegenerated];
        final int MAX_NUMBER = 69;
        for (int i = 0; i < numbertobegenerated; i++) {
            // Math.random() is in [0, 1), so times 69 truncates to 0 to 68, and the +1 shifts the
            // result to 1 to 69.
            randomNumber[i] = (int) (Math.random() * MAX_NUMBER) + 1;
            // On a duplicate, redraw and rescan all earlier numbers
            for (int c = 0; c < i; c++) {
                if (randomNumber[i] == randomNumber[c]) {
                    randomNumber[i] = (int) (Math.random() * MAX_NUMBER) + 1;
                    // Setting c to -1 lets the loop's c++ restart the scan at index 0, so the new
                    // draw is checked against every earlier number.
                    c = -1;
                }
            }
        }
        return randomNumber;
    }

    /**
     * Draws the single special number with the same scaling, giving a value from 1 to 26.
     */
    public int[] generateSpecialNumber() {
        int numbertobegenerated = 1;
        int[] randomNumber = new int[numbertobegenerated];
        final int MAX_NUMBER = 26;
        for (int i = 0; i < numbertobegenerated; i++) {
            randomNumber[i] = (int) (Math.random() * MAX_NUMBER) + 1;
            for (int c = 0; c < i; c++) {
                if (randomNumber[i] == randomNumber[c]) {
                    randomNumber[i] = (int) (Math.random() * MAX_NUMBER) + 1;
                    c = 0;
                }
            }
        }
        return randomNumber;
    }

    /**
     * Maps indices 0 to 11 to their sets, and any other index falls back to set 0. The stored
     * array itself is returned, so a caller that writes into it changes the singleton's set.
     */
    public int[] getNumbers(int index) {
        switch (index) {
            case 0:
                return luckyNumbers0;
            case 1:
                return luckyNumbers1;
            case 2:
                return luckyNumbers2;
            case 3:
                return luckyNumbers3;
            case 4:
                return luckyNumbers4;
            case 5:
                return luckyNumbers5;
            case 6:
                return luckyNumbers6;
            case 7:
                return luckyNumbers7;
            case 8:
                return luckyNumbers8;
            case 9:
                return luckyNumbers9;
            case 10:
                return luckyNumbers10;
            case 11:
                return luckyNumbers11;
        }
        return luckyNumbers0;
    }

}
