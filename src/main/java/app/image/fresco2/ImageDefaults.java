/*
 * Publicly mutable static image settings: an int limit starting at zero and an unset float scale.
 */
package app.image.fresco2;

import com.meituan.robust.ChangeQuickRedirect;

public class ImageDefaults {

    public static int sizeLimit = 0;

    public static float scale;

    public static ChangeQuickRedirect changeQuickRedirect;
}
