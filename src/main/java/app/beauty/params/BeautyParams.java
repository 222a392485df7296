/*
 * Holds beauty-effect settings as public mutable fields that callers read and write directly: an
 * int level for each face or skin adjustment, plus a filter bitmap and its mix level. Every level
 * starts at 0 and the bitmap at null. The only method builds a debug string, and a hot-fix patch
 * may replace that method's result.
 */
package app.beauty.params;

import android.graphics.Bitmap;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 美颜参数，包括各项等级和滤镜
 */
public class BeautyParams {
    /**
     * PatchProxy reads this static field to decide whether a patch takes over toString; while it
     * is null, the built-in body below runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 美颜风格
     */
    public int beautyStyle = 0;
    /**
     * 美颜等级
     */
    public int beautyLevel = 0;
    /**
     * 美白等级
     */
    public int whiteLevel = 0;
    /**
     * 红润等级
     */
    public int ruddyLevel = 0;
    /**
     * 大眼等级
     */
    public int bigEyeLevel = 0;
    /**
     * 瘦脸等级
     */
    public int faceSlimLevel = 0;
    /**
     * 鼻子缩放等级
     */
    public int noseScaleLevel = 0;
    /**
     * 尖下巴等级
     */
    public int chinSlimLevel = 0;


    /**
     * V 脸等级
     */
    public int faceVLevel = 0;
    /**
     * 短脸等级
     */
    public int faceShortLevel = 0;

    /**
     * 滤镜资源图
     */
    public Bitmap filterBitmap;
    /**
     * 滤镜混合等级
     */
    public int filterMixLevel = 0;

    @Override
    public String toString() {
        // 热修复补丁入口：补丁存在时直接返回补丁结果
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31602,
                new Class[0], String.class);
        // A supported result is cast straight to String, so the patch must return a String or
        // null.
        if (result.isSupported) {
            return (String) result.result;
        }
        // The labels use m-prefixed names that differ from the field names. The last two entries
        // have no backing field, so they always print null.
        return "BeautyParams{" +
                "mBeautyStyle=" + beautyStyle +
                ", mBeautyLevel=" + beautyLevel +
                ", mWhiteLevel=" + whiteLevel +
                ", mRuddyLevel=" + ruddyLevel +
                ", mBigEyeLevel=" + bigEyeLevel +
                ", mFaceSlimLevel=" + faceSlimLevel +
                ", mNoseScaleLevel=" + noseScaleLevel +
                ", mChinSlimLevel=" + chinSlimLevel +
                ", mFaceVLevel=" + faceVLevel +
                ", mFaceShortLevel=" + faceShortLevel +
                ", mFilterBmp=" + filterBitmap +
                ", mFilterMixLevel=" + filterMixLevel +
                ", mMotionTmplPath='" + (String) null +
                ", mGreenFile='" + (String) null +
                '}';
    }
}
