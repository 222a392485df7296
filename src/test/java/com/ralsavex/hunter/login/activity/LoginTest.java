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
import app.res3.ViewIds;
import app.route.launch.ZZRouterInitializer;
import standin.server.StandInServer;
import testsupport.StandInHost;

/**
 * J34: the login page (route "login") asking for an SMS code: the phone number is checked, the
 * agreement must be ticked, then the code request goes out to the app's server.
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
        server.api().putConfig("/zz/transfer/getvalidationcode", "{\"extendsMap\":{\"id\":\"cap-1\",\"type\":\"1\"}}");
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void stopServer() {
        StandInHost.stop(server);
    }

    private void askForCode(String phone) throws InterruptedException {
        ((EditText) activity.findViewById(R.id.et_mobile)).setText(phone);
        activity.findViewById(R.id.tv_send_captcha).performClick();
        for (int i = 0; i < 40 && server.api().log.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void withTheAgreementTickedTheCodeIsSentAndTheLoginGoesOutWithIt() throws Exception {
        activity.findViewById(ViewIds.ib_read_tip_select).performClick();

        askForCode("13812345678");
        assertEquals(1, server.api().log.size());
        assertTrue(server.api().log.get(0), server.api().log.get(0).endsWith("/zz/transfer/getvalidationcode"));
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        ((EditText) activity.findViewById(R.id.et_captcha)).setText("2468");
        activity.findViewById(R.id.bt_login).performClick();
        for (int i = 0; i < 40 && server.api().log.size() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }

        assertEquals(2, server.api().log.size());
    }

    @Test
    public void aShortNumberSendsNothing() throws Exception {
        activity.findViewById(ViewIds.ib_read_tip_select).performClick();

        askForCode("138123");

        assertTrue(server.api().log.isEmpty());
    }

    @Test
    public void withoutTheAgreementNoCodeIsAskedFor() throws Exception {
        askForCode("13812345678");

        assertTrue(server.api().log.isEmpty());
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("hunterPrivacyDialog") != null);
    }

    @Test
    public void aLoginGatedPageOpensLoginAndClosesWhenLoginIsLeft() {
        android.content.Intent gatedIntent = new android.content.Intent(activity,
                com.ralsavex.zennolio.business.publish.quotation.QuotationListActivity.class);
        FragmentActivity gated = Robolectric.buildActivity(
                com.ralsavex.zennolio.business.publish.quotation.QuotationListActivity.class, gatedIntent).setup().get();

        android.content.Intent login = shadowOf(gated).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        Robolectric.buildActivity(LoginActivity.class, login).setup().get().finish();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(gated.isFinishing());
    }
}
