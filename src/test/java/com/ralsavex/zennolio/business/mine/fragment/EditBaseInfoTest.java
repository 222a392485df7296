/*
 * Checks the two profile edit pages reached by route, basic info and shop info, against the test
 * server started in boot(). That server answers both profile queries and stores the param object
 * of either save request in saved. Each test opens a page with open(), which navigates from the
 * application, builds the activity from the started intent, and waits until the page's query is
 * logged and the main looper has had time to deliver the answer. Edits go through the views,
 * save() taps the visible action view, and await() polls saved or the latest toast; saved stays
 * null until a save request arrives.
 */
package com.ralsavex.zennolio.business.mine.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.ZZApplication;
import com.ralsavex.zennolio.business.mine.MineBaseInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.function.BooleanSupplier;

import app.boot3.ModuleConfig;
import app.route.launch.ZZRouterInitializer;
import app.router2.RouteDispatcher;
import standin.server.StandInServer;
import testsupport.PageBoot;
import testsupport.Session;
import testsupport.StandInHost;
import testsupport.StandInNetwork;

/**
 * The basic-info page (route settingBaseUserInfo) shows the stored profile (none: a blank form) and saves the
 * edited one (the page confirms it); a finger on the sex row opens the sex picker; a blank nickname is not saved, a nickname over 10 characters is refused, and after
 * registration (scene editAfterLogin) the page starts blank and sends no sex that was not picked.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ZZApplication.class)
public class EditBaseInfoTest {

    private final StandInServer server = new StandInServer();
    /**
     * Written on the server's request thread and read by the test thread in await(), so volatile
     * makes the write visible. Both save handlers write it, so it holds the last save's param.
     */
    private volatile JsonObject saved;

    @Before
    public void boot() throws Exception {
        // The config returned here is the one the page boot and the router setup then use.
        ModuleConfig config = StandInHost.start(server);
        PageBoot.boot(config);
        new ZZRouterInitializer().execute2(config);
        Session.signIn();
        // sexCode 2 comes with sexName "女", the label the first test looks for on the page.
        server.api().putConfig("/bellania/hero_user/queryUserBaseInfo",
                "{\"nickname\":\"老王回收\",\"sexCode\":2,\"sexName\":\"女\",\"companyPosition\":\"店长\",\"profilePhoto\":\"\"}");
        server.api().putConfig("/bellania/hero_user/queryOuterInfo",
                "{\"nickname\":\"老王回收店\",\"profilePhoto\":\"https://img.example/shop.png\"}");
        // Both save handlers parse the request body and keep only its param object, which the
        // tests read field by field.
        server.api().on("/bellania/hero_user/saveOuterInfo", (exchange, api) -> {
            saved = JsonParser.parseString(exchange.bodyText()).getAsJsonObject().getAsJsonObject("param");
            return new JsonPrimitive("ok");
        });
        server.api().on("/bellania/hero_user/saveUserBaseInfo", (exchange, api) -> {
            saved = JsonParser.parseString(exchange.bodyText()).getAsJsonObject().getAsJsonObject("param");
            return new JsonPrimitive("ok");
        });
    }

    @After
    public void stop() {
        StandInHost.stop(server);
        Session.signOut();
    }

    /**
     * The basic-info page and the path of its profile query.
     */
    private FragmentActivity open(String url) {
        return open(url, MineBaseInfoActivity.class, "/queryUserBaseInfo");
    }

    private <A extends FragmentActivity> FragmentActivity open(String url, Class<A> page, String query) {
        Application app = RuntimeEnvironment.getApplication();
        // Navigating from the application puts the intent on the application's shadow, and
        // building the page with that same intent carries the route's query to it.
        RouteDispatcher.buildBusFromString(url).navigate(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(page.getName(), started.getComponent().getClassName());
        FragmentActivity activity = Robolectric.buildActivity(page, started).setup().get();
        // The log proves only that the query was sent; the ten idle-and-sleep rounds below, at
        // least 500 ms, give its answer time to reach the page.
        await("profile asked", () -> server.api().log.stream().anyMatch(p -> p.endsWith(query)));
        // the answer reaches the page on the main thread
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep();
        }
        return activity;
    }

    /**
     * Runs up to 100 rounds of idle, check and 50 ms sleep, about five seconds in all; idling
     * first lets main-thread posts land before each check. On failure the message carries the
     * request log and the latest toast text.
     */
    private void await(String what, BooleanSupplier done) {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            sleep();
        }
        throw new AssertionError("never: " + what + "; requests: " + server.api().log + "; toast: " + toastText());
    }

    /** The text of the toast showing last (the app's toasts carry their own view). */
    private static String toastText() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        // Null when no toast was shown or the toast has no custom view; otherwise the text of its
        // tv_message.
        return toast == null || toast.getView() == null ? null
                : String.valueOf(((android.widget.TextView) toast.getView().findViewById(R.id.tv_message)).getText());
    }

    private static void sleep() {
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            // An interrupt fails the test instead of letting the wait end early.
            throw new AssertionError(e);
        }
    }

    private static EditText nickname(FragmentActivity page) {
        return page.findViewById(R.id.nick_name);
    }

    private static void save(FragmentActivity page) {
        View action = page.findViewById(R.id.tv_action);
        // A hidden action view would make the tap land on nothing, so its visibility is asserted
        // first.
        assertEquals(View.VISIBLE, action.getVisibility());
        tap(page.getWindow().getDecorView(), action);
    }

    /** A finger at the middle of [target], through its window laid out at a 1080 x 1920 screen. */
    private static void tap(View window, View target) {
        window.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        window.layout(0, 0, 1080, 1920);
        // The Kotlin helper's static members are reached from Java through Companion.
        StandInNetwork.Companion.tap(window, target);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theEditedProfileIsSavedWithTheStoredSex() {
        FragmentActivity page = open("exampleapp://jump/core/settingBaseUserInfo/jump");
        assertEquals("老王回收", nickname(page).getText().toString());
        assertNotNull(StandInNetwork.Companion.findText(page.getWindow().getDecorView(), "女"));

        // Spaces around the typed name; the saved nickname is expected without them.
        nickname(page).setText("  老王二手 ");
        save(page);
        await("saved", () -> saved != null);
        // The toast is awaited separately because saved is set when the request arrives, before
        // the page can show its answer.
        await("saved shown", () -> "保存成功".equals(toastText()));

        assertEquals("老王二手", saved.get("nickname").getAsString());
        // The stored sexCode 2 is sent back although the sex row was never touched.
        assertEquals(2, saved.get("sexCode").getAsInt());
        assertEquals("店长", saved.get("companyPosition").getAsString());
    }

    /** An answer without the stored profile leaves the nickname blank, and a typed one is saved. */
    @Test
    public void aProfileAnswerWithoutDataLeavesTheNicknameToType() {
        // A literal JSON null as the answer's data.
        server.api().putConfig("/bellania/hero_user/queryUserBaseInfo", "null");
        FragmentActivity page = open("exampleapp://jump/core/settingBaseUserInfo/jump");
        assertEquals("", nickname(page).getText().toString());

        nickname(page).setText("老王二手");
        save(page);
        await("saved", () -> saved != null);

        assertEquals("老王二手", saved.get("nickname").getAsString());
    }

    @Test
    public void theSexPickedInTheDialogIsSaved() {
        FragmentActivity page = open("exampleapp://jump/core/settingBaseUserInfo/jump");

        tap(page.getWindow().getDecorView(), page.findViewById(R.id.sex));
        // The picker is the latest dialog shown, and its own window holds the option texts.
        View dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        View male = StandInNetwork.Companion.findText(dialog, "男");
        assertNotNull(StandInNetwork.Companion.texts(dialog).toString(), male);
        assertNotNull(StandInNetwork.Companion.findText(dialog, "女"));
        tap(dialog, male);
        save(page);
        await("saved", () -> saved != null);

        // Picking "男" sends sexCode 1, while the stored "女" is 2.
        assertEquals(1, saved.get("sexCode").getAsInt());
    }

    /** A finger on the sex shown (女) in its row opens the sex picker. */
    @Test
    public void aFingerOnTheSexRowOpensThePicker() {
        FragmentActivity page = open("exampleapp://jump/core/settingBaseUserInfo/jump");
        View decor = page.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);

        // The finger lands on the sex text itself, so the row must take a touch on its label, not
        // only on the row view.
        StandInNetwork.Companion.tap(decor, StandInNetwork.Companion.findText(decor, "女"));
        shadowOf(Looper.getMainLooper()).idle();

        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue("no picker", dialog != null && dialog.isShowing());
        assertNotNull(StandInNetwork.Companion.findText(dialog.getWindow().getDecorView(), "男"));
    }

    @Test
    public void aBlankNicknameIsNotSaved() {
        FragmentActivity page = open("exampleapp://jump/core/settingBaseUserInfo/jump");

        nickname(page).setText("   ");
        save(page);
        // Absence cannot be awaited, so ten fixed rounds of idle and 50 ms sleep pass before
        // checking that no save arrived and the page stayed open.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep();
        }

        assertNull(saved);
        assertFalse(page.isFinishing());
    }

    @Test
    public void aNicknameOverTenCharactersIsRefused() {
        FragmentActivity page = open("exampleapp://jump/core/settingBaseUserInfo/jump");

        nickname(page).setText("一二三四五六七八九十");
        assertEquals("一二三四五六七八九十", nickname(page).getText().toString());
        // Setting eleven characters leaves the field with the same ten as before.
        nickname(page).setText("一二三四五六七八九十一");

        assertEquals("一二三四五六七八九十", nickname(page).getText().toString());
    }

    @Test
    public void afterRegistrationThePageStartsBlankAndSendsNoUnpickedSex() {
        // With scene editAfterLogin the page shows a welcome text and an empty nickname, though
        // the server still holds a stored one.
        FragmentActivity page = open("exampleapp://jump/core/settingBaseUserInfo/jump?scene=editAfterLogin");
        assertNotNull(StandInNetwork.Companion.findText(page.getWindow().getDecorView(), "欢迎来到侠客汇"));
        assertEquals("", nickname(page).getText().toString());

        nickname(page).setText("新人回收");
        save(page);
        await("saved", () -> saved != null);

        assertEquals("新人回收", saved.get("nickname").getAsString());
        // No sex was picked, so the request must leave sexCode out entirely rather than send a
        // value.
        assertFalse(saved.has("sexCode"));
    }

    @Test
    public void theShopNameIsSavedKeepingTheStoredShopPhoto() {
        // The shop page waits on its own query path.
        FragmentActivity page = open("exampleapp://jump/core/settingShareManager/jump",
                com.ralsavex.zennolio.business.mine.MineOuterInfoActivity.class, "/queryOuterInfo");
        EditText name = page.findViewById(R.id.recycle_name);
        assertEquals("老王回收店", name.getText().toString());

        name.setText("老王数码回收");
        save(page);
        await("saved", () -> saved != null);

        assertEquals("老王数码回收", saved.get("nickname").getAsString());
        // The photo comes from the stored shop profile; only the name was edited.
        assertEquals("https://img.example/shop.png", saved.get("profilePhoto").getAsString());
    }

    /** A shop profile that cannot be read is told to the user, not left as a blank form. */
    @Test
    public void aShopProfileThatFailsToLoadIsShown() {
        server.api().on("/bellania/hero_user/queryOuterInfo", (exchange, api) -> {
            // The query answers with a refusal carrying code -1 and a message, and the page is
            // expected to show that message as a toast.
            throw new standin.server.StandInApi.Refusal(-1, "资料查询失败");
        });
        open("exampleapp://jump/core/settingShareManager/jump",
                com.ralsavex.zennolio.business.mine.MineOuterInfoActivity.class, "/queryOuterInfo");

        assertEquals("资料查询失败", toastText());
    }

    /** Android starts only the activities its manifest declares: both edit pages that the routes open are. */
    @Test
    public void theRoutedPagesAreDeclaredInTheManifest() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String[][] routes = {{"settingBaseUserInfo", MineBaseInfoActivity.class.getName()},
                {"settingShareManager", com.ralsavex.zennolio.business.mine.MineOuterInfoActivity.class.getName()}};
        // Each route is navigated from the application; getActivityInfo throws for a component the
        // manifest does not declare.
        for (String[] route : routes) {
            RouteDispatcher.buildBusFromString("exampleapp://jump/core/" + route[0] + "/jump").navigate(app);
            android.content.ComponentName started = shadowOf(app).getNextStartedActivity().getComponent();
            assertEquals(route[1], app.getPackageManager().getActivityInfo(started, 0).name);
        }
    }
}
