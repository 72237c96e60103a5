/*
 * Inflates custom_selectors_layout into itself and joins its three AgeSelector children to one
 * SelectorGroup, toggling the low one once at creation. Callers then pass a gender string and a
 * case number to setup, which picks the icons, visible labels and tags for the three choices.
 * setListener registers one select listener on all three selectors. getSelectorGroup returns the
 * shared group.
 */
package free.horoscope.palm.zodiac.astrology.predict.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

import free.horoscope.palm.zodiac.astrology.predict.widget.selector.AgeSelector;
import free.horoscope.palm.zodiac.astrology.predict.widget.selector.Selector;
import free.horoscope.palm.zodiac.astrology.predict.widget.selector.SelectorGroup;

/**
 * Three age selectors in one SelectorGroup; their labels and icons are swapped by setup.
 */
public class CustomSelectorsLayout extends FrameLayout {
    /**
     * One group per layout instance. It is created with the field, so it exists before
     * initSelectors joins the selectors to it.
     */
    private SelectorGroup selectorGroup = new SelectorGroup();
    private AgeSelector middleSelector;
    private AgeSelector highSelector;
    private AgeSelector lowSelector;

    public CustomSelectorsLayout(Context context) {
        this(context, null);
    }

    public CustomSelectorsLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomSelectorsLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflation must come first because initSelectors looks up the three ids in the inflated
        // layout, and the casts expect AgeSelector views there.
        inflate(context, R.layout.custom_selectors_layout, this);
        initSelectors();
    }

    private void initSelectors() {
        lowSelector = (AgeSelector) findViewById(R.id.selector_low);
        middleSelector = (AgeSelector) findViewById(R.id.selector_middle);
        highSelector = (AgeSelector) findViewById(R.id.selector_high);
        lowSelector.joinGroup(selectorGroup);
        middleSelector.joinGroup(selectorGroup);
        highSelector.joinGroup(selectorGroup);
        // The low selector is toggled only after all three have joined the group. setup makes no
        // toggle calls, so it leaves this toggle as it is.
        lowSelector.toggle();
    }

    public void setup(String gender, int caseType) {
        // Each case sets an icon, a visible string and a tag on all three selectors; the tag is
        // resolved text that can be read back with getTag. Any caseType other than 1, 2 or 3
        // leaves the selectors unchanged.
        switch (caseType) {
            case 1:
                // TextUtils.equals compares exactly and accepts null, so null or any other
                // spelling, such as "female", takes the else branch.
                if (TextUtils.equals(gender, "Female")) {
                    lowSelector.setIvIcon(R.mipmap.pic_women_40);
                    middleSelector.setIvIcon(R.mipmap.pic_women_60);
                    highSelector.setIvIcon(R.mipmap.pic_women_70);
                } else {
                    lowSelector.setIvIcon(R.mipmap.pic_men_40);
                    middleSelector.setIvIcon(R.mipmap.pic_men_60);
                    highSelector.setIvIcon(R.mipmap.pic_men_70);
                }
                lowSelector.setTvContent(R.string.age_40);
                // Here the tag is the same text as the visible label, resolved from the resource
                // id to a String.
                lowSelector.setTag(getResources().getString(R.string.age_40));
                middleSelector.setTvContent(R.string.age_60);
                middleSelector.setTag(getResources().getString(R.string.age_60));
                highSelector.setTvContent(R.string.age_70);
                highSelector.setTag(getResources().getString(R.string.age_70));
                break;
            case 2:
                // The test is negated here: "Female" selects the second icon set and any other
                // value selects the first.
                if (!TextUtils.equals(gender, "Female")) {
                    lowSelector.setIvIcon(R.mipmap.pic_gender_student_women);
                    middleSelector.setIvIcon(R.mipmap.pic_gender_leisure_women);
                    highSelector.setIvIcon(R.mipmap.pic_gender_business_women);
                } else {
                    lowSelector.setIvIcon(R.mipmap.pic_gender_student_men);
                    middleSelector.setIvIcon(R.mipmap.pic_gender_leisure_men);
                    highSelector.setIvIcon(R.mipmap.pic_gender_business_men);
                }
                lowSelector.setTvContent(R.string.tv_student);
                // In this case the tag comes from separate lowercase resources, not from the
                // label's own resource.
                lowSelector.setTag(getResources().getString(R.string.tv_student_lowercase));
                middleSelector.setTvContent(R.string.tv_leisure);
                middleSelector.setTag(getResources().getString(R.string.tv_leisure_lowercase));
                highSelector.setTvContent(R.string.tv_business);
                highSelector.setTag(getResources().getString(R.string.tv_business_lowercase));
                break;
            case 3:
                // Case 3 ignores gender, and each selector's label and tag share one resource.
                lowSelector.setIvIcon(R.mipmap.pic_exotic_maori);
                middleSelector.setIvIcon(R.mipmap.pic_exotic_indians);
                highSelector.setIvIcon(R.mipmap.pic_exotic_vikings);
                lowSelector.setTvContent(R.string.tv_maori);
                lowSelector.setTag(getResources().getString(R.string.tv_maori));
                middleSelector.setTvContent(R.string.tv_indians);
                middleSelector.setTag(getResources().getString(R.string.tv_indians));
                highSelector.setTvContent(R.string.tv_vikings);
                highSelector.setTag(getResources().getString(R.string.tv_vikings));
                break;
            default:
                break;
        }
    }

    public void setListener(Selector.OnSelectListener listener) {
        // One listener instance is shared by all three selectors.
        lowSelector.setOnSelectListener(listener);
        middleSelector.setOnSelectListener(listener);
        highSelector.setOnSelectListener(listener);
    }

    public SelectorGroup getSelectorGroup () {
        return selectorGroup;
    }
}
