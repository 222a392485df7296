/*
 * Offers static info, warning and error logging methods; the error method also takes a Throwable.
 */
package app.log3;

public class AppLogger {
  public static void logInfo(String message) {

  }

  public static void logWarning(String message) {

  }

  public static void logError(String message, Throwable errorException) {

  }
}
