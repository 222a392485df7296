/*
 * Extends the base placeholder settings with a loading animation path, which defaults to a JSON
 * file under the lottie folder.
 */
package app.resources2;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 带加载动画的占位视图配置类
 */
public class LoadingPlaceHolderConfig extends PlaceHolderConfig {
    public static ChangeQuickRedirect changeQuickRedirect;
    
    /**
     * 加载动画文件路径
     */
    public String loadingAnimationPath = "lottie/zz_loading.json";


}
