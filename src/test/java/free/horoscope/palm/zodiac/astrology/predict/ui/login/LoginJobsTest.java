/*
 * One Robolectric test builds LoginActivity directly, stubs the Facebook login result and the
 * Graph "me" reply, taps the button and waits for the screen to finish. It then checks that home
 * was started and that the profile was written to AppPrefs. The finally block clears the static
 * Graph reply and the current token, so later tests do not inherit them.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.login;

import android.content.Intent;
import android.view.View;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;
import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import free.horoscope.palm.zodiac.astrology.predict.TestApp;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.AppPrefs;
import free.horoscope.palm.zodiac.astrology.predict.ui.home.HomeActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The login screen (nothing in the app starts it; its manifest entry does): Facebook login fills the profile and opens home. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    @Test
    public void facebookButtonStoresTheProfileAndOpensHome() throws Exception {
        // Brings up TestApp's server before the activity is created.
        TestApp.server();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)).setup().get();
        View button = login.findViewById(R.id.btn_login);
        assertTrue("the Facebook button lies on the screen", TestApp.onScreen(button));
        assertTrue(TestApp.visibleTexts(button).contains("Log in with Facebook"));

        // The login started by the next button click takes this stubbed result.
        LoginManager.setNextLoginResult(new AccessToken("token", "7"));
        // The reply gives name, gender and birthday, the last one as month/day/year.
        GraphRequest.setMe(new JSONObject("{\"name\":\"Bo Kim\",\"gender\":\"male\",\"birthday\":\"08/01/1991\"}"));
        try {
            button.performClick();
            TestApp.waitFor(login::isFinishing, 5000);
        } finally {
            GraphRequest.setMe(null);
            AccessToken.setCurrentAccessToken(null);
        }
        assertEquals(HomeActivity.class.getName(), TestApp.started(login, HomeActivity.class).getComponent().getClassName());
        assertEquals("Bo Kim", AppPrefs.getInstance().getString("name", ""));
        // The month-first "08/01/1991" is stored as "1991-08-01".
        assertEquals("1991-08-01", AppPrefs.getInstance().getString("birthday", ""));
        // The sign index is stored along with the profile; for this birthday it is 4.
        assertEquals(4, AppPrefs.getInstance().getInt("KEY_SELECTED_SIGN", -1));
    }
}
