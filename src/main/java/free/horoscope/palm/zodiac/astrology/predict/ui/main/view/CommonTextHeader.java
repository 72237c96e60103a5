/*
 * Shows a titled, expandable text block with the selected sign's icon and English name. The
 * constructor inflates text_item_layout through initViews, and bindData fills the text, icon and
 * title. Subclasses can override initViews to add views, and shouldAutoExpand to turn off the
 * automatic toggle after binding.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.main.view;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

import free.horoscope.palm.zodiac.astrology.predict.base.common.constant.AppResources;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.AppPrefs;
import free.horoscope.palm.zodiac.astrology.predict.ui.compatibility.widget.ExpandableTextView;

public class CommonTextHeader extends FrameLayout {
    /**
     * 星座图标
     */
    private ImageView signImage;
    /**
     * 内容收展的view
     */
    protected ExpandableTextView contentText;
    /**
     * 标题
     */
    private TextView titleText;

    /**
     * 记录展开的状态
     */
    private SparseBooleanArray expandStates = new SparseBooleanArray();
    protected LayoutInflater inflater;

    public CommonTextHeader(Context context) {
        super(context);
        initViews();
    }

    /**
     * Called from the constructor, so an override runs before the subclass's own field
     * initializers. It must not read those fields, and any field it assigns must have no
     * initializer, or the assignment is overwritten.
     */
    protected void initViews() {

        inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.text_item_layout, this, true);
        contentText = findViewById(R.id.text_content_tv);
        signImage = findViewById(R.id.iv_sign);
        titleText = findViewById(R.id.tv_title);
    }

    public void bindData(String title, String content, int position) {
        contentText.setText(content, expandStates, 10);
        if (shouldAutoExpand()) {
            // Posting defers the toggle until the UI thread's queue reaches it, after setText has
            // handled the new content.
            contentText.post(() -> contentText.toggle());
        }
        // Defaults to 4 (Leo) when unset, as the requests do. It must index within both signImageIds and signs_name_en.
        int curSignId = AppPrefs.getInstance().getInt("KEY_SELECTED_SIGN", 4);
        signImage.setImageResource(AppResources.signImageIds[curSignId]);
        String[] signEn = getContext().getResources().getStringArray(R.array.signs_name_en);
        String signName = signEn[curSignId];
        // For example, title "Love" with index 4 gives "Love " followed by signs_name_en[4].
        titleText.setText(title + " " + signName);
    }

    protected boolean shouldAutoExpand() {
        return true;
    }
}
