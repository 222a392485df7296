/*
 * Holds the single shared Gson that sendResult uses for serialization.
 */
package app.router.util;

import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;

public class JsonUtil {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static Gson gson = new Gson();
}
