/*
 * Receives one API response: ApiRouter.onResult decodes the JSON data into resultType and calls
 * onResult on the main thread.
 */
package app.api2;

import com.meituan.robust.ChangeQuickRedirect;

@Deprecated
public abstract class ApiCallback<T> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public Class resultType;

    public ApiCallback(Class resultType) {
        this.resultType = resultType;
    }

    public abstract void onResult(int code, T result);
}
