/*
 * Plain card data for the home list: a title string, string resource ids for title and
 * description, an icon resource id and a click listener, all fixed at construction.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.home;

import android.view.View;

public class HomeItemData implements HomeItem {

	private String title;
	private int titleRes;
	private int descriptionRes;
	private int iconRes;
	private View.OnClickListener clickListener;

	/**
	 * The parameters follow the field order: description before icon.
	 */
	public HomeItemData(String title, int titleRes, int descRes, int iconRes, View.OnClickListener clickListener) {
		this.title = title;
		this.titleRes = titleRes;
		this.iconRes = iconRes;
		this.descriptionRes = descRes;
		this.clickListener = clickListener;
	}

	public String getTitle() {
		return title;
	}

	public int getTitleRes() {
		return titleRes;
	}

	public int getDescriptionRes() {
		return descriptionRes;
	}

	public int getIconRes() {
		return iconRes;
	}

	@Override
	public View.OnClickListener getClickListener() {
		return clickListener;
	}

	@Override
	public int getItemType() {
		// Type 1 picks the function-card holder in HomeAdapter; HomeIconItem returns 4 instead.
		return 1;
	}
}
