/*
 * Reads the system display's pixel width and height once, when the class is first initialized, and
 * never updates them afterwards.
 */
package camera.preview;

import android.content.res.Resources;

public class ScreenMetrics {
    public static final int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
    public static final int screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
}
