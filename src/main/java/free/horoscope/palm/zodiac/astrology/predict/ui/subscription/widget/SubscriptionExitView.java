/*
 * Builds the offer screen entirely in code: a dimmed full-screen frame holding a white column with
 * a close icon, the price text and a continue button. show fills the text and remembers the
 * offered plan in yearSelected, and the continue button reads that field back, so show must run
 * before a tap for the button to start the intended plan. The close icon finishes the whole
 * activity, not just the overlay. The view adds itself to the activity's content frame and counts
 * as showing while it has a parent.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.subscription.widget;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.billingclient.api.SkuDetails;
import com.daily.horoscope.zodiac.facemystery.palmistry.R;

import free.horoscope.palm.zodiac.astrology.predict.ui.subscription.BillingManager;
import free.horoscope.palm.zodiac.astrology.predict.ui.subscription.TrialConfig;
import free.horoscope.palm.zodiac.astrology.predict.util.ResourceUtil;

/**
 * Exit offer laid over the start-up subscription page on the first back press. It offers the plan
 * that was selected once more: continue starts that plan's purchase flow, close leaves the page.
 */
public class SubscriptionExitView extends FrameLayout {
    private final TextView descText;
    /**
     * False until show sets it, so the month plan is the default.
     */
    private boolean yearSelected;

    public SubscriptionExitView(Activity activity) {
        super(activity);
        setBackgroundColor(Color.parseColor("#CC000000"));
        // Takes every touch, so the page below is not reachable while the offer shows.
        setClickable(true);

        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        content.setBackgroundColor(Color.WHITE);

        ImageView closeIcon = new ImageView(activity);
        closeIcon.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        closeIcon.setOnClickListener(v -> activity.finish());
        LinearLayout.LayoutParams closeParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        closeParams.gravity = Gravity.END;
        content.addView(closeIcon, closeParams);

        descText = new TextView(activity);
        descText.setTextColor(Color.BLACK);
        descText.setGravity(Gravity.CENTER);
        content.addView(descText);

        Button continueButton = new Button(activity);
        continueButton.setText(R.string.dialog_sign_button);
        // Uses the constructor's activity, which also hosts the purchase flow.
        continueButton.setOnClickListener(v -> purchase(activity));
        content.addView(continueButton);

        // Full width, content height, centred in the dimmed frame.
        addView(content, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /**
     * Lays the offer over the activity's content. yearSelected chooses the year plan (primary
     * SKU), otherwise the month plan (secondary SKU).
     */
    public void show(Activity activity, boolean yearSelected) {
        this.yearSelected = yearSelected;
        BillingManager billingManager = BillingManager.getInstance(activity);
        if (yearSelected) {
            // The price text comes from c() of the loaded product details. While none are loaded,
            // it falls back to the string resource prefixed with " USD ".
            String price = billingManager.primaryDetails != null ? billingManager.primaryDetails.c()
                    : " USD " + ResourceUtil.getString2(R.string.subscription_year_price);
            // The trial switch selects which year text gets formatted with the price; the month
            // branch has a single text.
            descText.setText(ResourceUtil.getFormattedString(TrialConfig.isTrialEnabled()
                    ? R.string.subscription_exit_year_desc_first : R.string.subscription_exit_year_desc, price));
        } else {
            String price = billingManager.secondaryDetails != null ? billingManager.secondaryDetails.c()
                    : " USD " + ResourceUtil.getString2(R.string.subscription_month_price);
            descText.setText(ResourceUtil.getFormattedString(R.string.subscription_month_desc, price));
        }
        // Calling show again only updates the text and the plan, because a view that already has a
        // parent is not added a second time.
        if (!isShowing()) {
            ((ViewGroup) activity.findViewById(android.R.id.content)).addView(this,
                    new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public boolean isShowing() {
        return getParent() != null;
    }

    /**
     * Starts the offered plan's purchase. The result comes back through SubscriptionActivity's
     * SubscriptionSuccessEvent / PurchaseFailureEvent handlers. Without product details nothing
     * starts, as on the page itself.
     */
    private void purchase(Activity activity) {
        BillingManager billingManager = BillingManager.getInstance(activity);
        SkuDetails details = yearSelected ? billingManager.primaryDetails : billingManager.secondaryDetails;
        if (details != null) {
            // 4101 is passed through unchanged as the request code of the flow.
            billingManager.launchPurchaseFlow(activity, details, 4101);
        }
    }
}
