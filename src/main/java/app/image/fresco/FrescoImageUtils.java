/*
 * Rewrites image URLs for the app's CDN and avatar hosts by adding size and quality query
 * parameters, and loads images into Fresco drawee views. URL calls form a chain: getThumbnailUrl,
 * then resizeImageUrl, getResizedUrl, getImageUrl and finally fixCdnUrl, where each step either
 * finishes the url or hands it down with a size. The view loaders build a new controller per call
 * that reuses the view's old one, and they pass the URI through applyImageRequest, which picks the
 * decode settings by Android version. The cache helpers map a URL to the file in Fresco's main
 * disk cache, and prefetchImage uses that lookup to skip images already stored. Most methods first
 * ask PatchProxy and return its result instead when isSupported is true.
 */
package app.image.fresco;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.binaryresource.BinaryResource;
import com.facebook.binaryresource.FileBinaryResource;
import com.facebook.cache.common.CacheKey;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.cache.DefaultCacheKeyFactory;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.common.RotationOptions;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import app.analytics.AppUtils;
import app.base.util.ContextResources;
import app.base.util.ServiceRegistry;
import app.base.util.StringUtils;
import app.base.util.UrlUtils;
import app.image.fresco2.ImageDefaults;

import java.io.File;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@NBSInstrumented
public final class FrescoImageUtils {
    /**
     * Passed to every PatchProxy.proxy call in this class; a result whose isSupported is true
     * replaces the method's own work.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Has no members; in this class it appears only as a parameter type in the redirect signature
     * checked by loadAnimatedImage.
     */
    public interface EmptyMarker {
    }

    /**
     * Callbacks for a request's failure or final image, each told whether the request was a
     * prefetch.
     */
    public interface ImageRequestListener {
        void onFailure(ImageRequest request, String requestId, Throwable throwable, boolean isPrefetch);

        void onFinalImageSet(@Nullable ImageRequest request, @Nullable String requestId, boolean isPrefetch);
    }

    /**
     * Adds progress reports, passed as a boxed Float, to the request callbacks.
     */
    public interface ProgressListener extends ImageRequestListener {
        void onProgress(Float progress);
    }

    /**
     * Generic two-way callback: failure carries an Exception, success a result of type T.
     */
    public interface ResultCallback<T> {
        void onFailure(Exception exception);

        void onSuccess(T result);
    }

