package com.valmerix.signin_signup.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.widget.EditText;

import com.facebook.internal.FacebookInitProvider;
import com.valmerix.R;
import com.valmerix.activity.OTPInputActivity;
import com.valmerix.activity.SplashScreenActivity;
import com.valmerix.datamodels.UserProfile;
import com.valmerix.home.HomeActivity;
import com.valmerix.start.UserRun;
import com.valmerix.util.UserCacheManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Sign in: a signed-out learner goes Splash -> Slider -> login (email, or phone and code) and lands on Home, signed in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LoginTest {

    /** The login screen of a signed-out learner, reached from the start as on a device. */
    private Activity login;

    @Before
    public void toTheLoginScreen() throws Exception {
        UserRun.backend();
        UserRun.online();
        // As on a device, where the SDK's merged-in provider starts it with the process.
        Robolectric.setupContentProvider(FacebookInitProvider.class, "com.valmerix.FacebookInitProvider");
        Activity slider = UserRun.next(Robolectric.buildActivity(SplashScreenActivity.class).setup().get());
        UserRun.tap(slider, R.id.tvLogin);
        login = UserRun.next(slider);
    }

    @Test
    public void loginCachesTheUserAndOpensHome() throws Exception {
        ((EditText) login.findViewById(R.id.etEmail)).setText("asha@example.com");
        ((EditText) login.findViewById(R.id.etPassword)).setText("secret12");
        UserRun.tap(login, R.id.btnLogin);

        assertEquals(HomeActivity.class, UserRun.next(login).getClass());
        assertSignedIn();
    }

    @Test
    public void phoneAndCodeSignInOpensHome() throws Exception {
        UserRun.tap(login, R.id.tvLoginWithOTP);
        Activity phone = UserRun.next(login);
        ((EditText) phone.findViewById(R.id.etPhoneNumber)).setText("9800000001");
        UserRun.screen(phone, "phone");
        UserRun.tap(phone, R.id.btnSend);
        Activity otp = UserRun.next(phone);
        assertEquals(OTPInputActivity.class, otp.getClass());
        ((EditText) otp.findViewById(R.id.et1)).setText("123456");
        UserRun.tap(otp, R.id.tvContinue);

        Activity home = UserRun.next(otp);
        UserRun.screen(home, "phone-home");
        assertEquals(HomeActivity.class, home.getClass());
        assertSignedIn();
    }

    private void assertSignedIn() {
        UserProfile cached = new UserCacheManager(login).getUserData();
        assertNotNull("the signed-in user is cached", cached);
        assertEquals("token-1001", cached.getToken());
    }
}
