/*
 * Runnable that looks up a skeleton image for a web page url, shows it on a SkeletonView, and
 * tells the caller whether one was shown. run first settles a target height and then walks the
 * skeleton manager's config. A group whose key occurs in the url is used: a bitmap cached under
 * that key is returned at once. Otherwise the group's regex picks a route whose model id names a
 * directory under the offline skeleton cache, and the first file in it goes to a decode task on
 * another thread. All results go through one inner callback that updates the view, reports
 * monitoring data and passes a boolean to the caller's callback.
 */
package app.skeleton.loader;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.LruCache;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.ralsavex.module.zzwebresource.ability.skeleton.widget.SkeletonView;
import com.ralsavex.module.zzwebresource.common.monitor.WebResMonitor;
import com.ralsavex.module.zzwebresource.entity.SkeletonGroup;
import com.ralsavex.module.zzwebresource.entity.SkeletonModel;

import app.module.web.resource.WebResourceManager;
import app.skeleton.SkeletonDecodeTask;
import app.skeleton.SkeletonManager;
import i.d0.i.h0.g.callback.ResultCallback;
import i.d0.i.h0.g.model.Span;
import app.webres.util.BuryingPointUtils;
import app.webres.util.DisplayHelper;
import app.webres.util.MapUtils;
import app.webres.util.SharedPrefsHelper;
import app.webres.util.ThreadUtils2;
import app.webview.offline.OfflineCacheDirs;

import java.io.File;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@NBSInstrumented
public class OfflineSkeletonLoader implements Runnable {

    public static ChangeQuickRedirect changeQuickRedirect;

    public final String url;
    public final SkeletonView skeletonView;
    /**
     * Raw-typed callback; run passes it a Boolean, true only when a non-null bitmap was put on the
     * view.
     */
    public final ResultCallback callback;

    public OfflineSkeletonLoader(SkeletonView skeletonView, String url, ResultCallback callback) {
        this.skeletonView = skeletonView;
        this.url = url;
        this.callback = callback;
    }
    /**
     * Per-instance inspector for the NBS runnable instrumentation; transient, so Java
     * serialization leaves it out.
     */
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

