/*
 * A singleton logger that adds a fixed tag to each message and passes it to FlyLog's d call, so
 * every entry point, error logging included, uses that same call.
 */
package cn.peldevo.mcl.database;

import cn.peldevo.tools.FlyLog;

public class MclLogger {
   /**
    * Created eagerly when the class loads, so getInstance never returns null.
    */
   private static MclLogger INSTANCE = new MclLogger();

   private MclLogger() {
   }

   public static MclLogger getInstance() {
      return INSTANCE;
   }

   public void logDebug(String message) {
      FlyLog.getInstance().d("[IDS][MCL]" + message);
   }

   public void log(String message) {
      FlyLog.getInstance().d("[IDS][MCL]" + message);
   }

   public void logError(Throwable throwable) {
      // The tag is the only format argument, so the throwable is logged with just the tag; the
      // two-argument overload adds a space and the caller's text.
      FlyLog.getInstance().d(throwable, "%s", new Object[]{"[IDS][MCL]"});
   }

   public void logError(String message, Throwable throwable) {
      FlyLog.getInstance().d(throwable, "%s", new Object[]{"[IDS][MCL] " + message});
   }
}
