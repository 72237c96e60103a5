/*
 * Holds app-wide zodiac and badge resource tables as static fields, filled when the class is first
 * used. Several values are read from the HoroscopeApplication instance during class
 * initialization, so the class must not be touched before that instance exists. Arrays that
 * describe the same set are parallel by index: the ten colors line up with the ten badge icons and
 * the ten magic images, and the sign icon and image arrays have twelve entries each. selectedIndex
 * and loaded are mutable static state, not constants.
 */
package free.horoscope.palm.zodiac.astrology.predict.base.common.constant;

import android.os.Environment;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

import free.horoscope.palm.zodiac.astrology.predict.HoroscopeApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class AppResources {
    //Current path for zodiac source folder
    public final static String zodiacDir = HoroscopeApplication.getInstance()
            .getFilesDir().getPath() + File.separator + "zodiac";

    //Path of the app's folder inside the public downloads directory
    public static final String downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            + File.separator + "free.horoscope.palm.zodiac.astrology.predict";

    //Colors matching the badge icons below
    public final static String[] signColors = new String[]{"#585858", "#41AEE7", "#A2A1A1",
            "#67BE49", "#8E40B9", "#F672BF", "#AF3967", "#B23A9E", "#E48931", "#DECB2C"};

    /**
     * Index of the selected zodiac sign
     */
    public static int selectedIndex = 0;

    public static final ArrayList<String> signNames = new ArrayList<>();

    public static final ArrayList<String> signTimeRanges = new ArrayList<>();

    /**
     * Starts at sign_icon3 and wraps round to sign_icon1 and sign_icon2 at the end, so index 0 is
     * sign_icon3 and index 10 is sign_icon1. signLargeIconIds uses the same order, unlike
     * signImageIds, which runs from 1 to 12.
     */
    public static final int[] signIconIds = new int[]{R.mipmap.sign_icon3, R.mipmap.sign_icon4,
            R.mipmap.sign_icon5, R.mipmap.sign_icon6, R.mipmap.sign_icon7, R.mipmap.sign_icon8,
            R.mipmap.sign_icon9, R.mipmap.sign_icon10, R.mipmap.sign_icon11, R.mipmap.sign_icon12,
            R.mipmap.sign_icon1, R.mipmap.sign_icon2};

    public final static int[] signImageIds = new int[]{R.mipmap.sign1, R.mipmap.sign2,
            R.mipmap.sign3, R.mipmap.sign4, R.mipmap.sign5, R.mipmap.sign6, R.mipmap.sign7,
            R.mipmap.sign8, R.mipmap.sign9, R.mipmap.sign10, R.mipmap.sign11, R.mipmap.sign12
    };

    /**
     * Same order and length as signColors and magicImageIds, so index 4 gives color #8E40B9,
     * ic_purple and img_magic_pansy together.
     */
    public final static int[] badgeIconIds = new int[]{
            R.mipmap.ic_black, R.mipmap.ic_blue, R.mipmap.ic_gray, R.mipmap.ic_green,
            R.mipmap.ic_purple, R.mipmap.ic_pink, R.mipmap.ic_red, R.mipmap.ic_violet,
            R.mipmap.ic_orange, R.mipmap.ic_yellow};

    public final static int[] magicImageIds = new int[]{
            R.mipmap.img_magic_black, R.mipmap.img_magic_blue, R.mipmap.img_magic_gray,
            R.mipmap.img_magic_green, R.mipmap.img_magic_pansy, R.mipmap.img_magic_pink,
            R.mipmap.img_magic_red, R.mipmap.img_magic_violet, R.mipmap.img_magic_orange,
            R.mipmap.img_magic_yellow};

    public final static int[] signLargeIconIds = new int[]{R.mipmap.sign_large_icon3,
            R.mipmap.sign_large_icon4, R.mipmap.sign_large_icon5, R.mipmap.sign_large_icon6,
            R.mipmap.sign_large_icon7, R.mipmap.sign_large_icon8, R.mipmap.sign_large_icon9,
            R.mipmap.sign_large_icon10, R.mipmap.sign_large_icon11, R.mipmap.sign_large_icon12,
            R.mipmap.sign_large_icon1, R.mipmap.sign_large_icon2};

    public final static int[] quizBgIds1 = new int[]{R.drawable.bg_today_quizzes_1_1,
            R.drawable.bg_today_quizzes_2_1, R.drawable.bg_today_quizzes_3_1,
            R.drawable.bg_today_quizzes_4_1, R.drawable.bg_today_quizzes_5_1,
            R.drawable.bg_today_quizzes_6_1, R.drawable.bg_today_quizzes_7_1
    };

    /**
     * Pairs with quizBgIds1 by index: entry i of each array comes from the same
     * bg_today_quizzes_(i+1) set, seven in all.
     */
    public final static int[] quizBgIds2 = new int[]{R.drawable.bg_today_quizzes_1_2,
            R.drawable.bg_today_quizzes_2_2, R.drawable.bg_today_quizzes_3_2,
            R.drawable.bg_today_quizzes_4_2, R.drawable.bg_today_quizzes_5_2,
            R.drawable.bg_today_quizzes_6_2, R.drawable.bg_today_quizzes_7_2
    };

    public final static String packageName = HoroscopeApplication.getInstance().getPackageName();

    public static boolean loaded = false;

    static {
        // Java runs static initializers in textual order, so both lists already exist when this
        // block fills them from the string array resources.
        signNames.addAll(Arrays.asList(
                HoroscopeApplication.getInstance().getResources().getStringArray(R.array.signs_name_en)));
        signTimeRanges.addAll(Arrays.asList(
                HoroscopeApplication.getInstance().getResources().getStringArray(R.array.signs_time_range)));
    }
}
