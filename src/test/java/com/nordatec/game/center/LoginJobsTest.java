package com.nordatec.game.center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.magic.winner.ayx.R;
import com.nordatec.game.center.activity.BottomActivity;
import com.nordatec.game.center.activity.TopActivity;
import com.nordatec.game.center.bus.ActivityUtils;
import com.nordatec.game.center.bus.LoginHelper;
import com.nordatec.game.center.pge.PageCcActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import app.analytics.AppPrefs;
import app.binding.RegisterLoginBinding;
import app.core.AppCore;
import app.model.GameData;
import app.model.Request;
import app.util.ShadowNetworkClient;

/** Login and account jobs: the login page of MainActivity and the TopActivity account screens. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowNetworkClient.class, instrumentedPackages = "app.util.NetworkClient")
public class LoginJobsTest {
    /** The server's success reply in the shape the parsers read (every key is a hidden string, "" here). */
    static final String OK = "{\"\":\"\"}";

    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void setUp() {
        LoginHelper.InstanceHolder.instance = new LoginHelper();
        ShadowNetworkClient.reset();
    }

    @After
    public void tearDown() {
        GoogleSignIn.setSignedInAccountForTest(null);
        for (ActivityController<?> c : started) {
            c.pause().stop().destroy();
        }
    }

    /** The guest login request fails here and the login page stays; with the server's OK the user goes to the cover lobby. */
    @Test
    public void guestLogin() throws Exception {
        MainActivity main = loginPage();
        int toasts = ShadowToast.shownToastCount();
        main.loginBinding.guest.performClick();
        assertEquals(View.VISIBLE, main.loginBinding.loading.getVisibility());
        Screens.waitFor(() -> main.loginBinding.loading.getVisibility() == View.GONE);
        assertTrue(sent("\"loginType\":4"));
        assertEquals(View.GONE, main.loginBinding.loading.getVisibility());
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertNull(Screens.nextStarted());

        ShadowNetworkClient.reply = OK;
        main.loginBinding.guest.performClick();
        Screens.waitFor(main::isFinishing);
        assertEquals(PageCcActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    /** The login's reply opens the lobby when its wallet value is the literal, the cover lobby otherwise. */
    @Test
    public void loginReplyChoosesLobbyOrCover() throws Exception {
        MainActivity lobby = loginPage();
        LoginHelper.getListener(LoginHelper.getInstance()).onSuccess(loginReply(""));
        assertNotNull(lobby.mainBinding);
        assertNull(Screens.nextStarted());

        MainActivity cover = loginPage();
        LoginHelper.getListener(LoginHelper.getInstance()).onSuccess(loginReply("other"));
        assertNull(cover.mainBinding);
        assertEquals(PageCcActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
    }

    /** The user data of a login reply as LoginResponse builds it, with this wallet value, kept by AppCore as the login request keeps it. */
    private static GameData loginReply(String wallet) {
        GameData data = new GameData();
        Request request = new Request();
        request.withQuery(wallet);
        data.setWallet(request);
        AppCore.getInstance().setLoginData(data);
        return data;
    }

    /** The Google button opens sign-in for result 1001; the stand-in signs nobody in, so a crash report and an empty Google login go out, fail, and the login page stays. */
    @Test
    public void googleButton() throws Exception {
        MainActivity main = loginPage();
        main.loginBinding.google.performClick();
        ShadowActivity.IntentForResult signIn = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(1001, signIn.requestCode);
        int sent = ShadowNetworkClient.bodies.size();
        shadowOf(main).receiveResult(signIn.intent, Activity.RESULT_CANCELED, null);
        Screens.waitFor(() -> ShadowNetworkClient.bodies.size() >= sent + 2 && main.loginBinding.loading.getVisibility() == View.GONE);
        assertEquals(sent + 2, ShadowNetworkClient.bodies.size());
        assertTrue(sent("\"loginType\":3,\"googleOpenId\":\"\""));
        assertEquals(View.GONE, main.loginBinding.loading.getVisibility());
        assertFalse(main.isFinishing());
    }

    /** Last login was Google and an account is signed in: sign-in starts by itself and the login request carries the account. */
    @Test
    public void googleSilentRelogin() throws Exception {
        GoogleSignIn.setSignedInAccountForTest(new GoogleSignInAccount("g-42", "a@b.c"));
        AppPrefs.setTipCount(RuntimeEnvironment.getApplication(), 3);
        MainActivity main = loginPage();
        ShadowActivity.IntentForResult signIn = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(1001, signIn.requestCode);
        shadowOf(main).receiveResult(signIn.intent, Activity.RESULT_OK, new Intent());
        Screens.waitFor(() -> sent("\"googleOpenId\":\"g-42\"") && main.loginBinding.loading.getVisibility() == View.GONE);
        assertTrue(sent("\"email\":\"a@b.c\""));
        assertTrue(sent("\"googleOpenId\":\"g-42\""));
        assertEquals(View.GONE, main.loginBinding.loading.getVisibility());
    }

    /** The Facebook button only shows a tip; a Facebook login (stand-in) sends the user id and, with OK, leads to the cover lobby. */
    @Test
    public void facebook() throws Exception {
        MainActivity main = loginPage();
        int sent = ShadowNetworkClient.bodies.size();
        main.loginBinding.facebook.performClick();
        Screens.idle(200);
        assertEquals(sent, ShadowNetworkClient.bodies.size());
        ShadowNetworkClient.reply = OK;
        LoginManager.signInForTest("fb-7");
        Screens.waitFor(main::isFinishing);
        assertTrue(sent("\"loginType\":2"));
        assertTrue(sent("\"facebookOpenId\":\"fb-7\""));
        assertEquals(PageCcActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    /** The login button opens register; the register request fails here; with OK the phone login with the new account follows. */
    @Test
    public void register() throws Exception {
        MainActivity main = loginPage();
        main.loginBinding.loginBtn.performClick();
        TopActivity top = start(TopActivity.class, Screens.nextStarted());
        RegisterLoginBinding form = fill(LoginHelper.getInstance().loginViews);
        request(form.registerConfirmBtn, form.loading);
        assertTrue(sent("\"code\":\"1234\""));
        assertFalse(top.isFinishing());

        ShadowNetworkClient.reply = OK;
        form.registerConfirmBtn.performClick();
        Screens.waitFor(() -> sent("\"phoneNum\":\"9876543210\",\"code\":\"\",\"password\":\"secret1\""));
        assertTrue(sent("\"phoneNum\":\"9876543210\",\"code\":\"\",\"password\":\"secret1\""));
    }

    /** Send code: the request fails here; with OK the 30 s countdown shows and a second tap sends nothing. */
    @Test
    public void sendCode() throws Exception {
        start(TopActivity.class, topIntent(ActivityUtils.TopActivityType.REGISTER.value));
        RegisterLoginBinding form = LoginHelper.getInstance().loginViews;
        form.registerPhoneNumberInput.setText("9876543210");
        form.registerOtpCodeBtn.performClick();
        assertEquals(View.VISIBLE, form.loading.getVisibility());
        Screens.waitFor(() -> form.loading.getVisibility() == View.GONE);
        assertTrue(sent("\"messageType\":1"));
        assertEquals(View.GONE, form.loading.getVisibility());

        ShadowNetworkClient.reply = OK;
        form.registerOtpCodeBtn.performClick();
        Screens.waitFor(() -> "30".equals(form.registerOtpTimeout.getText().toString()));
        assertEquals("30", form.registerOtpTimeout.getText().toString());
        int sent = ShadowNetworkClient.bodies.size();
        form.registerOtpCodeBtn.performClick();
        Screens.idle(200);
        assertEquals(sent, ShadowNetworkClient.bodies.size());
    }

    /** Forgot password sends a type-3 code and the reset request; it fails here (no crash); with OK the screen closes. */
    @Test
    public void resetPassword() throws Exception {
        MainActivity main = loginPage();
        main.loginBinding.forgetPsd.performClick();
        TopActivity top = start(TopActivity.class, Screens.nextStarted());
        RegisterLoginBinding form = fill(LoginHelper.getInstance().loginViews);
        request(form.registerOtpCodeBtn, form.loading);
        assertTrue(sent("\"messageType\":3"));
        request(form.registerConfirmBtn, form.loading);
        assertFalse(top.isFinishing());

        ShadowNetworkClient.reply = OK;
        form.registerConfirmBtn.performClick();
        Screens.waitFor(top::isFinishing);
        assertTrue(top.isFinishing());
    }

    /** Bind phone from the lobby button; the bind request fails here; with OK the screen closes. */
    @Test
    public void bindPhone() throws Exception {
        MainActivity main = lobby();
        main.mainBinding.mainBinding.topRightBindingPhoneImage.performClick();
        TopActivity top = start(TopActivity.class, Screens.nextStarted());
        assertEquals(ActivityUtils.TopActivityType.BIND_PHONE.value, top.activityType);
        RegisterLoginBinding form = fill(LoginHelper.getInstance().loginViews);
        form.registerConfirmBtn.performClick();
        Screens.waitFor(() -> sent("\"code\":\"1234\",\"password\":\"secret1\""));
        Screens.idle(200); // the failed reply shows nothing
        assertTrue(sent("\"code\":\"1234\",\"password\":\"secret1\""));
        assertFalse(top.isFinishing());

        ShadowNetworkClient.reply = OK;
        form.registerConfirmBtn.performClick();
        Screens.waitFor(top::isFinishing);
        assertTrue(top.isFinishing());
    }

    /** Phone login from the register screen's link shows one login page; it fails here; with OK the user goes to the cover and both screens close. */
    @Test
    public void phoneLogin() throws Exception {
        MainActivity main = loginPage();
        main.loginBinding.loginBtn.performClick();
        TopActivity register = start(TopActivity.class, Screens.nextStarted());
        LoginHelper.getInstance().loginViews.registerGoLoginBtn.performClick();
        TopActivity top = start(TopActivity.class, Screens.nextStarted());
        assertEquals(ActivityUtils.TopActivityType.PHONE_LOGIN.value, top.activityType);
        assertEquals(1, top.contentLayout.getChildCount());
        View page = top.contentLayout.getChildAt(top.contentLayout.getChildCount() - 1);
        ((TextView) page.findViewById(R.id.register_phone_number_input)).setText("9876543210");
        ((TextView) page.findViewById(R.id.register_psd_first_input)).setText("secret1");
        request(page.findViewById(R.id.register_confirm_btn), page.findViewById(R.id.loading));
        assertTrue(sent("\"phoneNum\":\"9876543210\",\"code\":\"\",\"password\":\"secret1\""));
        assertFalse(top.isFinishing());

        ShadowNetworkClient.reply = OK;
        page.findViewById(R.id.register_confirm_btn).performClick();
        Screens.waitFor(() -> top.isFinishing() && register.isFinishing() && main.isFinishing());
        assertTrue(top.isFinishing());
        assertTrue(register.isFinishing());
        assertTrue(main.isFinishing());
    }

    /** Customer service opens contact-us; the eye on the phone-login page shows (144) and hides (129) the password. */
    @Test
    public void loginPageHelpers() throws Exception {
        MainActivity main = loginPage();
        main.loginBinding.customer.performClick();
        Intent contact = Screens.nextStarted();
        assertEquals(BottomActivity.class.getName(), contact.getComponent().getClassName());
        assertEquals(ActivityUtils.BottomActivityType.CONTACT_US.value, contact.getIntExtra(BottomActivity.EXTRA_ACTIVITY_TYPE, 0));

        TopActivity top = start(TopActivity.class, topIntent(ActivityUtils.TopActivityType.PHONE_LOGIN.value));
        View page = top.contentLayout.getChildAt(top.contentLayout.getChildCount() - 1);
        TextView password = page.findViewById(R.id.register_psd_first_input);
        page.findViewById(R.id.register_psd_first_show).performClick();
        assertEquals(144, password.getInputType());
        page.findViewById(R.id.register_psd_first_show).performClick();
        assertEquals(129, password.getInputType());
    }

    /** Settings exit in the lobby clears the login type, posts IntBox 200 and the lobby turns back into the login page. */
    @Test
    public void settingsExit() throws Exception {
        MainActivity main = lobby();
        assertNull(main.loginBinding);
        main.mainBinding.mainBinding.topRightSettingImage.performClick();
        TopActivity settings = start(TopActivity.class, Screens.nextStarted());
        settings.findViewById(R.id.setting_exit_login_btn).performClick();
        Screens.waitFor(() -> main.loginBinding != null);
        assertTrue(settings.isFinishing());
        assertNotNull(main.loginBinding);
        assertSame(main.loginBinding.getRoot(), ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0));
    }

    /** A missing phone or a password under 6 characters is refused before any request. */
    @Test
    public void formRulesSendNothing() throws Exception {
        start(TopActivity.class, topIntent(ActivityUtils.TopActivityType.REGISTER.value));
        RegisterLoginBinding form = LoginHelper.getInstance().loginViews;
        int sent = ShadowNetworkClient.bodies.size();
        form.registerOtpCodeBtn.performClick();
        fill(form).registerPsdFirstInput.setText("12345");
        form.registerConfirmBtn.performClick();
        TopActivity top = start(TopActivity.class, topIntent(ActivityUtils.TopActivityType.PHONE_LOGIN.value));
        View page = top.contentLayout.getChildAt(top.contentLayout.getChildCount() - 1);
        ((TextView) page.findViewById(R.id.register_phone_number_input)).setText("9876543210");
        ((TextView) page.findViewById(R.id.register_psd_first_input)).setText("12345");
        page.findViewById(R.id.register_confirm_btn).performClick();
        Screens.idle(200);
        assertEquals(sent, ShadowNetworkClient.bodies.size());
        assertEquals(3, ShadowToast.shownToastCount());
    }

    private static RegisterLoginBinding fill(RegisterLoginBinding form) {
        form.registerPhoneNumberInput.setText("9876543210");
        form.registerOtpCodeInput.setText("1234");
        form.registerPsdFirstInput.setText("secret1");
        return form;
    }

    /** The lobby, reached through a deep link. */
    private MainActivity lobby() throws Exception {
        MainActivity main = start(MainActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("game://open/home")));
        Screens.dropStarted(); // the deep link also opens add-cash
        assertNotNull(main.mainBinding);
        return main;
    }

    /** Whether a request body sent through NetworkClient holds this part. */
    private static boolean sent(String part) {
        return ShadowNetworkClient.bodies.stream().anyMatch(body -> body.contains(part));
    }

    private static Intent topIntent(int type) {
        return new Intent(RuntimeEnvironment.getApplication(), TopActivity.class).putExtra(TopActivity.EXTRA_ACTIVITY_TYPE, type);
    }

    private MainActivity loginPage() throws Exception {
        MainActivity main = start(MainActivity.class, null);
        Screens.waitFor(() -> main.loginBinding != null);
        assertNotNull(main.loginBinding);
        return main;
    }

    private <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        started.add(c);
        return c.get();
    }

    /** Clicks and waits until the request the click sends has been answered (its spinner has gone). */
    private static void request(View button, View loading) throws InterruptedException {
        int sent = ShadowNetworkClient.bodies.size();
        button.performClick();
        Screens.waitFor(() -> ShadowNetworkClient.bodies.size() > sent && loading.getVisibility() == View.GONE);
    }
}
