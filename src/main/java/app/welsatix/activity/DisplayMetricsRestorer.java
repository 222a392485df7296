/*
 * When run as a Runnable, copies the system display's xdpi into the application's display metrics.
 * It also writes it into every DisplayMetrics object held in fields of the system Resources object
 * and its superclasses. The first run walks the class hierarchy by reflection and records in
 * DisplayMetricsCache.cachedFields each field that yielded a non-null DisplayMetrics; later runs
 * only rewrite those recorded fields. Each stage is guarded by a patch hook, and a supported hook
 * skips that stage and everything nested below it.
 */
package app.welsatix.activity;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

import java.lang.reflect.Field;
import java.util.ArrayList;

@NBSInstrumented
public class DisplayMetricsRestorer implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Per-instance instrumentation handle; transient so it is left out if the object is
     * serialized.
     */
    public transient NBSRunnableInspect nbsHandler;

    @Override
    public void run() {
        // The pre call is matched by the suf call on both exit paths, the early patched return and
        // the normal end.
        NBSRunnableInstrumentation.preRunMethod(this);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33866, new Class[0], Void.TYPE).isSupported) {
            NBSRunnableInstrumentation.sufRunMethod(this);
            return;
        }
        if (!PatchProxy.proxy(new Object[0], null, DisplayMetricsCache.changeQuickRedirect, true, 33865, new Class[0], void.class).isSupported
                && !PatchProxy.proxy(new Object[0], null, DisplayMetricsCache.changeQuickRedirect, true, 33861, new Class[0],
                void.class).isSupported) {
            Resources system = Resources.getSystem();
            // The value read here is written back to the same system metrics and onward to every
            // other target, so all of them end up equal to it.
            float xdpi = Resources.getSystem().getDisplayMetrics().xdpi;
            if (!PatchProxy.proxy(new Object[]{system, new Float(xdpi)}, null, DisplayMetricsCache.changeQuickRedirect, true, 33859,
                    new Class[]{Resources.class, float.class}, void.class).isSupported) {
                // 刷新系统资源与 Application 资源中的 xdpi
                system.getDisplayMetrics().xdpi = xdpi;
                AppContextProvider.getContext().getResources().getDisplayMetrics().xdpi = xdpi;
                if (!PatchProxy.proxy(new Object[]{system, new Float(xdpi)}, null, DisplayMetricsCache.changeQuickRedirect, true, 33862,
                        new Class[]{Resources.class, float.class}, void.class).isSupported) {
                    // cachedFields is assigned before the scan, so even a scan that finds nothing
                    // leaves it non-null, and later runs take the cached branch with an empty
                    // list.
                    if (DisplayMetricsCache.cachedFields == null) {
                        // 首次：遍历 Resources 类层级，缓存所有 DisplayMetrics 字段
                        DisplayMetricsCache.cachedFields = new ArrayList<>();
                        Class resourcesClass = system.getClass();
                        // The walk stops at the first class in the chain that declares no fields,
                        // or when getSuperclass returns null.
                        for (Field[] declaredFields = resourcesClass.getDeclaredFields(); declaredFields != null
                                && declaredFields.length > 0; declaredFields = resourcesClass.getDeclaredFields()) {
                            for (Field field : declaredFields) {
                                // isAssignableFrom also matches fields typed as a supertype such
                                // as Object. If such a field holds something else, the cast below
                                // throws, the exception is swallowed, and the field is not cached.
                                if (field.getType().isAssignableFrom(DisplayMetrics.class)) {
                                    field.setAccessible(true);
                                    PatchProxyResult metricsResult = PatchProxy.proxy(new Object[]{system, field}, null,
                                            DisplayMetricsCache.changeQuickRedirect, true, 33864,
                                            new Class[]{Resources.class, Field.class}, DisplayMetrics.class);
                                    DisplayMetrics metrics;
                                    if (metricsResult.isSupported) {
                                        metrics = (DisplayMetrics) metricsResult.result;
                                    } else {
                                        metrics = null;
                                        try {
                                            metrics = (DisplayMetrics) field.get(system);
                                        } catch (Exception e) {
                                        }
                                    }
                                    // Fields that are null on this first pass are never added, so
                                    // later runs do not update them even if they are set
                                    // afterwards.
                                    if (metrics != null) {
                                        DisplayMetricsCache.cachedFields.add(field);
                                        metrics.xdpi = xdpi;
                                    }
                                }
                            }
                            resourcesClass = resourcesClass.getSuperclass();
                            if (resourcesClass == null) {
                                break;
                            }
                        }
                    } else if (!PatchProxy.proxy(new Object[]{system, new Float(xdpi)}, null, DisplayMetricsCache.changeQuickRedirect,
                            true, 33863, new Class[]{Resources.class, float.class}, void.class).isSupported) {
                        // 使用已缓存的字段刷新 DisplayMetrics
                        for (Field field : DisplayMetricsCache.cachedFields) {
                            try {
                                DisplayMetrics metrics = (DisplayMetrics) field.get(system);
                                if (metrics != null) {
                                    metrics.xdpi = xdpi;
                                }
                            } catch (Exception e) {
                                // Unlike the first pass, a failing read here is printed, and the
                                // loop goes on to the next field.
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        }
        NBSRunnableInstrumentation.sufRunMethod(this);
    }

    public DisplayMetricsRestorer() {
        this.nbsHandler = new NBSRunnableInspect();
    }
}
