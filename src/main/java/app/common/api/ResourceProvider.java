package app.common.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

/**
 * 资源与上下文访问接口
 */
@Deprecated
public interface ResourceProvider {
    /**
     * Resource lookups here take Android resource ids; the interface itself is deprecated as a
     * whole.
     */
    String getStringById(int resId);

    float getDimension3(int resId);

    String getPackageName2();

    String getCachePath();

    String getLanguageTag();

    String getAppVersion();

    String getFilesPath();

    @ColorInt int getColor3(int colorRes);

    String getFormattedString(int resId, Object... args);

    Drawable getDrawable3(int resId);

    @NonNull Context getContext();

    @NonNull Context getAppContext();

    Activity getActivity();

    /*
     * The same lookups under the names other callers read them by.
     */
    default Activity getTopActivity() {
        return getActivity();
    }

    default Activity getCurrentActivity() {
        return getActivity();
    }

    default Context getLoginService() {
        return getAppContext();
    }

    default String getString(int resId) {
        return getStringById(resId);
    }

    @ColorInt
    default int getColor(int colorRes) {
        return getColor3(colorRes);
    }

    default float getDimension(int resId) {
        return getDimension3(resId);
    }

    default Drawable getDrawable(int resId) {
        return getDrawable3(resId);
    }

    /**
     * The app's signing-key digest (getPackageName2) under the name the registration request uses.
     */
    default String getSign() {
        return getPackageName2();
    }

    /**
     * The distribution channel (getAppVersion) under the name the registration request uses.
     */
    default String getChannel() {
        return getAppVersion();
    }
}
