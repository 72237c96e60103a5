/*
 * Wraps Facebook login for a host screen. setup must run first to create the callback manager and
 * register result handling, and the host must forward onActivityResult to it. A successful login
 * triggers a Graph request for the user's profile. The profile's name, gender, birthday and
 * picture URL are saved to AppPrefs, and a zodiac sign index is derived from the birthday. It then
 * optionally opens the home screen, calls the callback and posts a refresh event. isLoggedIn
 * combines token presence with a preference flag.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;
import com.facebook.AccessToken;
import com.facebook.AccessTokenTracker;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import free.horoscope.palm.zodiac.astrology.predict.base.common.util.AppPrefs;
import free.horoscope.palm.zodiac.astrology.predict.ui.home.HomeActivity;
import free.horoscope.palm.zodiac.astrology.predict.ui.main.observer.InfoObservable;
import free.horoscope.palm.zodiac.astrology.predict.ui.select.custom.ZodiacUtils;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

public class FacebookLoginHelper {

    private CallbackManager callbackManager;
    private Context context;
    private LoginCallback callback;
    private AccessTokenTracker tokenTracker;
    private LoginManager loginManager;
    /**
     * Set by setup and unboxed in finishLogin to decide whether to open the home screen.
     */
    private Boolean navigateToHome;

    public void setup(Context context, boolean navigateToHome, LoginCallback callback) {
        this.callback = callback;
        this.context = context;
        this.navigateToHome = navigateToHome;
        // Must exist before any login starts, since onActivityResult forwards into it.
        callbackManager = CallbackManager.Factory.create();
        loginManager = LoginManager.getInstance();
        loginManager.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                handleLoginResult(loginResult);
            }

            public void handleLoginResult(LoginResult loginResult) {
                Toast.makeText(context, "Login succeed", Toast.LENGTH_SHORT).show();
                // Uses the SDK's current token, which a successful login sets, rather than reading
                // it from loginResult.
                fetchProfile(context, AccessToken.getCurrentAccessToken());
            }

            @Override
            public void onCancel() {
                Toast.makeText(context, "Login Canceled", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(FacebookException error) {
                Toast.makeText(context, R.string.login_failed_tips,
                        Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void checkTokenAndLogin(Activity activity) {
        // The activity argument is not used; login uses the context given to setup.
        refreshOrLogin();
    }

    public void loginWithPermissions(Context context) {
        // Login starts only for an Activity context; any other context does nothing.
        if (context instanceof Activity) {
            loginManager.logInWithReadPermissions((Activity) context,
                    Arrays.asList("public_profile", "user_birthday"));
        }
    }

    public static boolean isLoggedIn() {
        // True only when a token exists and the KEY_SIGN_WITH_FACEBOOK flag, which defaults to
        // true, reads false. fetchProfile calls resetFlag on that key once a profile arrives.
        boolean login = AccessToken.getCurrentAccessToken() != null;
        boolean notSigned = !AppPrefs.getInstance().getFlagDefaultTrue("KEY_SIGN_WITH_FACEBOOK");
        return login && notSigned;
    }

    private void refreshOrLogin() {
        // With a token, a tracker is created and a refresh started. The tracker stops itself on
        // the first token change and then starts a permission login. Without a token, login starts
        // at once.
        if (AccessToken.getCurrentAccessToken() != null) {
            tokenTracker = new AccessTokenTracker() {
                @Override
                protected void onCurrentAccessTokenChanged(AccessToken oldAccessToken, AccessToken currentAccessToken) {
                    // Stop tracking after the first change
                    tokenTracker.stopTracking();

                    if (currentAccessToken == null) {
                        loginWithPermissions(context);
                    } else {
                        loginWithPermissions(context);
                    }
                }
            };
            AccessToken.refreshCurrentAccessTokenAsync();
        } else {
            loginWithPermissions(context);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Without this forwarding from the host activity, the callback registered in setup never
        // runs.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    private void fetchProfile(Context context, AccessToken currentAccessToken) {
        Bundle parameters = new Bundle();
        // Requests a 608x608 picture plus birthday; birthday requires the user_birthday permission
        // asked for at login.
        parameters.putString("fields", "id,name,gender,picture.width(608).height(608),birthday");

        GraphRequest request = GraphRequest.newMeRequest(
                currentAccessToken,
                (object, response) -> {
                    // A null object means the request returned no profile: nothing is saved, and
                    // neither the callback nor the event fires.
                    if (object != null) {
                        AppPrefs.getInstance().resetFlag("KEY_SIGN_WITH_FACEBOOK");
                        String name = object.optString("name");
                        String gender = object.optString("gender");
                        String birthday = object.optString("birthday");
                        String picture;
                        try {
                            // The URL is nested under picture.data; if any part is missing, null
                            // is stored.
                            picture = object.getJSONObject("picture")
                                    .getJSONObject("data").getString("url");
                        } catch (JSONException e) {
                            e.printStackTrace();
                            picture = null;
                        }

                        AppPrefs.getInstance().putString("name", name);
                        AppPrefs.getInstance().putString("gender", capitalize(gender));
                        // Facebook gives MM/dd/yyyy; the profile shows and reads yyyy-MM-dd.
                        String[] mdy = birthday.split("/");
                        // For example, 07/21/1990 becomes 1990-07-21. A value without exactly
                        // three parts, such as an absent birthday, is stored unchanged.
                        AppPrefs.getInstance().putString("birthday", mdy.length == 3 ? mdy[2] + "-" + mdy[0] + "-" + mdy[1] : birthday);
                        AppPrefs.getInstance().putString("picture", picture);

                        // The sign is computed from the raw Facebook birthday, not the reformatted
                        // one.
                        finishLogin(context, birthday);
                        if (this.callback != null) {
                            this.callback.onLoginDone();
                        }
                        EventBus.getDefault().post("REFRESH_PROFILE");
                    }
                });
        request.setParameters(parameters);
        request.executeAsync();
    }

    /**
     * Upper-cases the first character, so "male" becomes "Male". On null or empty input the
     * exception is caught and the input is returned.
     */
    public static String capitalize(String s) {
        try {
            StringBuilder sb = new StringBuilder(s);
            sb.setCharAt(0, Character.toUpperCase(sb.charAt(0)));
            return sb.toString();
        } catch (Throwable e) {
            return s;
        }
    }

    private void finishLogin(Context context, String birthday) {
        int signIndex = ZodiacUtils.getSignIndexFromDate(birthday);
        AppPrefs.getInstance().putInt("KEY_SELECTED_SIGN", signIndex);

        if (navigateToHome) {
            Intent intent = new Intent(context, HomeActivity.class);
            // Observers are notified before home starts, and the calling activity is finished so
            // back does not return to it.
            InfoObservable.getInstance().notifyObservers();
            context.startActivity(intent);
            if (context instanceof Activity) {
                ((Activity) context).finish();
            }
        }
    }

    public interface LoginCallback {
        void onLoginDone();
    }
}
