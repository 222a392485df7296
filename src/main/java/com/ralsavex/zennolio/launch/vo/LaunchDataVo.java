/*
 * Holds the list of splash entries for launch and picks out those whose display window contains
 * the current time. isValid only checks that the list is present and non-empty. getAvailableImages
 * parses each entry's begin and end times as epoch milliseconds and keeps the entries that fall
 * strictly between them.
 */
package com.ralsavex.zennolio.launch.vo;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import app.base.util.ServiceRegistry;

import java.util.ArrayList;
import java.util.List;

@Keep
public class LaunchDataVo {
    public static ChangeQuickRedirect changeQuickRedirect;
    private List<SplashImageVo> launchImageArr;

    /**
     * 判断数据是否可用
     */
    public static boolean isValid(LaunchDataVo launchDataVo) {
        // This is a static method, so null is passed as the target and true as the static flag.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{launchDataVo}, null, changeQuickRedirect, true, 16771, new Class[]{LaunchDataVo.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // False for a null object or for a null or empty list.
        return !(launchDataVo == null || ServiceRegistry.displayUtils.isListEmpty(launchDataVo.launchImageArr));
    }

    public List<SplashImageVo> getAvailableImages() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 16772, new Class[]{}, List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        // Stays null when the source list is empty, so callers get null rather than an empty list
        // in that case.
        List<SplashImageVo> additionalImageVos = null;
        if (!ServiceRegistry.displayUtils.isListEmpty(launchImageArr)) {
            additionalImageVos = new ArrayList<>();

            // Sampled once, so every entry is compared against the same instant.
            long currentTime = System.currentTimeMillis();
            for (SplashImageVo image : launchImageArr) {
                if (image == null) {
                    continue;
                }

                try {
                    long displayStartPoint = Long.valueOf(image.getBeginTime());
                    long displayEndPoint = Long.valueOf(image.getEndTime());
                    // Both bounds are exclusive: with begin 1000 and end 5000, a time of 3000 is
                    // kept, while exactly 1000 or 5000 is not.
                    if (currentTime > displayStartPoint && currentTime < displayEndPoint) {
                        additionalImageVos.add(image);
                    }
                } catch (Exception e) {
                    e.printStackTrace();//非法数字
                }
            }
        }
        return additionalImageVos;
    }

    public List<SplashImageVo> getLaunchImageArr() {
        return launchImageArr;
    }

    public void setLaunchImageArr(List<SplashImageVo> launchImageArr) {
        this.launchImageArr = launchImageArr;
    }
}
