/*
 * Shows the love, friends and career matching signs from a TodayInfo. setupView splits the matches
 * string on commas and takes the first three entries. getSignIndex maps each English sign name to
 * an icon, and getSignName maps it to a display name from the signs_name_en resource. The
 * constructor inflates the layout once, and tapping a row passes a type code to onItemClick.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.main.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

import free.horoscope.palm.zodiac.astrology.predict.base.common.util.DensityUtils;
import free.horoscope.palm.zodiac.astrology.predict.util.ResourceUtil;
import free.horoscope.palm.zodiac.astrology.predict.network.article.TodayInfo;

import java.util.HashMap;

public class HomeMatchesHeader extends FrameLayout {
    /**
     * Exact, case-sensitive names that getSignName compares against. Position i selects entry i of
     * signs_name_en.
     */
    private static final String[] signNames = {"Aries", "Taurus", "Gemini",
            "Cancer", "Leo", "Virgo",
            "Libra", "Scorpio", "Sagittarius",
            "Capricorn", "Aquarius", "Pisces"};
    private static final int[] matchIcons = {R.mipmap.match_icon1, R.mipmap.match_icon4, R.mipmap.match_icon5,
            R.mipmap.match_icon6, R.mipmap.match_icon7, R.mipmap.match_icon8,
            R.mipmap.match_icon9, R.mipmap.match_icon10, R.mipmap.match_icon11,
            R.mipmap.match_icon12, R.mipmap.match_icon3, R.mipmap.match_icon2};

    /**
     * 每个星座的专门图标
     **/
    private static final int[] signIcons = {R.mipmap.icons_match_icon5, R.mipmap.icons_match_icon6, R.mipmap.icons_match_icon3,
            R.mipmap.icons_match_icon2, R.mipmap.icons_match_icon7, R.mipmap.icons_match_icon1,
            R.mipmap.icons_match_icon9, R.mipmap.icons_match_icon8, R.mipmap.icons_match_icon10,
            R.mipmap.icons_match_icon11, R.mipmap.icons_match_icon12, R.mipmap.icons_match_icon4};

    private LayoutInflater inflater;
    private ImageView loveSignImage;
    private TextView loveSignText;
    private ImageView friendsSignImage;
    /**
     * 朋友匹配的星座
     */
    private TextView friendsSignText;
    private ImageView careerSignImage;
    /**
     * 工作匹配的星座文本
     */
    private TextView careerSignText;

    public HomeMatchesHeader(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.mathes_item_layout, this, true);
        setElevation(DensityUtils.dpToPx(8));
        loveSignImage = findViewById(R.id.love_sign_iv);
        loveSignText = findViewById(R.id.love_sign_tv);
        friendsSignImage = findViewById(R.id.friends_sign_iv);
        friendsSignText = findViewById(R.id.friends_sign_tv);
        careerSignImage = findViewById(R.id.career_sign_iv);
        careerSignText = findViewById(R.id.career_sign_tv);

        // The career, love and friends rows send type codes 4, 3 and 5.
        findViewById(R.id.march_career_item_ll).setOnClickListener(v -> onCareerClick(v));
        findViewById(R.id.march_love_item_ll).setOnClickListener(v -> onLoveClick(v));
        findViewById(R.id.march_friend_item_ll).setOnClickListener(v -> onFriendsClick(v));

    }

    public void setupView(TodayInfo todayInfo) {

        // The string needs at least three comma-separated entries, or indexing 1 or 2 throws
        // ArrayIndexOutOfBoundsException. Parts are not trimmed, so "Leo, Virgo, Libra" yields "
        // Virgo", which matches no name.
        String[] matchSigns = todayInfo.getMatches().split(",");
        // An unknown name falls back differently in the two lookups. The icon uses slot 1, Taurus
        // in getSignIndex, while the text becomes empty, so " Virgo" shows that icon with no
        // label.
        loveSignImage.setImageResource(signIcons[getSignIndex(matchSigns[0])]);
        friendsSignImage.setImageResource(signIcons[getSignIndex(matchSigns[1])]);
        careerSignImage.setImageResource(signIcons[getSignIndex(matchSigns[2])]);

        loveSignText.setText(getSignName(matchSigns[0]));
        friendsSignText.setText(getSignName(matchSigns[1]));
        careerSignText.setText(getSignName(matchSigns[2]));
    }

    /**
     * 显示该Index对应的星座名称
     *
     * @param matchSign 接口返回的星座名称，找不到时返回空字符串
     */
    private String getSignName(String matchSign) {
        int signIndex = -1;

        // Linear scan. TextUtils.equals accepts null, so a null name simply finds no match.
        for (int i = 0; i < signNames.length; i++) {
            if (TextUtils.equals(matchSign, signNames[i])) {
                signIndex = i;
                break;
            }
        }
        String[] signEn = ResourceUtil.getResources().getStringArray(R.array.signs_name_en);

        // Guards against a resource array shorter than signNames. For example, "Pisces" gives 11,
        // which needs at least twelve resource entries.
        if (signIndex >= 0 && signIndex < signEn.length) {
            return signEn[signIndex];
        } else {
            return "";
        }
    }

    /**
     * 点击工作匹配的星座
     */
    private void onCareerClick(View v) {
        onItemClick(4);
    }

    /**
     * 点击爱情匹配的星座
     */
    private void onLoveClick(View v) {
        onItemClick(3);
    }

    /**
     * 点击友情匹配的星座
     */
    private void onFriendsClick(View v) {
        onItemClick(5);
    }

    private int getSignIndex(String s) {
        // The map is rebuilt on every call, and lookups are exact and case-sensitive.
        HashMap<String, Integer> indexM = new HashMap<>();
        indexM.put("Aries", 0);
        indexM.put("Taurus", 1);
        indexM.put("Gemini", 2);
        indexM.put("Cancer", 3);
        indexM.put("Leo", 4);
        indexM.put("Virgo", 5);
        indexM.put("Libra", 6);
        indexM.put("Scorpio", 7);
        indexM.put("Sagittarius", 8);
        indexM.put("Capricorn", 9);
        indexM.put("Aquarius", 10);
        indexM.put("Pisces", 11);

        if (indexM.containsKey(s)) {
            return indexM.get(s);
        } else {
            // Any unmatched name, null included, since HashMap allows null keys, maps to 1 instead
            // of failing.
            return 1;
        }
    }

    private void onItemClick(int type) {
    }
}
