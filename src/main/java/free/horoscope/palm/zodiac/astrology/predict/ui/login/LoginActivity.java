/*
 * Runs the login screen: skip and the back key both open the home screen and close this one. The
 * Facebook button logs in through a helper configured to navigate home on success, and the privacy
 * link opens a web page. Activity results are forwarded to the helper. A looping Lottie animation
 * reverses direction on each repeat and is stopped on destroy.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.login;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;
import com.facebook.AccessToken;
import com.facebook.FacebookException;

import free.horoscope.palm.zodiac.astrology.predict.base.BaseActivity;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.LottieHelper;
import free.horoscope.palm.zodiac.astrology.predict.base.common.web.WebViewActivity;
import free.horoscope.palm.zodiac.astrology.predict.databinding.LoginBinding;
import free.horoscope.palm.zodiac.astrology.predict.network.config.HoroscopeUrls;
import free.horoscope.palm.zodiac.astrology.predict.ui.home.HomeActivity;

public class LoginActivity extends BaseActivity<LoginBinding> implements AccessToken.AccessTokenRefreshCallback {
    private FacebookLoginHelper facebookHelper;
    private LottieHelper lottieController;

    @Override
    protected int getLayoutId() {
        return R.layout.app_activity_login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        binding.btnSkip.setOnClickListener(this::onStartClicked);
        binding.btnLogin.setOnClickListener(this::onFacebookClicked);
        binding.tvPrivacyPolicy.setOnClickListener(this::onTermsClicked);
    }

    @Override
    protected void initView() {
        facebookHelper = new FacebookLoginHelper();
        // Passing true makes the helper open HomeActivity and finish this screen after saving the
        // profile, so the callback has nothing left to do.
        facebookHelper.setup(activity, true, new FacebookLoginHelper.LoginCallback() {
            @Override
            public void onLoginDone() {

            }
        });
        initAnimation();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding is required, or the helper's login callbacks never run.
        facebookHelper.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Created in initView; stopping it here ends the endlessly looping animation.
        lottieController.stopAnimation();
    }

    private void onStartClicked(View view) {
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }

    private void onFacebookClicked(View view) {
        facebookHelper.loginWithPermissions(activity);
    }

    private void onTermsClicked(View view) {
        WebViewActivity.start(this, HoroscopeUrls.privacyPolicyUrl);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode==KeyEvent.KEYCODE_BACK) {
            // Back acts like skip: it goes to home and finishes instead of returning to the
            // previous screen.
            startActivity(new Intent(this, HomeActivity.class));
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void OnTokenRefreshed(AccessToken newToken) {
    }

    @Override
    public void OnTokenRefreshFailed(FacebookException exception) {
    }

    private void initAnimation() {
        lottieController = new LottieHelper(binding.lottieAnimView, null);
        lottieController.loadAnimation("lottie/",
                "lottie/animLogin.json",
                null);
        // Plays at double speed in a loop, and each repeat flips the speed's sign, so the
        // animation alternates forward and backward.
        lottieController.playAnimation(2f, true, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationRepeat(Animator animation) {
                super.onAnimationRepeat(animation);
                binding.lottieAnimView.reverseAnimationSpeed();
            }
        });
    }
}
