package com.ralsavex.hunter.login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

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
import testsupport.StandInHost;

/**
 * J35: the account pages around login: the register page asks the server for an SMS code for a
 * valid number only; the change-phone page needs a login first and closes when none comes.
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
    }

    /** The requests of the pages (the web container's boot fetches its offline config beside them). */
    private java.util.List<String> apiRequests() {
        java.util.List<String> out = new java.util.ArrayList<>();
        for (String request : server.api().log) {
            if (!request.startsWith("h5offline.example/")) out.add(request);
        }
        return out;
    }

    private void askForCode(String phone) throws InterruptedException {
        FragmentActivity page = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) page.findViewById(ViewIds.et_mobile)).setText(phone);
        page.findViewById(ViewIds.tv_send_captcha).performClick();
        for (int i = 0; i < 40 && apiRequests().isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    @Test
    public void aValidNumberAsksTheServerForARegistrationCode() throws Exception {
        askForCode("13812345678");

        assertEquals(1, apiRequests().size());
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
}
