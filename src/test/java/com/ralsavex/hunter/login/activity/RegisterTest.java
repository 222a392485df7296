package com.ralsavex.hunter.login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.robolectric.shadows.ShadowToast;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import com.ralsavex.zennolio.ZZApplication;

import app.boot3.ModuleConfig;
import app.res3.ViewIds;
import app.route.launch.ZZRouterInitializer;
import standin.server.StandInServer;
import testsupport.Session;
import testsupport.StandInHost;
import testsupport.StandInNetwork;

/**
 * The account pages around login: the register page asks the server for an SMS code for a
 * valid number only and registers the number with it; the forgotten-password page asks a code for the number and takes code and new
 * password once the code's id came back; the set-password page sends the password typed twice alike;
 * the change-phone page needs a login first, sends a code to the new number and has the server check
 * it before the re-verification dialog.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ZZApplication.class)
public class RegisterTest {

    private final StandInServer server = new StandInServer();

    @Before
    public void boot() throws Exception {
        ModuleConfig config = StandInHost.start(server);
        new ZZRouterInitializer().execute2(config);
    }

    @After
    public void stopServer() {
        StandInHost.stop(server);
        Session.signOut();
    }

    /** The requests of the pages (the web container's boot fetches its offline config beside them). */
    private java.util.List<String> apiRequests() {
        java.util.List<String> out = new java.util.ArrayList<>();
        for (String request : server.api().log) {
            if (!request.startsWith("h5offline.example/")) out.add(request);
        }
        return out;
    }

    /** A finger at the centre of the view {@code id} of the page, through its window. */
    private static void tap(FragmentActivity page, int id) {
        tap(page.getWindow(), page.findViewById(id));
    }

    /** A finger at the centre of {@code view}, through {@code window} laid out on the screen, and what it starts run. */
    private static void tap(android.view.Window window, android.view.View view) {
        StandInNetwork.Companion.tap(window, view);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private FragmentActivity askForCode(String phone) throws InterruptedException {
        FragmentActivity page = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) page.findViewById(ViewIds.et_mobile)).setText(phone);
        tap(page, ViewIds.tv_send_captcha);
        for (int i = 0; i < 40 && apiRequests().isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        return page;
    }

    @Test
    public void aValidNumberWithTheCodeSentToItRegistersAnAccountOnce() throws Exception {
        FragmentActivity page = askForCode("13812345678");
        awaitRequest("/open/getCaptcha");

        assertEquals(java.util.List.of("api.service.example/open/getCaptcha"), apiRequests());
        assertEquals("[验证码发送成功]", latestToast());
        ((EditText) page.findViewById(ViewIds.et_captcha)).setText(server.api().smsCode("13812345678"));
        tap(page, ViewIds.btn_register);
        awaitToast("[请求成功]");

        // The code's id and the code went with the number: the server holds the account, which login answers.
        assertEquals("app.market.example/bellania/hero_user/registerV2", apiRequests().get(1));
        assertTrue(server.api().account("13812345678") != null);
        // The number has an account now: registering it again is refused with the server's message.
        tap(page, ViewIds.btn_register);
        awaitToast("[该手机号已注册]");
    }

    private static void awaitToast(String texts) throws InterruptedException {
        for (int i = 0; i < 100 && !texts.equals(latestToast()); i++) Thread.sleep(50);
        assertEquals(texts, latestToast());
    }

    @Test
    public void anInvalidNumberSendsNothing() throws Exception {
        askForCode("2381234567");

        assertTrue(apiRequests().isEmpty());
    }

    @Test
    public void changingThePhoneWithoutLoginOpensLoginAndClosesWhenLoginIsLeft() {
        FragmentActivity page = Robolectric.buildActivity(ChangeMobilePhoneActivity.class).setup().get();

        Intent login = shadowOf(page).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        Robolectric.buildActivity(LoginActivity.class, login).setup().get().finish();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(page.isFinishing());
    }

    /** Idles the page until the server saw a request to this path (or gives up), then lets answers land. */
    private void awaitRequest(String path) throws InterruptedException {
        for (int i = 0; i < 60 && apiRequests().stream().noneMatch(r -> r.endsWith(path)); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        for (int i = 0; i < 10; i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static String latestToast() {
        shadowOf(Looper.getMainLooper()).idle();
        return StandInNetwork.Companion.texts(ShadowToast.getLatestToast().getView()).toString();
    }

    @Test
    public void forgottenPasswordAsksTheCodeAndTakesCodeAndNewPasswordOnceItsIdCame() throws Exception {
        FragmentActivity page = Robolectric.buildActivity(ForgetPassWordActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // 确定 takes a finger once number, code and password are typed; with no code asked for yet it prompts.
        ((EditText) page.findViewById(ViewIds.et_mobile)).setText("13812345678");
        ((EditText) page.findViewById(ViewIds.et_captcha)).setText("123456");
        ((EditText) page.findViewById(ViewIds.et_password)).setText("abcD1234");
        tap(page, ViewIds.btn_ok);
        assertEquals("[请获取验证码]", latestToast());

        tap(page, ViewIds.tv_send_captcha);
        awaitRequest("/open/getvalidationcode");
        assertEquals(java.util.List.of("api.service.example/open/getvalidationcode"), apiRequests());
        assertEquals("[验证码发送成功]", latestToast());

        ((EditText) page.findViewById(ViewIds.et_captcha)).setText(server.api().smsCode("13812345678"));
        ((EditText) page.findViewById(ViewIds.et_password)).setText("abcD1234");
        assertTrue(page.findViewById(ViewIds.btn_ok).isEnabled());
        tap(page, ViewIds.btn_ok);

        // The code's id is kept: no prompt to fetch a code again (the reset request itself,
        // sendChangePasswordReq, is empty in the first commit, so nothing more goes out).
        assertEquals("[验证码发送成功]", latestToast());
        assertEquals(1, apiRequests().size());
    }

    @Test
    public void forgottenPasswordShowsTheNumberTheLoginPageHandsOn() {
        android.app.Application application = org.robolectric.RuntimeEnvironment.getApplication();
        app.router2.RouteDispatcher.newBus().setModule("core").setPage("forgetPassword").setAction("jump")
                .putString("phoneNumber", "13812345678").jumpFromContext(application);
        Intent started = shadowOf(application).getNextStartedActivity();
        FragmentActivity page = Robolectric.buildActivity(ForgetPassWordActivity.class, started).setup().get();

        assertEquals("13812345678", ((EditText) page.findViewById(ViewIds.et_mobile)).getText().toString());
    }

    private FragmentActivity setPassword(String password, String again) throws InterruptedException {
        Session.signIn();
        FragmentActivity page = Robolectric.buildActivity(SetPassWordActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) page.findViewById(ViewIds.et_password)).setText(password);
        ((EditText) page.findViewById(com.ralsavex.zennolio.R.id.et_password_confirm)).setText(again);
        tap(page, ViewIds.btn_ok);
        awaitRequest("/open/setPassword");
        return page;
    }

    @Test
    public void setPasswordSendsThePasswordTypedAndCloses() throws Exception {
        FragmentActivity page = setPassword("abc12345", "abc12345");

        assertEquals(java.util.List.of("api.service.example/open/setPassword"), apiRequests());
        assertEquals(java.util.List.of("abc12345"), java.util.List.copyOf(server.api().passwords().values()));
        assertEquals("[密码设置成功]", latestToast());
        assertTrue(page.isFinishing());
    }

    @Test
    public void passwordsThatDifferAreNotSent() throws Exception {
        FragmentActivity page = setPassword("abc12345", "abc12346");

        assertTrue(apiRequests().isEmpty());
        assertEquals("[两次输入的密码不一致]", latestToast());
        assertTrue(!page.isFinishing());
    }

    private FragmentActivity changePhoneAndBind(String newPhone, boolean rightCode) throws InterruptedException {
        Session.signIn();
        FragmentActivity page = Robolectric.buildActivity(ChangeMobilePhoneActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) page.findViewById(ViewIds.et_mobile)).setText(newPhone);
        tap(page, ViewIds.tv_send_captcha);
        awaitRequest("/open/getvalidationcode");
        String sent = server.api().smsCode(newPhone);
        ((EditText) page.findViewById(ViewIds.et_captcha)).setText(
                rightCode ? sent : (sent.equals("000000") ? "000001" : "000000"));
        tap(page, ViewIds.bt_bind);
        awaitRequest("/open/verifyCaptcha");
        return page;
    }

    private static DialogFragment dialog(FragmentActivity page) {
        for (Fragment fragment : page.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment) return (DialogFragment) fragment;
        }
        return null;
    }

    private static android.view.View viewWithText(android.view.View view, String text) {
        if (view instanceof android.widget.TextView && text.equals(((android.widget.TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                android.view.View found = viewWithText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void changingThePhoneSendsACodeToTheNewNumberAndTheServerChecksIt() throws Exception {
        FragmentActivity page = changePhoneAndBind("13912345678", true);

        // (the profile's sync, /open/query, goes out once per process beside them)
        java.util.List<String> requests = apiRequests();
        requests.remove("api.service.example/open/query");
        assertEquals(java.util.List.of("api.service.example/open/checkMobile",
                "api.service.example/open/getvalidationcode", "api.service.example/open/verifyCaptcha"), requests);
        // The code was accepted (used up) and the page asks to verify the account before the phone changes.
        assertEquals(null, server.api().smsCode("13912345678"));
        DialogFragment dialog = dialog(page);
        android.view.View verify = viewWithText(dialog.requireDialog().getWindow().getDecorView(), "去验证");
        assertTrue(viewWithText(dialog.requireDialog().getWindow().getDecorView(), "为保障账号安全，更换手机号需先验证身份") != null);

        // "去验证" opens login to re-verify the account for the new phone.
        tap(dialog.requireDialog().getWindow(), verify);
        Intent login = shadowOf(page).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra(LoginActivity.IS_CHANGE_BIND_MOBILE, false));
        assertTrue(!page.isFinishing());
    }

    @Test
    public void aWrongCodeForTheNewPhoneIsRefused() throws Exception {
        FragmentActivity page = changePhoneAndBind("13912345678", false);

        assertEquals("[验证码错误]", latestToast());
        assertEquals(null, dialog(page));
    }
}
