package start;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.ProxyInfo;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

import standin.server.StandInServer;

/**
 * The host's part of a start: Android's, played by Robolectric. It starts the stand-in server, makes this
 * "device" reach it (its system proxy and a trusted authority, and the app's stored proxy setting), lets
 * Robolectric create the application named in the manifest, sends the launcher intent (or the chosen
 * activity or deep link), follows the activities that the app starts, presses the chosen dialog button,
 * and prints what shows; each screen's window is written as a PNG under target/start/.
 *
 * Options (system properties): start.consent=ask|given (the stored privacy decision before the start),
 * start.press=TEXT,TEXT,... (the buttons to press, in order, each once it shows, in the dialog showing or
 * on the screen; none: leave dialogs open),
 * start.activity=CLASS (an exported activity in place of the launcher), start.url=URL (a deep link, sent
 * as a VIEW intent to the app), start.seconds=N (how long to follow the app, default 6).
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = com.ralsavex.zennolio.ZZApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartRunner {

    @Test
    public void start() throws Exception {
        StandInServer server = new StandInServer();
        int port = server.start();
        trust(server);
        storeSettings("given".equals(System.getProperty("start.consent", "ask")));
        systemProxy(ProxyInfo.buildDirectProxy("127.0.0.1", port));
        Application app = RuntimeEnvironment.getApplication();
        // The installed app's native library folder, as Android sets it (React Native's SoLoader reads it).
        app.getApplicationInfo().nativeLibraryDir = new java.io.File(app.getApplicationInfo().dataDir, "lib").getPath();
        out("application: " + app.getClass().getName() + "  (stand-in server on 127.0.0.1:" + port + ")");

        Intent intent = firstIntent(app);
        follow(intent, System.getProperty("start.press", ""),
                Integer.parseInt(System.getProperty("start.seconds", "6")));
        out("requests: " + server.api().log);
        server.stop();
    }

    /**
     * The device's system proxy, set before the application is created (a stored decision boots the app
     * in its onCreate): the host's proxy table that every ConnectivityManager reads.
     */
    @SuppressWarnings("unchecked")
    static void systemProxy(ProxyInfo proxy) throws Exception {
        java.lang.reflect.Field table = org.robolectric.shadows.ShadowConnectivityManager.class.getDeclaredField("proxyInfoMap");
        table.setAccessible(true);
        ((java.util.Map<android.net.Network, ProxyInfo>) table.get(null)).put(null, proxy);
        // Android hands a global proxy to the process's default ProxySelector as these properties.
        for (String scheme : new String[]{"http", "https"}) {
            System.setProperty(scheme + ".proxyHost", proxy.getHost());
            System.setProperty(scheme + ".proxyPort", String.valueOf(proxy.getPort()));
        }
    }

    static void trust(StandInServer server) throws Exception {
        File store = new File("target/start/stand-in-trust.p12");
        store.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(store)) {
            server.trustStore().store(out, "standin".toCharArray());
        }
        System.setProperty("javax.net.ssl.trustStore", store.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", "standin");
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
    }

    /**
     * The app's stored settings, written into its data folder before the application is created, in the
     * preferences file that ZZApplication names for its utilities (zzheroclub): proxy_key (ProxyDetector: use the system proxy,
     * here the stand-in server) and, when given, the privacy decision of an earlier session
     * (AuthStateHandler: key_privacy_policy_auth_state = AuthState.GRANTED).
     */
    static void storeSettings(boolean consentGiven) throws Exception {
        java.nio.file.Path prefs = RuntimeEnvironment.getTempDirectory()
                .createIfNotExists("com.ralsavex.zennolio-dataDir").resolve("shared_prefs");
        java.nio.file.Files.createDirectories(prefs);
        java.nio.file.Files.write(prefs.resolve("zzheroclub.xml"),
                ("<?xml version='1.0' encoding='utf-8' standalone='yes' ?>\n<map>\n"
                        + "    <boolean name=\"proxy_key\" value=\"true\" />\n"
                        + (consentGiven ? "    <int name=\"key_privacy_policy_auth_state\" value=\"1\" />\n" : "")
                        + "</map>\n").getBytes("UTF-8"));
    }

    static Intent firstIntent(Application app) throws Exception {
        String activity = System.getProperty("start.activity", "");
        String url = System.getProperty("start.url", "");
        if (!activity.isEmpty()) {
            return new Intent().setClassName(app, activity);
        }
        if (!url.isEmpty()) {
            Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage(app.getPackageName());
            android.content.pm.ResolveInfo info = app.getPackageManager().resolveActivity(view, 0);
            if (info == null) {
                throw new IllegalArgumentException("no activity of the app takes " + url);
            }
            return view.setClassName(app, info.activityInfo.name);
        }
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    /**
     * Starts the intent and follows what the app starts next, for the given seconds of app time, pressing
     * the given texts in order, each once it shows (in the dialog that shows, else on the screen).
     */
    static Activity follow(Intent intent, String press, int seconds) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity top = launch(intent);
        List<String> presses = new ArrayList<>();
        for (String text : press.split(",")) {
            if (!text.isEmpty()) {
                presses.add(text);
            }
        }
        int seen = 0;
        for (int step = 0; step < seconds * 10; step++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            // The host keeps started intents newest first: take them all and follow them in the order started.
            List<Intent> started = new ArrayList<>();
            for (Intent next = shadowOf(app).getNextStartedActivity(); next != null; next = shadowOf(app).getNextStartedActivity()) {
                if (next.getComponent() != null) {
                    started.add(0, next);
                }
            }
            for (Intent next : started) {
                ActivityController<? extends Activity> running = RUNNING.get(next.getComponent().getClassName());
                int mode = app.getPackageManager().getActivityInfo(next.getComponent(), 0).launchMode;
                if (running != null && !running.get().isFinishing() && mode != android.content.pm.ActivityInfo.LAUNCH_MULTIPLE) {
                    // singleTop/singleTask/singleInstance: Android hands the intent to the running instance.
                    out("new intent: " + next.getComponent().getClassName());
                    running.newIntent(next);
                    top = running.get();
                } else if (next != started.get(started.size() - 1)) {
                    // Started in the same go as a later one: Android creates only the activity that ends on
                    // top; this one waits below it, to be created when the user comes back to it.
                    out("waits below the next: " + next.getComponent().getClassName());
                } else {
                    show(top, "leaves");
                    top = launch(next);
                }
            }
            if (presses.isEmpty() || top == null) {
                continue;
            }
            Dialog dialog = ShadowDialog.getLatestDialog();
            boolean inDialog = dialog != null && dialog.isShowing();
            View window = inDialog ? dialog.getWindow().getDecorView() : top.getWindow().getDecorView();
            View button = find(window, presses.get(0));
            // A user taps once the screen has settled: the text has shown for a second of app time.
            seen = button != null ? seen + 1 : 0;
            if (seen >= 10) {
                seen = 0;
                show(top, inDialog ? "shows a dialog" : "shows");
                out("press: \"" + presses.remove(0) + "\"");
                // A finger on the text, through its window: the touch reaches what lies there.
                testsupport.StandInNetwork.Companion.tap(window, button);
            }
        }
        show(top, "shows");
        return top;
    }

    static final java.util.Map<String, ActivityController<? extends Activity>> RUNNING = new java.util.HashMap<>();

    static Activity launch(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class);
        out("start: " + type.getName() + (intent.getData() != null ? " " + intent.getData() : ""));
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        RUNNING.put(type.getName(), controller);
        controller.setup();
        return controller.get();
    }

    static void show(Activity activity, String what) throws Exception {
        if (activity == null) {
            return;
        }
        out("activity " + what + ": " + activity.getClass().getName() + (activity.isFinishing() ? " (finishing)" : ""));
        if (activity instanceof FragmentActivity) {
            fragments(((FragmentActivity) activity).getSupportFragmentManager().getFragments(), "  ");
        }
        List<Window> windows = new ArrayList<>();
        windows.add(activity.getWindow());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            out("  dialog: " + dialog.getClass().getName());
            windows.add(dialog.getWindow());
        }
        for (Window window : windows) {
            List<String> texts = new ArrayList<>();
            texts(window.getDecorView(), texts);
            out("  texts: " + texts);
        }
        png(activity, windows);
    }

    static void fragments(List<Fragment> list, String indent) {
        for (Fragment fragment : list) {
            out(indent + "fragment: " + fragment.getClass().getName() + (fragment.isVisible() ? "" : " (hidden)"));
            if (fragment.isAdded()) {
                fragments(fragment.getChildFragmentManager().getFragments(), indent + "  ");
            }
        }
    }

    static void texts(View view, List<String> into) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                into.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }

    static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Draws the windows as the screen shows them: each at the size and place its attributes give (gravity,
     * width, height, offsets), a dialog's with the dimming behind it that its flags ask for and its opening
     * animations ended (a picture taken at their first frame would show a dialog scaled to nothing).
     */
    static void png(Activity activity, List<Window> windows) throws Exception {
        android.util.DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (Window window : windows) {
            View view = window.getDecorView();
            WindowManager.LayoutParams attrs = window.getAttributes();
            if (window != activity.getWindow()) {
                endAnimations(view);
                if ((attrs.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                    canvas.drawColor(Color.argb(Math.round(attrs.dimAmount * 255), 0, 0, 0));
                }
            }
            // A layout pass of the window at the size its attributes ask, as the next frame would make it.
            view.measure(spec(attrs.width, width), spec(attrs.height, height));
            Rect place = new Rect();
            Gravity.apply(attrs.gravity, view.getMeasuredWidth(),
                    view.getMeasuredHeight(), new Rect(0, 0, width, height), attrs.x, attrs.y, place);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            canvas.save();
            canvas.translate(place.left, place.top);
            view.draw(canvas);
            canvas.restore();
        }
        File file = new File("target/start/" + activity.getClass().getSimpleName() + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        out("  window: " + file.getPath());
    }

    static int spec(int size, int screen) {
        if (size == ViewGroup.LayoutParams.MATCH_PARENT) {
            return View.MeasureSpec.makeMeasureSpec(screen, View.MeasureSpec.EXACTLY);
        }
        if (size == ViewGroup.LayoutParams.WRAP_CONTENT) {
            return View.MeasureSpec.makeMeasureSpec(screen, View.MeasureSpec.AT_MOST);
        }
        return View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY);
    }

    /** Ends the view animations running in the tree, as if their time had passed: the next draw shows their end. */
    static void endAnimations(View view) {
        android.view.animation.Animation animation = view.getAnimation();
        if (animation != null && !animation.hasEnded()) {
            animation.setStartTime(android.view.animation.AnimationUtils.currentAnimationTimeMillis()
                    - animation.computeDurationHint() - 1);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                endAnimations(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    static void out(String line) {
        System.out.println("[start] " + line);
    }
}
