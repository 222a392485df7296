/*
 * Gets a lower-cased extension from a File's name.
 */
package app.welsatix.activity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.File;
import java.util.Locale;

public class FileUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public FileUtils() {
    }

    public static String getFileExtension(File file) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{file}, (Object)null, changeQuickRedirect, true, 34889, new Class[]{File.class}, String.class);
        if (result.isSupported) {
            return (String)result.result;
        } else {
            // A null or missing file gives an empty string. Otherwise the text after the last dot
            // is lower-cased with the default locale: Photo.JPG gives jpg, and README gives readme
            // because lastIndexOf returns -1.
            return file != null && file.exists() ? file.getName().substring(file.getName().lastIndexOf(".") + 1).toLowerCase(Locale.getDefault()) : "";
        }
    }
}
