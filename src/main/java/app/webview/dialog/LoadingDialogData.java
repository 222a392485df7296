/*
 * Display values for the webview loading dialog. A non-empty imageUrl selects the full-image mode;
 * otherwise the gif, title and colors are used.
 */
package app.webview.dialog;

import androidx.annotation.ColorInt;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 网页加载弹窗的展示数据
 */
public class LoadingDialogData {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String gifUrl;
    public String title;
    @ColorInt
    public int bgColor;
    @ColorInt
    public int textColor;
    public String imageUrl;
}
