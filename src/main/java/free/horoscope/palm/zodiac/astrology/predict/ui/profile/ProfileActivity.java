/*
 * Shows and edits a user profile (picture, name, gender, birthday, birth time, birth place) whose
 * values are read from and written back to AppPrefs under string keys. initData wires every row to
 * one click dispatcher, which opens a small dialog or the Places autocomplete screen. Each
 * dialog's save button writes the new value to AppPrefs and copies it into the matching TextView.
 * The birth place comes back asynchronously through onActivityResult under request code 100.
 * Saving a birthday also derives and stores a sign index and notifies InfoObservable. Leaving
 * through the toolbar's up arrow or the back key posts a "REFRESH_PROFILE" string on the default
 * EventBus.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.profile;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.places.AutocompleteFilter;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.ui.PlaceAutocomplete;

import free.horoscope.palm.zodiac.astrology.predict.base.BaseActivity;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.Logger;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.AppPrefs;
import free.horoscope.palm.zodiac.astrology.predict.databinding.ProfileEditBinding;
import free.horoscope.palm.zodiac.astrology.predict.network.ImageLoader;
import free.horoscope.palm.zodiac.astrology.predict.ui.login.FacebookLoginHelper;
import free.horoscope.palm.zodiac.astrology.predict.ui.main.observer.InfoObservable;
import free.horoscope.palm.zodiac.astrology.predict.ui.select.SelectSignFragment;
import free.horoscope.palm.zodiac.astrology.predict.ui.select.custom.ZodiacUtils;
import free.horoscope.palm.zodiac.astrology.predict.widget.wheelpicker.widgets.WheelDatePicker;
import free.horoscope.palm.zodiac.astrology.predict.widget.wheelpicker.widgets.WheelTimePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class ProfileActivity extends BaseActivity<ProfileEditBinding>{

    /**
     * Used only by the name dialog's counter, which shows the length clamped to this value over
     * this value.
     */
    final int maxNameLength = 20;
    /**
     * Created only by startLogin when the user is logged out. It is kept as a field because
     * onActivityResult forwards every result to it once it exists.
     */
    private FacebookLoginHelper loginHelper;
    /**
     * Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, so the flag
     * is added only in that case. startLogin also calls this when already logged in.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ProfileActivity.class);
        if (!(context instanceof Activity))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.app_activity_profile;
    }

    @Override
    protected void initData() {
        setupToolbar();

        loadProfile();

        // A logged-in user gets no login reminder. The arrow uses INVISIBLE rather than GONE, so
        // its space in the row stays reserved.
        if (FacebookLoginHelper.isLoggedIn()) {
            binding.loginReminder.setVisibility(View.GONE);
            binding.profileArrow.setVisibility(View.INVISIBLE);
        } else {
            binding.loginReminder.setVisibility(View.VISIBLE);
            binding.profileArrow.setVisibility(View.VISIBLE);
        }

        // All seven rows share onProfileItemClick, which dispatches on view id, so the layout ids
        // must match its case labels.
        binding.loginReminder.setOnClickListener(this::onProfileItemClick);
        binding.profilePictureLayout.setOnClickListener(this::onProfileItemClick);
        binding.nameLayout.setOnClickListener(this::onProfileItemClick);
        binding.genderLayout.setOnClickListener(this::onProfileItemClick);
        binding.birthdayLayout.setOnClickListener(this::onProfileItemClick);
        binding.birthTimeLayout.setOnClickListener(this::onProfileItemClick);
        binding.birthPlaceLayout.setOnClickListener(this::onProfileItemClick);
    }

    /**
     * Reloads every field from AppPrefs; it also runs again after a login. Each text field passes
     * its current TextView text as the default, so a key that was never saved leaves the layout's
     * text unchanged. The picture loads only for a non-empty stored URL, and loader exceptions are
     * logged instead of thrown.
     */
    private void loadProfile() {
        String pictureUrl = AppPrefs.getInstance().getString("picture", "");
        if (pictureUrl != null && !pictureUrl.isEmpty()) {
            try {
                ImageLoader.loadImage(this, pictureUrl, binding.profileImage);
            } catch (Exception e) {
                Logger.logErrorMessage(tag, "setProfile error");
            }
        }
        binding.nameText.setText(AppPrefs.getInstance().getString("name", binding.nameText.getText().toString()));
        binding.genderText.setText(AppPrefs.getInstance().getString("gender", binding.genderText.getText().toString()));
        binding.birthdayText.setText(AppPrefs.getInstance().getString("birthday", binding.birthdayText.getText().toString()));
        binding.birthTimeText.setText(AppPrefs.getInstance().getString("birth_time", binding.birthTimeText.getText().toString()));
        binding.birthPlaceText.setText(AppPrefs.getInstance().getString("birth_place", binding.birthPlaceText.getText().toString()));
    }

    private void setupToolbar() {
        // The action bar title is turned off and the title is set on the toolbar itself. All of
        // this, including the navigation listener, happens only when getSupportActionBar returns
        // non-null.
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
            binding.toolbar.setTitle(getString(R.string.profile_title));
            binding.toolbar.setTitleTextColor(getResources().getColor(R.color.white));
            binding.toolbar.setNavigationOnClickListener(v -> {
                // Posts the refresh before finish(), the same order onKeyDown uses for the back
                // key.
                postRefreshEvent();
                finish();
            });
        }
    }

    /**
     * Builds a Places autocomplete intent with a type filter and launches it under request code
     * 100, which onActivityResult matches.
     */
    private void openPlaceAutocomplete() {
        try {
            AutocompleteFilter filter = new AutocompleteFilter.Builder()
                    .setTypeFilter(4).build();
            Intent intent = new PlaceAutocomplete.IntentBuilder(1)
                    .setFilter(filter)
                    .build(this);
            startActivityForResult(intent, 100);
        } catch (GooglePlayServicesRepairableException e) {
            GoogleApiAvailability.getInstance()
                    .getErrorDialog(this, e.getConnectionStatusCode(), 0)
                    .show();
        } catch (GooglePlayServicesNotAvailableException e) {
            String message = "Google Play Services is not available: " + GoogleApiAvailability.getInstance()
                    .getErrorString(e.errorCode);
            Log.e(tag, message);
            Toast.makeText(this, message, Toast.LENGTH_SHORT)
                    .show();
        }
    }

    /**
     * Launches the same autocomplete screen without a filter, under the same request code 100, so
     * its result takes the same branch in onActivityResult.
     */
    public void findPlace(View view) {
        try {
            Intent intent = new PlaceAutocomplete.IntentBuilder(1)
                    .build(this);
            startActivityForResult(intent, 100);
        } catch (GooglePlayServicesRepairableException e) {
        } catch (GooglePlayServicesNotAvailableException e) {
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Login results also arrive through this callback, so they go to the helper first; the
        // place request is then recognised by its own code.
        if (loginHelper != null)
            loginHelper.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 100) {
            // On success the place name is shown and saved as "birth_place". Any other result code
            // leaves the field unchanged, and result code 2 only logs the returned status message.
            if (resultCode == RESULT_OK) {
                Place place = PlaceAutocomplete.getPlace(this, data);
                Logger.logInfo(tag, "Place: " + place.getName())
                ;
                binding.birthPlaceText.setText(place.getName());
                AppPrefs.getInstance().putString("birth_place", place.getName().toString());
            } else if (resultCode == 2) {
                Status status = PlaceAutocomplete.getStatus(this, data);
                Logger.logInfo(tag, status.getStatusMessage());

            }
        }
    }

    /**
     * Opens a wheel date picker seeded from the displayed birthday in yyyy-MM-dd form.
     */
    private void showBirthdayDialog() {
        final Dialog dialog = new Dialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_date_layout, null, false);
        WheelDatePicker datePicker = view.findViewById(R.id.wheel_date_picker);
        String dateString = binding.birthdayText.getText().toString();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        // Date counts years from 1900 and months from 0, so this fallback is year offset 118,
        // month index 1, day 1. It is used only when the displayed text does not parse.
        Date date = new Date(18 + 100, 1, 1);
        try {
            date = format.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Converts back to picker values: a parsed date with getYear 90 and getMonth 6 becomes
        // year 1990 and month 7.
        datePicker.setYear(date.getYear() + 1900);
        datePicker.setMonth(date.getMonth() + 1);
        datePicker.setSelectedDay(date.getDate());

        // The Facebook sign-in row inside the shared date layout is hidden here.
        view.findViewById(R.id.ll_sign_with_facebook).setVisibility(View.GONE);
        view.findViewById(R.id.cancel_tv).setOnClickListener(v -> dialog.dismiss());
        view.findViewById(R.id.save_tv).setOnClickListener(v -> {

            int month = datePicker.getCurrentMonth();
            int day = datePicker.getCurrentDate().getDate();

            // The sign index is computed from month and day only and stored next to the birthday.
            // Saving a new birthday therefore also replaces the selected sign, as the sign picker
            // does: another sign resets the three rewarded-ad times and the horoscope tabs reload.
            int sign = ZodiacUtils.getSignIndex(month, day);
            SelectSignFragment.resetUnlocksOnSignChange(sign);

            // The sign index is stored before observers are notified, so an observer that reads
            // KEY_SELECTED_SIGN sees the new value. The birthday string is written after the
            // notification.
            String date1 = new SimpleDateFormat("yyyy-MM-dd").format(datePicker.getCurrentDate());
            AppPrefs.getInstance().putInt("KEY_SELECTED_SIGN", sign);
            InfoObservable.getInstance().notifyObservers();
            AppPrefs.getInstance().putString("birthday", date1);
            binding.birthdayText.setText(date1);
            dialog.dismiss();
        });

        // Android requires requestWindowFeature to be called before setContentView; calling it
        // afterwards throws. The other dialogs keep the same order.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        dialog.show();
    }

    private void showBirthTimeDialog() {
        final Dialog dialog = new Dialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_time_layout, null, false);
        WheelTimePicker timePicker = view.findViewById(R.id.wheel_time_picker);
        // Birth time is stored as "HH : mm" with spaces, so they are removed to match the "HH:mm"
        // parse pattern. If parsing fails, the picker falls back to 00:00.
        String time = binding.birthTimeText.getText().toString().replace(" : ", ":");
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        Date date = new Date(18 + 100, 1, 1, 0, 0);
        try {
            date = format.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        timePicker.setSelectedHour(date.getHours());
        timePicker.setSelectedMinute(date.getMinutes());

        view.findViewById(R.id.cancel_tv).setOnClickListener(v -> dialog.dismiss());
        view.findViewById(R.id.save_tv).setOnClickListener(v -> {
            int hour = timePicker.getCurrentHour();
            int minute = timePicker.getCurrentMinute();
            String time1 = (hour < 10 ? "0" + hour : String.valueOf(hour)) + " : " + (minute < 10 ? "0" + minute : String.valueOf(minute));
            AppPrefs.getInstance().putString("birth_time", time1);
            binding.birthTimeText.setText(time1);
            dialog.dismiss();
        });

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        dialog.show();
    }

    private void showGenderDialog() {
        final Dialog dialog = new Dialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_gender_layout, null, false);

        // A radio button is pre-checked when its label text equals the displayed gender. Stored
        // values therefore round-trip only while the labels stay the same.
        RadioButton[] items = {view.findViewById(R.id.rb_gender_male), view.findViewById(R.id.rb_gender_female), view.findViewById(R.id.rb_gender_secret)};
        String gender = binding.genderText.getText().toString();
        for (int i = 0; i < items.length; i++) {
            if (items[i].getText().toString().equals(gender))
                items[i].setChecked(true);
        }

        view.findViewById(R.id.cancel_tv).setOnClickListener(v -> {
            dialog.dismiss();
        });
        // A one-element array lets the lambda assign the value. It starts as the current gender,
        // so saving with nothing checked writes the existing value back.
        final String[] value = {gender};
        view.findViewById(R.id.save_tv).setOnClickListener(v -> {
            for (int i = 0; i < items.length; i++) {
                if (items[i].isChecked())
                    value[0] = items[i].getText().toString();
            }
            AppPrefs.getInstance().putString("gender", value[0]);
            binding.genderText.setText(value[0]);
            dialog.dismiss();
        });

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        dialog.show();
    }

    private void showNameDialog() {
        final Dialog dialog = new Dialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_name_layout, null, false);
        EditText et_name = view.findViewById(R.id.et_name);
        TextView characterStat = view.findViewById(R.id.tv_character_stat);
        String name = binding.nameText.getText().toString();
        et_name.setText(name);
        // Clamps the shown count, so a 25-character name displays "20/20".
        characterStat.setText(String.format("%1s/%2s", name.length() > maxNameLength ? maxNameLength : name.length(), maxNameLength));

        et_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Logger.logErrorMessage("beforeTextChanged", "");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Recomputes the counter on every edit, using the same clamp as the initial text.
                characterStat.setText(String.format("%1s/%2s", s.length() > maxNameLength ? maxNameLength : s.length(), maxNameLength));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        view.findViewById(R.id.cancel_tv).setOnClickListener(v -> dialog.dismiss());
        View viewById = view.findViewById(R.id.save_tv);
        // Saves the EditText contents as they are; maxNameLength only affects the counter.
        viewById.setOnClickListener(v -> {
            AppPrefs.getInstance().putString("name", et_name.getText().toString());
            binding.nameText.setText(et_name.getText().toString());
            dialog.dismiss();
        });

        et_name.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's Done action saves through the same button handler. Returning
                // false still lets the default editor handling run.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    viewById.performClick();
                }
                return false;
            }
        });

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * When already logged in, this starts a fresh ProfileActivity. Otherwise the helper is stored
     * before login begins, so its activity result can be forwarded. Its callback reloads the
     * profile and hides the reminder and arrow.
     */
    private void startLogin() {
        if (FacebookLoginHelper.isLoggedIn()) {
            start(this);
        } else {
            loginHelper = new FacebookLoginHelper();
            loginHelper.setup(this, false, () -> {
                loadProfile();
                binding.loginReminder.setVisibility(View.GONE);
                binding.profileArrow.setVisibility(View.INVISIBLE);
            });
            loginHelper.checkTokenAndLogin(this);
        }
    }

    /**
     * The picture row only shows a hint toast when logged out and does nothing when logged in. Ids
     * not listed are ignored.
     */
    private void onProfileItemClick(View view) {
        switch (view.getId()) {
            case R.id.login_reminder_rl:
                startLogin();
                break;
            case R.id.profile_picture_ll:
                if (!FacebookLoginHelper.isLoggedIn())
                    Toast.makeText(this, R.string.profile_pic_edit_tips, Toast.LENGTH_SHORT).show();
                break;
            case R.id.profile_name_ll:
                showNameDialog();
                break;
            case R.id.profile_gender_ll:
                showGenderDialog();
                break;
            case R.id.profile_birthday_ll:
                showBirthdayDialog();
                break;
            case R.id.profile_birth_time_ll:
                showBirthTimeDialog();
                break;
            case R.id.profile_birth_place_ll:
                openPlaceAutocomplete();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The event is posted before super handles the key, so it goes out before the default
            // back handling.
            postRefreshEvent();
        }

        return super.onKeyDown(keyCode, event);
    }

    private void postRefreshEvent() {
        // The event is a plain String, so subscribers must accept String and compare its contents.
        EventBus.getDefault().post("REFRESH_PROFILE");
    }
}
