/*
 * Chooses the Tracker that createTracker hands out: a Robust patch may supply the tracker itself,
 * or pick between the no-op and the logging version.
 */
package app.tracking2;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TrackerFactory {
   public static ChangeQuickRedirect changeQuickRedirect;
   public static final TrackerFactory instance = new TrackerFactory();


   @JvmStatic
   @NotNull
   public static final Tracker createTracker() {
      // The first lookup is a static call; if a patch handles it, the patch's tracker is returned
      // as is.
      PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 25248, new Class[0], Tracker.class);
      if (result.isSupported) {
         return (Tracker) result.result;
      }
      // The second lookup runs against the shared instance and expects a boolean.
      PatchProxyResult useNoOp = PatchProxy.proxy(new Object[0], instance, changeQuickRedirect, false, 25249, new Class[0], Boolean.TYPE);
      // Without a patch the no-op tracker is used
      if (useNoOp.isSupported ? ((Boolean) useNoOp.result).booleanValue() : true) {
         return new NoOpTracker();
      }
      // Reached only when a patch answers the second lookup with false.
      return new LoggingTracker();
   }

   @Nullable
   public static TrackerConfig config = new TrackerConfig(null);
}
