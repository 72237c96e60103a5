/*
 * Shows today's horoscope for the selected sign as an expandable text block with a title and a
 * sign icon. The constructor inflates item_today_text and wires both the more button and the text
 * to toggle expansion. An expand-state listener swaps the button icon to match. setupView then
 * fills the text, icon and title from a TodayInfo and the stored sign index.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.main.today.widget;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

import free.horoscope.palm.zodiac.astrology.predict.base.common.constant.AppResources;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.AppPrefs;
import free.horoscope.palm.zodiac.astrology.predict.network.article.TodayInfo;
import free.horoscope.palm.zodiac.astrology.predict.ui.compatibility.widget.ExpandableTextView;

public class TodayTextHeader extends FrameLayout implements View.OnClickListener {
    public static final int[] signIcons = {R.mipmap.home_0, R.mipmap.home_1, R.mipmap.home_2, R.mipmap.home_3, R.mipmap.home_4,
            R.mipmap.home_5, R.mipmap.home_6, R.mipmap.home_7, R.mipmap.home_8, R.mipmap.home_9, R.mipmap.home_10,
            R.mipmap.home_11};
    /**
     * 展开收起的图标
     */
    private ImageView moreButton;
    /**
     * 星座图标
     */
    private ImageView signImage;
    /**
     * 内容收展的view
     */
    private ExpandableTextView contentText;
    /**
     * 标题
     */
    private TextView titleText;
    /**
     * 记录展开的状态
     */
    private SparseBooleanArray expandStates = new SparseBooleanArray();
    private LayoutInflater inflater;

    public TodayTextHeader(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {

        inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attaching to this view makes the inflated layout its child, so the findViewById calls
        // below find its parts.
        inflater.inflate(R.layout.item_today_text, this, true);
        contentText = findViewById(R.id.text_content_tv);
        signImage = findViewById(R.id.iv_sign);
        moreButton = findViewById(R.id.more_iv);
        titleText = findViewById(R.id.tv_title);
        moreButton.setOnClickListener(this);
        // A tap on the text toggles expansion just like the more button.
        contentText.setOnClickListener(v -> onContentClick(v));

        // The icon follows the view's expansion state, so it matches whichever control did the
        // toggling.
        contentText.setOnExpandStateChangeListener((textView, isExpanded) -> moreButton.setImageResource(isExpanded ? R.mipmap.ic_coll : R.mipmap.ic_expand));

    }

    public void setupView(TodayInfo todayInfo) {
        // The same expandStates array is handed over on every call, together with the value 10.
        contentText.setText(todayInfo.getContent(), expandStates, 10);

        // Defaults to 4, as the request does, when no sign has been chosen. The stored value indexes both arrays below,
        // so it must stay within 0 to 11, or an ArrayIndexOutOfBoundsException follows.
        int curSignId = AppPrefs.getInstance().getInt("KEY_SELECTED_SIGN", 4);
        signImage.setImageResource(AppResources.signImageIds[curSignId]);

        String[] signEn = getContext().getResources().getStringArray(R.array.signs_name_en);
        String signName = signEn[curSignId];
        // For example, a stored index of 4 gives "Today " followed by signs_name_en[4].
        titleText.setText("Today " + signName);

    }

    @Override
    public void onClick(View v) {
        // The id check limits toggling to the more button, the only view given this listener.
        if (v.getId() == R.id.more_iv) {
            contentText.toggle();
        }
    }

    private void onContentClick(View v) {
        contentText.toggle();
    }

}