    /**
     * Asks for a 96 px image; on the avatar host 96 falls in the 65–100 band and stays 96.
     */
    public static String getThumbnailUrl(String url) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{url}, null, changeQuickRedirect, true, 31372,
                new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return resizeImageUrl(url, 96);
    }

    /**
     * A blank url comes back unchanged. On the avatar host the size is snapped to a served size
     * and written into the path; any other url goes on to getResizedUrl, which adds query
     * parameters instead.
     */
    public static String resizeImageUrl(String url, int size) {
        // Stays 0 only when size is above 132; a zero or negative size fails the first test but
        // passes size <= 64 and becomes 64.
        int value = 0;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{url, new Integer(size)}, null, changeQuickRedirect,
                true, 31375, new Class[]{String.class, int.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (((StringUtils) ServiceRegistry.stringUtils).isBlank(url, false)) {
            return url;
        }
        if (ServiceRegistry.urlUtils.isSameHost(url, "wx.qlogo.cn")) {
            // snap the requested size to one of the avatar sizes served by this host
            if (size > 0 && size <= 46) {
                value = 46;
            } else if (size <= 64) {
                value = 64;
            } else if (size <= 100) {
                value = 96;
            } else if (size <= 132) {
                value = 132;
            }
            // Keeps only the last "/digits" match in the whole url, so with ".../head/0" the
            // matched text is "/0".
            Matcher matcher = Pattern.compile("/\\d+").matcher(url);
            String value2 = null;
            while (matcher.find()) {
                value2 = matcher.group();
            }
            // With no match, the url, "/" and the snapped size go to concatStringStringInt;
            // otherwise the matched segment is replaced by "/" plus the size, so ".../head/0" with
            // size 80 becomes ".../head/96".
            return (((StringUtils) ServiceRegistry.stringUtils).isEmptyOrNull(value2, true) ? AppUtils.concatStringStringInt(url, "/", value) : url.replace(value2, "/" + value));
        }
        return getResizedUrl(url, size);
    }

    /**
     * Fixes quality at 90 and passes size on as the width, which fixCdnUrl uses for both w and h.
     */
    public static String getResizedUrl(@Nullable String url, int size) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{url, new Integer(size)}, null, changeQuickRedirect,
                true, 31376, new Class[]{String.class, int.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return getImageUrl(url, size, 90);
    }

    /**
     * A blank url gives "". URLs on the image CDN host return untouched. Any other url is first
     * moved onto the static image host, then gets w and h query values equal to size when size is
     * positive.
     */
    @Deprecated
    public static String fixCdnUrl(String str, int size) {
        String url = str;
        if (((StringUtils) ServiceRegistry.stringUtils).isBlank(url, false)) {
            return "";
        }

        UrlUtils urlUtils = ServiceRegistry.urlUtils;
        // URLs on this host keep their own query and skip all rewriting, including sizing.
        if (urlUtils.isSameHost(url, "img.imgcdn.example")) {
          return url;
        }

        // A value isHttpUrl rejects is treated as a path on the static image host and prefixed
        // with its https base.
        if (!urlUtils.isHttpUrl(url)) {
            url = AppUtils.concatTwoStrings("https://pic1.imgstatic.example/images/", url);
        } else if (!url.contains("imgstatic.example")) {
            // Numbered pic or altpic CDN hosts, such as pic3 or altpic2, are rewritten to pic1 on
            // the static host; only the first match changes.
            url = url.replaceFirst("((altpic)|(pic))[1-9]\\.imgcdn\\.example", "pic1.imgstatic.example");
        }

        // Only URLs on the two CDN domains get size parameters; others return as rewritten so far.
        if (url.contains("imgstatic.example") || url.contains("imgcdn.example")) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{url, new Integer(size)}, null,
                    changeQuickRedirect, true, 31381, new Class[]{String.class, int.class}, String.class);
            if (result.isSupported) {
                url = (String) result.result;
            } else if (size > 0) {
                Uri uri = Uri.parse(url);
                String encodedQuery = uri == null ? null : uri.getEncodedQuery();
                // With antiAliasing=1 and a size equal to the density default, the size is raised
                // to 500: on a density-1 screen the default 250 becomes 500, and on density 2 it
                // is already 500.
                if (uri != null && "1".equals(uri.getQueryParameter("antiAliasing")) && size == getDefaultImageSize()) {
              		   size = 500;
                }
                // With no query, "w=size&h=size" is merged into the url by mergeQuery.
                if (encodedQuery == null || encodedQuery.isEmpty()) {
              		    url = urlUtils.mergeQuery(url, AppUtils.concatMixedFour("w=", size, "&h=", size));
                } else {
                    String concatStringStringInt;
                    // Index 0 means the query starts with w=, so no leading & is matched; a later
                    // index rewrites the first "&w=digits"; if there is no w=, "&w=size" is
                    // appended.
                    int indexOf = encodedQuery.indexOf("w=");
                    if (indexOf == 0) {
                        concatStringStringInt = AppUtils.replaceFirstWithPrefix("w=", size, encodedQuery, "w=[0-9]*");
                    } else if (indexOf > 0) {
                        concatStringStringInt = AppUtils.replaceFirstWithPrefix("&w=", size, encodedQuery, "&w=[0-9]*");
                    } else {
                        concatStringStringInt = AppUtils.concatStringStringInt(encodedQuery, "&w=", size);
                    }
                    // The same three cases for h run on the query already rewritten for w; for
                    // example, "h=10&x=1" with size 200 becomes "h=10&x=1&w=200", then
                    // "h=200&x=1&w=200".
                    int indexOf2 = concatStringStringInt.indexOf("h=");
                    if (indexOf2 == 0) {
                        concatStringStringInt = AppUtils.replaceFirstWithPrefix("h=", size, concatStringStringInt, "h=[0-9]*");
                    } else if (indexOf2 > 0) {
                        concatStringStringInt = AppUtils.replaceFirstWithPrefix("&h=", size, concatStringStringInt, "&h=[0-9]*");
                    } else {
                        concatStringStringInt = AppUtils.concatStringStringInt(concatStringStringInt, "&h=", size);
                    }
                    // Swaps the old encoded query text for the rewritten one inside the full url
                    // string.
                    url = url.replace(encodedQuery, concatStringStringInt);
                }
            }
        }
        return url;
    }

    /**
     * Gives a density-based default size, computed once and kept in ImageDefaults.sizeLimit; a
     * redirect registered on ImageDefaults may answer first.
     */
    public static int getDefaultImageSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 31416,
                new Class[0], int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        PatchProxyResult sizeResult = PatchProxy.proxy(new Object[0], null, ImageDefaults.changeQuickRedirect, true,
                29922, new Class[0], int.class);
        int size;
        if (sizeResult.isSupported) {
            size = (Integer) sizeResult.result;
        } else {
            // While sizeLimit is not positive it is recomputed, and the density is read from the
            // app context's display metrics only while scale is not positive, so later calls reuse
            // both.
            if (ImageDefaults.sizeLimit <= 0) {
                if (ImageDefaults.scale <= 0.0F) {
                    ImageDefaults.scale = ((ContextResources) ServiceRegistry.appInfo).getContext().getResources()
                            .getDisplayMetrics().density;
                }
                // Example: density 1.0 gives 250, 1.5 or 2.0 gives 500, and 2.75 or 3.0 gives 750.
                float density = ImageDefaults.scale;
                // 250 px per density step, at most 3 steps
                ImageDefaults.sizeLimit = (density <= 1.0F ? 1 : density <= 2.0F ? 2 : 3) * 250;
            }
            size = ImageDefaults.sizeLimit;
        }
        return size;
    }

    /**
     * Applies fixCdnUrl sizing, then adds the quality parameter to non-GIF CDN URLs that do not
     * have it yet.
     */
    public static String getImageUrl(String url, int width, int quality) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{url, new Integer(width), new Integer(quality)}, null,
                changeQuickRedirect, true, 31377, new Class[]{String.class, int.class, int.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        boolean isGif = false;
        // The width becomes both w and h, because fixCdnUrl applies one size to both.
        String fixedUrl = fixCdnUrl(url, width);
        // A blank input comes back from fixCdnUrl as "", and that "" is returned here.
        if (((StringUtils) ServiceRegistry.stringUtils).isBlank(fixedUrl, false)) {
            return fixedUrl;
        }
        PatchProxyResult gifResult = PatchProxy.proxy(new Object[]{fixedUrl}, null, changeQuickRedirect, true, 31378,
                new Class[]{String.class}, boolean.class);
        if (gifResult.isSupported) {
            isGif = (Boolean) gifResult.result;
        } else {
            try {
                // GIF detection looks only at the path's ending, in all-lower or all-upper case,
                // so a ".Gif" path or ".gif" in the query does not count; a url that fails to
                // parse is logged and treated as not GIF.
                String path = new URL(fixedUrl).getPath();
                if (path.endsWith(".gif") || path.endsWith(".GIF")) {
                    isGif = true;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // GIFs and URLs outside the two CDN domains get no quality parameter.
        if (!isGif && (fixedUrl.contains("imgstatic.example") || fixedUrl.contains("imgcdn.example"))) {
            PatchProxyResult qualityResult = PatchProxy.proxy(new Object[]{fixedUrl, new Integer(quality)}, null,
                    changeQuickRedirect, true, 31379, new Class[]{String.class, int.class}, String.class);
            // A quality of 0, or a url that already contains "t=5&qa=", is left alone, so repeated
            // calls do not stack the parameter.
            if (qualityResult.isSupported) {
                fixedUrl = (String) qualityResult.result;
            } else if (quality != 0 && !fixedUrl.contains("t=5&qa=")) {
                // append the quality parameter
                String urlWithSeparator;
                // Picks "?" when the url has no query yet and "&" otherwise; for example,
                // "a.jpg?w=200&h=200" with quality 90 gets "&t=5&qa=90".
                if (!fixedUrl.contains("?")) {
                    urlWithSeparator = AppUtils.concatTwoStrings(fixedUrl, "?");
                } else {
                    urlWithSeparator = AppUtils.concatTwoStrings(fixedUrl, "&");
                }
                fixedUrl = AppUtils.concatStringStringInt(urlWithSeparator, "t=5&qa=", quality);
            }
        }
        return fixedUrl;
    }

    /**
     * Sets existing w and h values to 0, so "?w=200&h=200" becomes "?w=0&h=0". Unlike fixCdnUrl it
     * adds no missing key, and URLs without a query come back unchanged.
     */
    public static String removeSizeParams(String urlValue) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{urlValue}, null, changeQuickRedirect, true, 31382,
                new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
      String url = urlValue;

        // The extension test looks anywhere in the string, query included, not just at the path's
        // end.
        if (!(url.contains(".jpg") || url.contains(".png") || url.contains(".gif"))) {
          return url;
        }
        Uri uri = Uri.parse(url);
        String parseUrl = uri == null ? null : uri.getEncodedQuery();

        // Same position rules as fixCdnUrl: index 0 matches the bare key, a later index matches
        // the "&key=digits" form, and a missing w leaves the query unchanged for that key.
        if (!(parseUrl == null || parseUrl.isEmpty())) {
            String replaceWidthValue;
            int index = parseUrl.indexOf("w=");
            if (index == 0) {
              replaceWidthValue = parseUrl.replaceFirst("w=[0-9]*", "w=0");
            } else if (index > 0) {
              replaceWidthValue = parseUrl.replaceFirst("&w=[0-9]*", "&w=0");
            } else {
              replaceWidthValue = parseUrl;
            }

            int heightIndex = replaceWidthValue.indexOf("h=");
            if (heightIndex == 0) {
                replaceWidthValue = replaceWidthValue.replaceFirst("h=[0-9]*", "h=0");
            } else if (heightIndex > 0) {
                replaceWidthValue = replaceWidthValue.replaceFirst("&h=[0-9]*", "&h=0");
            }
            url = url.replace(parseUrl, replaceWidthValue);
        }
        return url;
    }

    /**
     * Rebuilds the encoded-image cache key for the uri and looks it up in Fresco's main disk
     * cache. Returns the stored file's absolute path, or null when the uri is null, no request can
     * be built, or nothing is cached.
     */
    public static String getCachedFilePath(Uri uri) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{uri}, null, changeQuickRedirect, true, 31403,
                new Class[]{Uri.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }

        String absolutePath = null;
        if (uri == null) {
            return null;
        }
        ImageRequest request = ImageRequest.fromUri(uri);
        if (request == null) {
            return null;
        }

        DefaultCacheKeyFactory cacheKeyFactory = DefaultCacheKeyFactory.getInstance();
        ImagePipelineFactory pipelineFactory = ImagePipelineFactory.getInstance();
        // The key comes from DefaultCacheKeyFactory with a null caller context; entries stored
        // under a different key factory would not be found.
        CacheKey encodedCacheKey  = cacheKeyFactory.getEncodedCacheKey(request, null);
        BinaryResource resource  = pipelineFactory.getMainFileCache().getResource(encodedCacheKey);
        if (resource == null) {
            return null;
        }
        // The cast throws ClassCastException if the cache returns a BinaryResource that is not
        // file-backed.
        File file = ((FileBinaryResource) resource).getFile();
        if (file != null) {
            absolutePath = file.getAbsolutePath();
        }
        return absolutePath;
    }

    /**
     * An empty url returns null before parsing; otherwise the result is whatever getCachedFilePath
     * finds for the parsed Uri.
     */
    public static String getCachedPath(String url) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{url}, null, changeQuickRedirect, true, 31402,
                new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (((StringUtils) ServiceRegistry.stringUtils).isEmpty(url)) {
            return null;
        }
        return getCachedFilePath(Uri.parse(url));
    }

    /**
     * An empty url is skipped. The url is prefetched to the disk cache only when it is not cached yet.
     */
    public static void prefetchImage(String url) {
        if (PatchProxy.proxy(new Object[]{url}, null, changeQuickRedirect, true, 31393, new Class[]{String.class},
                void.class).isSupported) {
            return;
        }
        StringUtils stringUtils  = (StringUtils) ServiceRegistry.stringUtils;
        if (stringUtils.isEmpty(url)) {
            return;
        }
        // A null or blank cache path means the image is not stored yet, which is the only case
        // that starts a prefetch.
        if (stringUtils.isBlank(getCachedPath(url), true)) {
            ImagePipeline imagePipeline = Fresco.getImagePipeline();
            ImageRequest request  = ImageRequest.fromUri(url);
            if (request == null) {
                return;
            }
            // prefetchToDiskCache fetches the encoded bytes into the disk cache only, without
            // decoding into the memory cache; the app context is passed as the caller context.
            imagePipeline.prefetchToDiskCache(request, ((ContextResources) ServiceRegistry.appInfo).getContext());
        }
    }

    /**
     * Returns true once a controller is set; returns false only for a null view, unless a redirect
     * supplies the result.
     */
    public static boolean loadUriIntoView(SimpleDraweeView simpleDraweeView, Uri uri) {
        boolean loaded = false;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{simpleDraweeView, uri}, null, changeQuickRedirect,
                true, 31408, new Class[]{SimpleDraweeView.class, Uri.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // This check uses the signature of a three-argument variant with a null
        // BaseControllerListener, so a redirect for that variant also answers this call.
        PatchProxyResult listenerResult = PatchProxy.proxy(new Object[]{simpleDraweeView, uri, null}, null,
                changeQuickRedirect, true, 31409,
                new Class[]{SimpleDraweeView.class, Uri.class, BaseControllerListener.class}, boolean.class);
        if (listenerResult.isSupported) {
            loaded = (Boolean) listenerResult.result;
        } else if (simpleDraweeView != null) {
            // setOldController lets Fresco reuse the view's current controller instead of
            // allocating a new one.
            PipelineDraweeControllerBuilder pipelineDraweeController = Fresco.newDraweeControllerBuilder()
                .setControllerListener(null)
                .setOldController(simpleDraweeView.getController())
                .setAutoPlayAnimations(true);
          // This must run before build(), because build reads the request or URI from the builder
          // at that point.
          applyImageRequest(uri, pipelineDraweeController);
          simpleDraweeView.setController(pipelineDraweeController.build());
          loaded = true;
        }
        return loaded;
    }

    /**
     * An empty or null url becomes a null Uri, which still goes through, so the view gets a
     * controller with no image request.
     */
    public static boolean loadImageFromUrl(SimpleDraweeView simpleDraweeView, String url) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{simpleDraweeView, url}, null, changeQuickRedirect,
                true, 31407, new Class[]{SimpleDraweeView.class, String.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (simpleDraweeView == null) {
            return false;
        }
        return loadUriIntoView(simpleDraweeView, ((StringUtils) ServiceRegistry.stringUtils).isEmptyOrNull(url, true) ? null : Uri.parse(url));
    }

    /**
     * Below Android O, a non-null uri gets a request that decodes to RGB_565, 2 bytes per pixel
     * with no alpha, and rotates by the image's metadata at render time. From O on, the plain uri
     * is set and Fresco's default decoding applies.
     */
    public static void applyImageRequest(@Nullable Uri imageUri, @NonNull PipelineDraweeControllerBuilder pipelineDraweeControllerBuilder) {
        if (PatchProxy.proxy(new Object[]{imageUri, pipelineDraweeControllerBuilder}, null, changeQuickRedirect, true,
                31389, new Class[]{Uri.class, PipelineDraweeControllerBuilder.class}, void.class).isSupported) {
            return;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{imageUri}, null, changeQuickRedirect, true, 31390,
                    new Class[]{Uri.class}, ImageRequest.class);
            ImageRequest imageRequest  = null;

            if (result.isSupported) {
                imageRequest = (ImageRequest) result.result;
            } else if (!(imageUri  == null)) {
                ImageDecodeOptions imageDecodeOptions = ImageDecodeOptions.newBuilder()
                    .setBitmapConfig(Bitmap.Config.RGB_565)
                    .build();
                imageRequest = ImageRequestBuilder.newBuilderWithSource(imageUri )
                    .setImageDecodeOptions(imageDecodeOptions)
                    .setRotationOptions(RotationOptions.autoRotateAtRenderTime())
                    .build();
            }
            // This runs for a null uri too, setting a null request on the builder.
            pipelineDraweeControllerBuilder.setImageRequest(imageRequest);
        } else {
          pipelineDraweeControllerBuilder.setUri(imageUri);
        }
    }

    /**
     * Same flow as loadUriIntoView but with no listener and animations not auto-played; the only
     * false result comes from a null view.
     */
    public static boolean loadImageWithoutAnimation(@Nullable SimpleDraweeView simpleDraweeView, String url) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{simpleDraweeView, url}, null, changeQuickRedirect,
                true, 31388, new Class[]{SimpleDraweeView.class, String.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (simpleDraweeView == null) {
            return false;
        }
        Uri uri = ((StringUtils) ServiceRegistry.stringUtils).isEmptyOrNull(url, true) ? null : Uri.parse(url);
        PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder()
            .setOldController(simpleDraweeView.getController())
            .setAutoPlayAnimations(false);
        applyImageRequest(uri, builder);
        simpleDraweeView.setController(builder.build());
        return true;
    }

    /**
     * Unlike the other loaders, it attaches a DraweeSizeListener built around the view as the
     * controller listener and auto-plays animations.
     */
    public static boolean loadAnimatedImage(SimpleDraweeView simpleDraweeView, String url) {
        boolean loaded = false;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{simpleDraweeView, url}, null, changeQuickRedirect,
                true, 31397, new Class[]{SimpleDraweeView.class, String.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // This check uses the signature of a variant with an extra EmptyMarker argument passed as
        // null, so a redirect for that variant also answers this call.
        PatchProxyResult markerResult = PatchProxy.proxy(new Object[]{simpleDraweeView, url, null}, null,
                changeQuickRedirect, true, 31398,
                new Class[]{SimpleDraweeView.class, String.class, EmptyMarker.class}, boolean.class);
        if (markerResult.isSupported) {
            loaded = (Boolean) markerResult.result;
        } else if (simpleDraweeView != null) {
            Uri uri = ((StringUtils) ServiceRegistry.stringUtils).isEmptyOrNull(url, true) ? null : Uri.parse(url);
            PipelineDraweeControllerBuilder pipelineDraweeController = Fresco.newDraweeControllerBuilder();
            pipelineDraweeController.setControllerListener(new DraweeSizeListener(simpleDraweeView))
                .setOldController(simpleDraweeView.getController())
                .setAutoPlayAnimations(true);
            applyImageRequest(uri, pipelineDraweeController);
            simpleDraweeView.setController(pipelineDraweeController.build());
            loaded = true;
        }
        return loaded;
    }

    public static void loadFirstAvailableImage(SimpleDraweeView simpleDraweeView, String firstUri, String secondUri) {
        if (PatchProxy.proxy(new Object[]{simpleDraweeView, firstUri, secondUri}, null, changeQuickRedirect, true,
                31401, new Class[]{SimpleDraweeView.class, String.class, String.class}, void.class).isSupported) {
            return;
        }
        if (simpleDraweeView == null) {
            return;
        }
        StringUtils stringUtils = (StringUtils) ServiceRegistry.stringUtils;
        Uri first = stringUtils.isEmptyOrNull(firstUri, true) ? null : Uri.parse("file://" + firstUri);
        Uri second = stringUtils.isEmptyOrNull(secondUri, true) ? null : Uri.parse(secondUri);
        simpleDraweeView.setController(Fresco.newDraweeControllerBuilder()
            .setFirstAvailableImageRequests(new ImageRequest[]{ImageRequest.fromUri(first), ImageRequest.fromUri(second)})
            .setOldController(simpleDraweeView.getController())
            .setAutoPlayAnimations(false)
            .build());
    }

    /**
     * Copies what the view currently draws, minus padding, into a bitmap and sets it as the
     * placeholder with the actual image's scale type. Returns true when a snapshot was set, and
     * false for a null view, a null hierarchy or a null drawing cache.
     */
    public static boolean setPlaceholderFromSnapshot(SimpleDraweeView simpleDraweeView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{simpleDraweeView}, null, changeQuickRedirect, true,
                31394, new Class[]{SimpleDraweeView.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (simpleDraweeView == null) {
            return false;
        }
        GenericDraweeHierarchy hierarchy = simpleDraweeView.getHierarchy();
        if (hierarchy == null) {
            return false;
        }
        // The original drawing-cache flag is saved here and restored below, so the view's own
        // setting is kept.
        boolean drawingCacheEnabled = simpleDraweeView.isDrawingCacheEnabled();
        if (!drawingCacheEnabled) {
            simpleDraweeView.setDrawingCacheEnabled(true);
        }
        simpleDraweeView.buildDrawingCache();
        Bitmap drawingCache = simpleDraweeView.getDrawingCache();
        // Crops the padding away: a 200x200 cache with 10 px padding on every side gives a 180x180
        // bitmap that starts at (10,10).
        Bitmap createBitmap = drawingCache == null ? null : Bitmap.createBitmap(drawingCache, simpleDraweeView.getPaddingStart(), simpleDraweeView.getPaddingTop(), (drawingCache.getWidth() - simpleDraweeView.getPaddingStart()) - simpleDraweeView.getPaddingEnd(), (drawingCache.getHeight() - simpleDraweeView.getPaddingTop()) - simpleDraweeView.getPaddingBottom());
        if (!drawingCacheEnabled) {
            simpleDraweeView.setDrawingCacheEnabled(false);
        }
        // Without a snapshot, any earlier placeholder is cleared rather than left in place.
        if (createBitmap == null) {
            hierarchy.setPlaceholderImage(null);
            return false;
        }
        hierarchy.setPlaceholderImage(new BitmapDrawable(simpleDraweeView.getResources(), createBitmap), hierarchy.getActualImageScaleType());
        return true;
    }
}
