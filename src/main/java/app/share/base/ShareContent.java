/*
 * Holds the content of a share. Its url and description are read back only through TextFilter, so
 * getUrl() and getDescription() return filtered text rather than the raw fields.
 */
package app.share.base;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import app.util.TextFilter;

public final class ShareContent {
	public static ChangeQuickRedirect changeQuickRedirect;

	/**
	 * 图片缩略图
	 */
	public byte[] thumbnail;

	/**
	 * A String field that shares its name with the getUrl() method; Java keeps the two apart, so
	 * getUrl() still returns the filtered url field.
	 */
	public String getUrl;

	/**
	 * 分享标题
	 */
	public String title;

	/**
	 * 本地图片路径
	 */
	public String localImagePath;

	public String url;

    public String label;

	/**
	 * Starts as an empty string, so an unset description is filtered as "" rather than null.
	 */
	public String description = "";

	public String getDescription;

    public String getFilteredUrl() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2166, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return TextFilter.filter(url);
    }

    public String getFilteredDescription() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2167, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return TextFilter.filter(description);
    }

    public String getUrl() {
        return getFilteredUrl();
    }

    public String getDescription() {
        return getFilteredDescription();
    }

    /**
     * Passes null to TextFilter, so the result depends on no field of this object.
     */
    public String getFallbackText() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2168, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return TextFilter.filter(null);
    }
}
