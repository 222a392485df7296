/*
 * Normalises picture paths and URLs onto the static-files image host and sets w and h query
 * parameters to a box size. It also splits a "|"-separated picture field, loads a URL into a
 * Fresco view, and reads a picture file's dimensions. buildImageUrl is the entry point: it handles
 * blank and already-canonical input, maps relative paths and numbered pic hosts to the static
 * host, then hands URLs on either image domain to getResizeImageUrl. Most methods first let the
 * Robust patch hook supply the result.
 */
package app.util2;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import com.facebook.drawee.view.SimpleDraweeView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import app.analytics.AppUtils;
import app.base.util.ServiceRegistry;
import app.base.util.StringUtils;
import app.base.util.UrlUtils;

/**
 * purpose :
 * 图片处理
 */
@NBSInstrumented
public class ImageUrlUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static String buildImageUrl(String originUrl, int boxSize) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{originUrl, Integer.valueOf(boxSize)}, null, changeQuickRedirect, true, 13809, new Class[]{String.class, Integer.TYPE}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        } else {
            // Quality defaults to 90.
            return buildImageUrl(originUrl, boxSize, 90);
        }
    }

    public static String buildImageUrl(String originUrl, int boxSize, int quality) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{originUrl, Integer.valueOf(boxSize), Integer.valueOf(quality)}, null, changeQuickRedirect, true, 13810, new Class[]{String.class, Integer.TYPE, Integer.TYPE}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        } else {
            String imageUrl = originUrl;
            // Blank input gives an empty string rather than null.
            if (((StringUtils) ServiceRegistry.stringUtils).isBlank(originUrl, false)) {
                imageUrl = "";
            } else if (!ServiceRegistry.urlUtils.isSameHost(imageUrl, "img.imgcdn.example")) {
                if (!ServiceRegistry.urlUtils.isHttpUrl(imageUrl)) {
                    // A value that urlUtils does not treat as an http URL is taken as a path and
                    // combined with the static image base.
                    imageUrl = AppUtils.concatTwoStrings("https://pic1.staticfiles.example/images/", imageUrl);
                } else if (!imageUrl.contains("staticfiles.example")) {
                    imageUrl = imageUrl.replaceFirst("((altpic)|(pic))[1-9]\\.imgcdn\\.example", "pic1.staticfiles.example");
                }

                // Only URLs on one of the two image domains get size parameters; any other http
                // URL passes through unchanged.
                if (imageUrl.contains("staticfiles.example") || imageUrl.contains("imgcdn.example")) {
                    imageUrl = getResizeImageUrl(imageUrl, boxSize);
                }
            }

            ((StringUtils) ServiceRegistry.stringUtils).isBlank(imageUrl, false);
            return imageUrl;
        }
    }

    /**
     * Returns originUrl unchanged for a box size of zero or less, or for a URL without ".jpg",
     * ".png" or ".gif" anywhere in it. Otherwise both w and h are set to boxSize, giving a square
     * box.
     */
    private static String getResizeImageUrl(String originUrl, int boxSize) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{originUrl, Integer.valueOf(boxSize)}, null, changeQuickRedirect, true, 13813, new Class[]{String.class, Integer.TYPE}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        } else if (boxSize <= 0) {
            return originUrl;
        } else if (!originUrl.contains(".jpg") && !originUrl.contains(".png") && !originUrl.contains(".gif")) {
            return originUrl;
        } else {
            String encodedQuery = null;
            Uri uri = Uri.parse(originUrl);
            if (uri != null) {
                encodedQuery = uri.getEncodedQuery();
            }

            if (encodedQuery != null && !encodedQuery.isEmpty()) {
                // An index of 0 means w is the first parameter and is matched without an
                // ampersand. For query "v=1&w=100", indexOf gives 4, so the "&w=" form is
                // replaced. With no "w=" at all, the parameter is appended.
                int widthIndex = encodedQuery.indexOf("w=");
                String newQueryParams;
                if (widthIndex == 0) {
                    newQueryParams = AppUtils.replaceFirstWithPrefix("w=", boxSize, encodedQuery, "w=[0-9]*");
                } else if (widthIndex > 0) {
                     newQueryParams = AppUtils.replaceFirstWithPrefix("&w=", boxSize, encodedQuery, "&w=[0-9]*");
                } else {
                    newQueryParams = AppUtils.concatStringStringInt(encodedQuery, "&w=", boxSize);
                }

                // The same three cases are applied for h, on the query as already updated for w.
                // For example, "w=200" contains no "h=", so h is appended.
                int heightIndex = newQueryParams.indexOf("h=");
                if (heightIndex == 0) {
                    newQueryParams = AppUtils.replaceFirstWithPrefix("h=", boxSize, newQueryParams, "h=[0-9]*");
                } else if (heightIndex > 0) {
                    newQueryParams = AppUtils.replaceFirstWithPrefix("&h=", boxSize, newQueryParams, "&h=[0-9]*");
                } else {
                    newQueryParams = AppUtils.concatStringStringInt(newQueryParams, "&h=", boxSize);
                }

                // String.replace swaps every literal occurrence of the old query text anywhere in
                // the URL.
                originUrl = originUrl.replace(encodedQuery, newQueryParams);
            } else {
                // With no query present, both parameters are added through mergeQuery.
                originUrl = ServiceRegistry.urlUtils.mergeQuery(originUrl, AppUtils.concatMixedFour("w=", boxSize, "&h=", boxSize));
            }
            return originUrl;
        }
    }

    /**
     * The picture field of an item (one or more picture paths separated by "|") as image urls at
     * the given box size; blank parts are skipped, a blank field gives an empty list.
     */
    public static List<String> imageSrc2UrlList(String src, int boxSize) {
        List<String> urls = new ArrayList<>();
        if (src == null || src.trim().isEmpty()) {
            return urls;
        }
        // split takes a regex, so "|" must be escaped. For example, "a.jpg| |b.png" yields two
        // URLs, each from a trimmed part passed through buildImageUrl.
        for (String part : src.split("\\|")) {
            if (!part.trim().isEmpty()) {
                urls.add(buildImageUrl(part.trim(), boxSize));
            }
        }
        return urls;
    }

    /**
     * A null view returns false and does nothing. Otherwise the view is always given a URI and the
     * method returns true.
     */
    public static boolean loadImage(SimpleDraweeView draweeView, String originUrl) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{draweeView, originUrl}, null, changeQuickRedirect, true, 13819, new Class[]{SimpleDraweeView.class, String.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        if (null == draweeView) {
            return false;
        }

        // An empty or null url sets a null URI on the view instead of parsing it.
        Uri uri = ((StringUtils) ServiceRegistry.stringUtils).isEmptyOrNull(originUrl, true) ? null : Uri.parse(originUrl);
        draweeView.setImageURI(uri, draweeView.getContext());
        return true;
    }

    /**
     * {width, height} of the picture file, read from its header only; {0, 0} when it cannot be
     * decoded.
     */
    public static int[] getImageWidthHeightByPath(String path) {
        android.graphics.BitmapFactory.Options options = new android.graphics.BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeFile returns no bitmap and only fills outWidth and
        // outHeight, so no pixel memory is allocated.
        options.inJustDecodeBounds = true;
        android.graphics.BitmapFactory.decodeFile(path, options);
        // A failed decode leaves -1 in the out fields; Math.max turns that into 0.
        return new int[]{Math.max(options.outWidth, 0), Math.max(options.outHeight, 0)};
    }
}
