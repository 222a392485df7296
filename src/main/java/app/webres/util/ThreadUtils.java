package app.webres.util;

/**
 * The skeleton tasks reach the main-thread and background runners of ThreadUtils2 under this name.
 */
public class ThreadUtils extends ThreadUtils2 {
}
