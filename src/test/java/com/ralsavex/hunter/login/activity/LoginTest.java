/*
 * Robolectric tests of LoginActivity against a local StandInServer. Before each test, the router
 * and login boots receive the server's config and the page is opened. The setup then waits for the
 * init-config request and clears the request log, so the tests see only the page's own requests.
 * Server answers arrive off the main thread, so the helpers alternate real sleeps with idling the
 * main looper. After each test the server stops and the session is signed out, so UserLoginInfo
 * does not carry a login into the next test.
 */
package com.ralsavex.hunter.login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.ralsavex.zennolio.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import com.ralsavex.zennolio.ZZApplication;


import app.boot3.ModuleConfig;
import app.login.boot.LoginBoot;
import com.google.gson.JsonObject;
import com.ralsavex.hunter.login.vo.CheckUserPunishBtnVo;
import com.ralsavex.hunter.login.vo.CheckUserPunishVo;
import com.ralsavex.hunter.login.vo.UserLoginInfo;
import testsupport.Session;
import app.res3.ViewIds;
import app.route.launch.ZZRouterInitializer;
import standin.server.StandInServer;
import testsupport.StandInHost;

/**
 * The login page (route "login"): the phone number is checked, the agreement must be ticked,
 * the SMS code is asked for; the code the server sent signs in (LoginCallback, ConfigDispatcher,
 * LoginAccountCallback, registerAccount, LoginSuccessCallback store the account), a wrong one is refused.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ZZApplication.class)
public class LoginTest {

    private final StandInServer server = new StandInServer();
    private FragmentActivity activity;

    @Before
    public void openLoginPage() throws Exception {
        ModuleConfig config = StandInHost.start(server);
        new ZZRouterInitializer().execute2(config);
        new LoginBoot().execute2(config);
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The login boot asks for the app's init config; the page's own requests come after it.
        awaitRequest("/zz/v2/zzlogic/getappinitconfig");
        // After this clear, log.get(0) is the page's first request and an empty log means the page
        // sent nothing.
        server.api().log.clear();
    }

    @After
    public void stopServer() {
        StandInHost.stop(server);
        Session.signOut();
    }

    /**
     * Polls up to 60 times at 50 ms until a logged request ends with path. It then gives 10 more
     * rounds of 30 ms plus an idle so the posted response callbacks run. If the request never
     * shows up, it returns quietly and the caller's assertions fail instead.
     */
    private void awaitRequest(String path) throws InterruptedException {
        for (int i = 0; i < 60 && server.api().log.stream().noneMatch(r -> r.endsWith(path)); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        for (int i = 0; i < 10; i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * The same et_captcha field takes the SMS code, and in password mode it takes the password.
     */
    private void logIn(String code) throws InterruptedException {
        ((EditText) activity.findViewById(R.id.et_captcha)).setText(code);
        tap(R.id.bt_login);
        awaitRequest("/zz/transfer/loginBySms");
    }

    private void askForCode(String phone) throws InterruptedException {
        ((EditText) activity.findViewById(R.id.et_mobile)).setText(phone);
        tap(R.id.tv_send_captcha);
        // The wait ends as soon as any request is logged. When the page sends nothing, it runs the
        // full 40 rounds, so the empty-log checks come about 2 s after the tap.
        for (int i = 0; i < 40 && server.api().log.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theCodeSentToThePhoneSignsInAndTheAccountIsStored() throws Exception {
        // The agreement is ticked first. Without it, the page shows a privacy dialog instead of
        // asking for a code.
        tap(ViewIds.ib_read_tip_select);
        askForCode("13812345678");
        assertTrue(server.api().log.get(0), server.api().log.get(0).endsWith("/zz/transfer/getvalidationcode"));
        awaitRequest("/zz/transfer/getvalidationcode");

        // smsCode returns the code the server issued for this number.
        logIn(server.api().smsCode("13812345678"));
        // The test waits for registerV2, the last request of the sign-in chain, before reading the
        // stored account.
        awaitRequest("/bellania/hero_user/registerV2");

        JsonObject account = server.api().account("13812345678");
        assertEquals(account.get("ppu").getAsString(), UserLoginInfo.getInstance().getPpu());
        assertEquals(account.get("uid").getAsString(), UserLoginInfo.getInstance().getUid());
        assertTrue(UserLoginInfo.getInstance().isAuthorized());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aWrongCodeIsRefusedAndNobodySignsIn() throws Exception {
        tap(ViewIds.ib_read_tip_select);
        askForCode("13812345678");
        awaitRequest("/zz/transfer/getvalidationcode");
        String sent = server.api().smsCode("13812345678");

        // Picks a code that is sure to differ from the one sent: 000001 when the server sent
        // 000000, otherwise 000000.
        logIn(sent.equals("000000") ? "000001" : "000000");

        assertTrue(server.api().log.stream().noneMatch(r -> r.endsWith("/bellania/hero_user/registerV2")));
        assertEquals("", UserLoginInfo.getInstance().getPpu());
        assertTrue(!UserLoginInfo.getInstance().isAuthorized());
        assertTrue(!activity.isFinishing());
        // The toast's texts come back as a list, whose toString adds the brackets.
        assertEquals("[验证码错误]", testsupport.StandInNetwork.Companion.texts(
                org.robolectric.shadows.ShadowToast.getLatestToast().getView()).toString());
    }

    @Test
    public void theFormShowsInTheWindow() {
        android.util.DisplayMetrics screen = activity.getResources().getDisplayMetrics();
        android.view.View decor = activity.getWindow().getDecorView();
        // The decor view is measured and laid out at exactly the screen size, because the checks
        // below need real positions and heights.
        decor.measure(android.view.View.MeasureSpec.makeMeasureSpec(screen.widthPixels, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(screen.heightPixels, android.view.View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, screen.widthPixels, screen.heightPixels);

        for (int id : new int[]{R.id.et_mobile, R.id.tv_send_captcha, R.id.et_captcha, R.id.bt_login, ViewIds.ib_read_tip_select}) {
            android.view.View view = activity.findViewById(id);
            int[] at = new int[2];
            view.getLocationInWindow(at);
            String where = activity.getResources().getResourceEntryName(id) + " at y=" + at[1] + " height " + view.getHeight();
            // Each control must have a height and end within the screen's height. The message
            // names the resource and its position so a failure shows which control is off.
            assertTrue(where, view.getHeight() > 0 && at[1] + view.getHeight() <= screen.heightPixels);
        }
    }

    /** Password login asks for the server's public key; the first commit's code ends there (showLoginDialog looks up the top page only). */
    @Test
    public void passwordLoginAsksForThePublicKey() throws Exception {
        tap(ViewIds.ib_read_tip_select);
        // Switches to password mode, so the code field now takes a password.
        tap(R.id.tv_switch_login_type);
        ((EditText) activity.findViewById(R.id.et_mobile)).setText("13812345678");
        ((EditText) activity.findViewById(R.id.et_captcha)).setText("abcD1234");

        tap(R.id.bt_login);
        awaitRequest("/open/getpublickey");

        // Log entries hold host and path, so the check names the service host as well.
        assertTrue(server.api().log.toString(), server.api().log.contains("api.service.example/open/getpublickey"));
        assertTrue(!UserLoginInfo.getInstance().isAuthorized());
        assertTrue(!activity.isFinishing());
    }

    /** A finger at the middle of the view {@code id}, on the window laid out at the screen's size. */
    private void tap(int id) {
        android.util.DisplayMetrics screen = activity.getResources().getDisplayMetrics();
        android.view.View window = activity.getWindow().getDecorView();
        // The window is laid out again before every tap, so the tap uses the current view
        // positions.
        window.measure(android.view.View.MeasureSpec.makeMeasureSpec(screen.widthPixels, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(screen.heightPixels, android.view.View.MeasureSpec.EXACTLY));
        window.layout(0, 0, screen.widthPixels, screen.heightPixels);
        testsupport.StandInNetwork.Companion.tap(window, activity.findViewById(id));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** In password mode the eye beside the password, pressed where a finger reaches it, shows the password typed. */
    @Test
    public void theEyeShowsThePasswordTyped() {
        tap(R.id.tv_switch_login_type);
        EditText password = activity.findViewById(R.id.et_captcha);
        password.setText("abcD1234");
        // The password starts out masked by a transformation method.
        assertTrue(password.getTransformationMethod() != null);

        tap(R.id.iv_hide_password);

        // A null transformation method means the typed password shows as plain text.
        assertEquals(null, password.getTransformationMethod());
        assertTrue(activity.findViewById(R.id.iv_show_password).isShown());
    }

    @Test
    public void aShortNumberSendsNothing() throws Exception {
        tap(ViewIds.ib_read_tip_select);

        // Six digits is too short for a phone number, so no code is requested.
        askForCode("138123");

        assertTrue(server.api().log.isEmpty());
    }

    @Test
    public void withoutTheAgreementNoCodeIsAskedFor() throws Exception {
        askForCode("13812345678");

        assertTrue(server.api().log.isEmpty());
        // The dialog is looked up by the tag hunterPrivacyDialog.
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("hunterPrivacyDialog") != null);
    }

    @Test
    public void aLoginGatedPageOpensLoginAndClosesWhenLoginIsLeft() {
        android.content.Intent gatedIntent = new android.content.Intent(activity,
                com.ralsavex.zennolio.business.publish.quotation.QuotationListActivity.class);
        // No one is signed in, so building this page starts LoginActivity, which the next line
        // picks up.
        FragmentActivity gated = Robolectric.buildActivity(
                com.ralsavex.zennolio.business.publish.quotation.QuotationListActivity.class, gatedIntent).setup().get();

        android.content.Intent login = shadowOf(gated).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        // The login page is left without signing in, and the gated page must then finish too.
        Robolectric.buildActivity(LoginActivity.class, login).setup().get().finish();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(gated.isFinishing());
    }

    @Test
    public void aPunishInfoWithAButtonSerializes() throws Exception {
        CheckUserPunishVo punish = new CheckUserPunishVo();
        CheckUserPunishBtnVo button = new CheckUserPunishBtnVo();
        button.setButtonDesc("返回");
        punish.setRetButtons(new java.util.ArrayList<>(java.util.Collections.singletonList(button)));
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        // The object is written and read back with Java serialization. writeObject throws
        // NotSerializableException if anything it reaches, including the button list's elements,
        // is not Serializable.
        new java.io.ObjectOutputStream(bytes).writeObject(punish);
        CheckUserPunishVo read = (CheckUserPunishVo) new java.io.ObjectInputStream(
                new java.io.ByteArrayInputStream(bytes.toByteArray())).readObject();
        assertEquals("返回", read.getRetButtons().get(0).getButtonDesc());
    }
}
