/*
 * A mutable holder of nine public String fields with no behavior or validation. Size-like fields
 * such as photoMinPixel stay text until a caller parses them.
 */
package app.ui.data;

import com.meituan.robust.ChangeQuickRedirect;

public class ItemInfo {
    /************** robust 补丁注入字段  **************/
    public static ChangeQuickRedirect changeQuickRedirect;//启用hotfix 需要配置项

    public String title;
    public String subtitle;
    public String url;
    public String label;
    public String path;
    public String photoMinPixel;
    public String requestId;
    public String configurationResultUrl;
    public String nativeSizeStr;
}