    @Override
    public void run() {
        // preRunMethod and sufRunMethod bracket run; the patched early return also calls
        // sufRunMethod so the pair stays balanced.
        NBSRunnableInstrumentation.preRunMethod(this);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27851, new Class[0], Void.TYPE).isSupported) {
            NBSRunnableInstrumentation.sufRunMethod(this);
            return;
        }
        // Captured before the height and the lookup, so the elapsed time reported when a skeleton
        // is shown covers everything from here until display.
        final long start = System.currentTimeMillis();

        int height = this.skeletonView.getMeasuredHeight();
        // Not measured yet: use the screen height minus the status bar height
        if (height <= 0) {
            int screenHeight = DisplayHelper.getDisplayMetrics2().heightPixels;
            int statusBarHeight;
            // A patch on DisplayHelper may supply the status bar height; otherwise the Android
            // status_bar_height dimension is read.
            PatchProxyResult result = PatchProxy.proxy(new Object[0], null, DisplayHelper.changeQuickRedirect, true, 27907, new Class[0], Integer.TYPE);
            if (result.isSupported) {
                statusBarHeight = (Integer) result.result;
            } else {
                try {
                    int identifier = DisplayHelper.context.getResources().getIdentifier("status_bar_height", "dimen", "android");
                    // getIdentifier returns 0 when the resource is absent, so the height falls
                    // back to 0, as it does on any exception.
                    if (identifier > 0) {
                        statusBarHeight = DisplayHelper.context.getResources().getDimensionPixelSize(identifier);
                    } else {
                        statusBarHeight = 0;
                    }
                } catch (Throwable th) {
                    statusBarHeight = 0;
                }
            }
            // For example, a 2340 px screen with an 80 px status bar gives 2260; with no status
            // bar resource the full 2340 is used.
            height = screenHeight - statusBarHeight;
        }

        SkeletonManager manager = WebResourceManager.getSkeletonManager();
        String url = this.url;
        // Single sink for every lookup result: a non-null bitmap is shown on a white background
        // with the view's showAnimation, while null hides the view; in both cases the caller
        // learns the outcome.
        ResultCallback<Bitmap> showCallback = new ResultCallback<Bitmap>() {
            @Override
            public void onResult(Bitmap data) {
                // Two patch checks guard the body, one keyed on an Object parameter and one on
                // Bitmap; the body runs only when neither is handled by a patch.
                if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 27853, new Class[]{Object.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (!PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 27852, new Class[]{Bitmap.class}, Void.TYPE).isSupported) {
                    if (data != null) {
                        OfflineSkeletonLoader.this.skeletonView.setBackgroundColor(Color.WHITE);
                        OfflineSkeletonLoader.this.skeletonView.setImageBitmap(data);
                        // clearAnimation stops anything still running, so startAnimation plays
                        // showAnimation from its start.
                        OfflineSkeletonLoader.this.skeletonView.clearAnimation();
                        OfflineSkeletonLoader.this.skeletonView.startAnimation(OfflineSkeletonLoader.this.skeletonView.showAnimation);

                        // An analytics event carrying the url is sent for each skeleton actually
                        // shown.
                        BuryingPointUtils.reportEventWithParams("mOfflineSkeleton", "showOfflineSkeleton", "url", OfflineSkeletonLoader.this.url);
                        SkeletonView view = OfflineSkeletonLoader.this.skeletonView;
                        long elapsed = System.currentTimeMillis() - start;
                        // Listeners are notified only in debug mode and only when no patch on
                        // WebResMonitor handles the call.
                        if (!PatchProxy.proxy(new Object[]{view, Long.valueOf(elapsed)}, null, WebResMonitor.changeQuickRedirect, true, 27876, new Class[]{SkeletonView.class, Long.TYPE}, Void.TYPE).isSupported
                                && WebResourceManager.isDebug()) {
                            WebResMonitor monitor = WebResMonitor.instance;
                            if (!monitor.getListeners().isEmpty()) {
                                Span span = new Span(elapsed, System.currentTimeMillis());
                                for (WebResMonitor.SkeletonListener listener : monitor.getListeners()) {
                                    // Each listener has its own try, so an exception in one is
                                    // printed and the remaining listeners still run.
                                    try {
                                        listener.onSkeletonShown(view, span);
                                    } catch (Throwable th) {
                                        th.printStackTrace();
                                    }
                                }
                            }
                        }
                    } else {
                        // GONE hides the view and also gives up its layout space.
                        OfflineSkeletonLoader.this.skeletonView.setVisibility(View.GONE);
                    }
                    OfflineSkeletonLoader.this.callback.onResult(data != null);
                }
            }
        };
        // Throws NullPointerException if no manager is available, before any config is read.
        Objects.requireNonNull(manager);
        // Find the skeleton group whose key occurs in the url, then its route via the group's regex
        show:
        {
            // The labeled block lets any branch leave the whole lookup with break show; only a
            // loop that ends without such a break reaches the final not-found report.
            if (!PatchProxy.proxy(new Object[]{url, Integer.valueOf(height), showCallback}, manager, SkeletonManager.changeQuickRedirect, false, 27831,
                    new Class[]{String.class, Integer.TYPE, ResultCallback.class}, Void.TYPE).isSupported) {
                // Three gates in order: initialization, the skeletonSwitch preference (false when
                // unset), and a resource update in progress. Each gate reports null and logs.
                if (!WebResourceManager.isInitialized()) {
                    showCallback.onResult(null);
                    manager.log("\u9aa8\u67b6\u5c4f\uff1a\u6ca1\u521d\u59cb\u5316");
                } else if (!SharedPrefsHelper.getInstance().getBoolean("skeletonSwitch", false)) {
                    showCallback.onResult(null);
                    manager.log("\u9aa8\u67b6\u5c4f\uff1a\u5f00\u5173\u5173\u95ed");
                } else if (manager.updating) {
                    showCallback.onResult(null);
                    manager.log("\u9aa8\u67b6\u5c4f\uff1a\u6b63\u5728\u66f4\u65b0\u8d44\u6e90\uff0c\u4e3a\u907f\u514d\u8d44\u6e90\u51b2\u7a81\uff0c\u6682\u65f6\u4e0d\u53ef\u7528");
                } else {
                    // prepare runs only after all three gates pass and before the url and config
                    // are read.
                    WebResourceManager.prepare();
                    if (TextUtils.isEmpty(url)) {
                        showCallback.onResult(null);
                        manager.log("\u9aa8\u67b6\u5c4f\uff1aurl\u4e3a\u7a7a");
                    } else if (!MapUtils.isEmpty(manager.config)) {
                        manager.log("\u9aa8\u67b6\u5c4f\uff1a\u5f00\u59cb\u5339\u914d");
                        // Entries are tried in the map's iteration order, and the first entry that
                        // reaches a decision wins; a key match whose regex finds nothing falls
                        // through to the next entry.
                        for (Map.Entry<String, SkeletonGroup> entry : manager.config.entrySet()) {
                            if (entry == null) {
                                continue;
                            }
                            // Created lazily; a plain LruCache of 16 counts each entry as size 1,
                            // so it holds up to 16 bitmaps.
                            if (manager.cache == null) {
                                manager.cache = new LruCache<>(16);
                            }
                            String key = entry.getKey();
                            // Plain substring test: for example, key "shop" matches a url
                            // containing "/shop/item?x=1". An empty key never matches.
                            if (!TextUtils.isEmpty(key) && url.contains(key)) {
                                // The lookup uses the group key, so a bitmap cached under that key
                                // is reused for every url containing it, without consulting the
                                // regex or routes.
                                Bitmap cached = manager.cache.get(key);
                                if (cached != null) {
                                    manager.log("\u9aa8\u67b6\u5c4f\uff1a\u6210\u529f\u83b7\u53d6\u7f13\u5b58\u9aa8\u67b6\u5c4f");
                                    // A cache hit calls the show callback synchronously on this
                                    // thread.
                                    showCallback.onResult(cached);
                                    break show;
                                }
                                manager.log("\u9aa8\u67b6\u5c4f\uff1a\u5339\u914d\u5230\u5bf9\u5e94\u914d\u7f6e");
                                SkeletonGroup group = entry.getValue();
                                if (group == null) {
                                    showCallback.onResult(null);
                                    break show;
                                }
                                String rege = group.getRege();
                                if (TextUtils.isEmpty(rege)) {
                                    showCallback.onResult(null);
                                    manager.log("\u9aa8\u67b6\u5c4f\uff1a\u6b63\u5219\u4e3a\u7a7a");
                                    break show;
                                }
                                if (MapUtils.isEmpty(group.getRoutes())) {
                                    showCallback.onResult(null);
                                    manager.log("\u9aa8\u67b6\u5c4f\uff1a\u5f85\u5339\u914d\u5185\u5bb9\u4e3a\u7a7a");
                                    break show;
                                }
                                // The pattern is compiled on every run; an invalid regex throws
                                // PatternSyntaxException out of run, because nothing here catches
                                // it.
                                Matcher matcher = Pattern.compile(rege).matcher(url);
                                manager.log("\u9aa8\u67b6\u5c4f\uff1arege" + rege);
                                // find looks for the first match anywhere in the url, and group()
                                // returns that whole match as the route key. For example, regex
                                // "item" on "/shop/item?x=1" gives "item", which must be a key in
                                // routes.
                                if (matcher.find()) {
                                    String matched = matcher.group();
                                    // A pattern that can match empty text may find an empty match,
                                    // which is treated as no route.
                                    if (TextUtils.isEmpty(matched)) {
                                        manager.log("\u9aa8\u67b6\u5c4f\uff1a\u6b63\u5219\u5339\u914d\u5185\u5bb9\u4e3a\u7a7a");
                                        showCallback.onResult(null);
                                        break show;
                                    }
                                    if (!group.getRoutes().containsKey(matched)) {
                                        showCallback.onResult(null);
                                        manager.log("\u9aa8\u67b6\u5c4f\uff1a\u672a\u5305\u542b\u6b63\u5219\u5185\u5bb9");
                                        break show;
                                    }
                                    SkeletonModel model = group.getRoutes().get(matched);
                                    if (model == null) {
                                        showCallback.onResult(null);
                                        manager.log("\u9aa8\u67b6\u5c4f\uff1a\u5bf9\u5e94\u914d\u7f6e\u5185\u5bb9\u4e3a\u7a7a");
                                        break show;
                                    }
                                    if (TextUtils.isEmpty(model.getId())) {
                                        showCallback.onResult(null);
                                        manager.log("\u9aa8\u67b6\u5c4f\uff1a\u76ee\u6807id\u4e3a\u7a7a");
                                        break show;
                                    }
                                    // The model id names a subdirectory of the offline skeleton
                                    // directory that is expected to hold the image file.
                                    File dir = new File(OfflineCacheDirs.skeletonDir, model.getId());
                                    if (!dir.exists()) {
                                        showCallback.onResult(null);
                                        manager.log("\u9aa8\u67b6\u5c4f\uff1a\u76ee\u6807id\u4e3a\u7a7a");
                                        break show;
                                    }
                                    // listFiles returns null when dir is not a readable directory;
                                    // null and empty both end in the not-found branch below. Its
                                    // order is unspecified, so with several files the one taken
                                    // depends on the file system.
                                    File[] files = dir.listFiles();
                                    if (files != null && files.length != 0) {
                                        File first = files[0];
                                        if (!first.isFile()) {
                                            manager.log("\u9aa8\u67b6\u5c4f\uff1a\u76ee\u6807\u8d44\u6e90\u4e0d\u5b58\u5728");
                                            showCallback.onResult(null);
                                            break show;
                                        }
                                        // A patch on the manager's decode step can take over here;
                                        // then this run queues no task and reports nothing itself.
                                        if (PatchProxy.proxy(new Object[]{first, Integer.valueOf(height), key, showCallback},
                                                manager, SkeletonManager.changeQuickRedirect, false, 27832,
                                                new Class[]{File.class, Integer.TYPE, String.class, ResultCallback.class}, Void.TYPE).isSupported) {
                                            break show;
                                        }
                                        // Decoding is handed to another thread along with the
                                        // target height, the key and showCallback; this path does
                                        // not call showCallback itself.
                                        ThreadUtils2.execute(new SkeletonDecodeTask(manager, first, height, key, showCallback));
                                        break show;
                                    }
                                    manager.log("\u9aa8\u67b6\u5c4f\uff1a\u76ee\u6807\u8d44\u6e90\u4e0d\u5b58\u5728");
                                    showCallback.onResult(null);
                                    break show;
                                }
                                // No regex match: log and continue with the next config entry
                                // rather than stopping.
                                manager.log("\u9aa8\u67b6\u5c4f\uff1a\u6b63\u5219\u672a\u5339\u914d\u5230\u5185\u5bb9");
                            }
                        }
                        // Reached only when no entry produced a decision, for example when no key
                        // occurs in the url.
                        showCallback.onResult(null);
                        manager.log("\u9aa8\u67b6\u5c4f\uff1a\u672a\u627e\u5230\u5bf9\u5e94\u9aa8\u67b6\u5c4f");
                    } else {
                        manager.log("\u9aa8\u67b6\u5c4f\uff1a\u914d\u7f6e\u4fe1\u606f\u4e3a\u7a7a");
                        showCallback.onResult(null);
                    }
                }
            }
        }
        // Reached after every exit from the labeled block, including each break show and the
        // patched case.
        NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
