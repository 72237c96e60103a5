/*
 * Holds direct references to the views of the profile screen so callers can skip findViewById. The
 * constructor has mapBindings walk the inflated tree once and drop each view into the slot its id
 * maps to in sViewsWithIds, then copies the slots into final fields. mDirtyFlags is the only
 * mutable state: invalidateAll sets it and schedules a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is non-zero. All three touch it under the instance lock.
 */
package free.horoscope.palm.zodiac.astrology.predict.databinding;

import android.view.View;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

/**
 * The profile screen: a login reminder, the picture row and one row per profile entry, each row a
 * click target holding its value text.
 * Layout: app_activity_profile.
 */
public class ProfileEditBinding extends NoVariableBinding {
    /**
     * Null because the layout pulls in no include layouts, so mapBindings has no nested bindings
     * to create.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps a view id to its slot in the bindings array; a view with id profile_name_tv lands
        // in slot 7 and becomes nameText. A mapped id that is absent from the inflated layout
        // leaves its slot, and so its field, null.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.common_toolbar, 1);
        sViewsWithIds.put(R.id.login_reminder_rl, 2);
        sViewsWithIds.put(R.id.profile_picture_ll, 3);
        sViewsWithIds.put(R.id.profile_image, 4);
        sViewsWithIds.put(R.id.profile_arrow, 5);
        sViewsWithIds.put(R.id.profile_name_ll, 6);
        sViewsWithIds.put(R.id.profile_name_tv, 7);
        sViewsWithIds.put(R.id.profile_gender_ll, 8);
        sViewsWithIds.put(R.id.profile_gender_tv, 9);
        sViewsWithIds.put(R.id.profile_birthday_ll, 10);
        sViewsWithIds.put(R.id.profile_birthday_tv, 11);
        sViewsWithIds.put(R.id.profile_birth_time_ll, 12);
        sViewsWithIds.put(R.id.profile_birth_time_tv, 13);
        sViewsWithIds.put(R.id.profile_birth_place_ll, 14);
        sViewsWithIds.put(R.id.profile_birth_place_tv, 15);
    }

    private final android.widget.LinearLayout rootLayout;
    public final android.support.v7.widget.Toolbar toolbar;
    public final android.widget.RelativeLayout loginReminder;
    public final android.widget.LinearLayout profilePictureLayout;
    public final android.widget.ImageView profileImage;
    public final android.widget.ImageView profileArrow;
    public final android.widget.LinearLayout nameLayout;
    public final android.widget.TextView nameText;
    public final android.widget.LinearLayout genderLayout;
    public final android.widget.TextView genderText;
    public final android.widget.LinearLayout birthdayLayout;
    public final android.widget.TextView birthdayText;
    public final android.widget.LinearLayout birthTimeLayout;
    public final android.widget.TextView birthTimeText;
    public final android.widget.LinearLayout birthPlaceLayout;
    public final android.widget.TextView birthPlaceText;

    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1;

    public ProfileEditBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 16 slots: the root at 0 plus the ids above.
        final java.lang.Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the layout put on the root for matching, once the mapping no longer needs
        // it.
        this.rootLayout.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        this.loginReminder = (android.widget.RelativeLayout) bindings[2];
        this.profilePictureLayout = (android.widget.LinearLayout) bindings[3];
        this.profileImage = (android.widget.ImageView) bindings[4];
        this.profileArrow = (android.widget.ImageView) bindings[5];
        this.nameLayout = (android.widget.LinearLayout) bindings[6];
        this.nameText = (android.widget.TextView) bindings[7];
        this.genderLayout = (android.widget.LinearLayout) bindings[8];
        this.genderText = (android.widget.TextView) bindings[9];
        this.birthdayLayout = (android.widget.LinearLayout) bindings[10];
        this.birthdayText = (android.widget.TextView) bindings[11];
        this.birthTimeLayout = (android.widget.LinearLayout) bindings[12];
        this.birthTimeText = (android.widget.TextView) bindings[13];
        this.birthPlaceLayout = (android.widget.LinearLayout) bindings[14];
        this.birthPlaceText = (android.widget.TextView) bindings[15];
        // Records this binding on the root view, so the binding can later be looked up from the
        // view alone.
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it at once; the flags stay set until it
        // runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing the flags in one locked block means a concurrent invalidateAll
            // is either consumed here or left set for the next pass, never lost. No view is
            // written afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
