/*
 * Abstract route table entry that pairs a key with a value; the constructor always sets type to
 * "jump".
 */
package app.router.route;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 路由表条目
 *
 */
public abstract class RouteEntry {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String key;
    public String value;
    public String type;

    public RouteEntry(@NonNull String key, @NonNull String value) {
        this.key = key;
        this.value = value;
        this.type = "jump";
    }
}
