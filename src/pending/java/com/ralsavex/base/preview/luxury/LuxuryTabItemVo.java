/*
 * Describes one tab of an image preview page and supplies its label to LuxuryTabView through
 * getTitle. It carries image addresses, image data, bottom tip lines, feedback and action buttons.
 * getImageCount caches the size of imgList the first time it is called, while getTitle reads that
 * size afresh each time and appends it to tabName.
 */
package com.ralsavex.base.preview.luxury;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.base.imagepreviewer.common.LuxuryImageData;

import app.service.adapter.ServiceRegistry;
import app.base.util.text.impl.StringUtilHolder;
import app.base.util.StringUtils;

import java.util.List;

/**
 * 奢品imgList页面上的tab item
 *
 */
@Keep
public class LuxuryTabItemVo implements LuxuryTabView.TitleProvider {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * tab名字
     */
    public String tabName;

    /**
     * getTitle shows this label without an image count when tabName is blank.
     */
    public String name;

    /**
     * 是否可加载原图 0不可加载原图 1可以加载原图
     */
    public int originalLoadable;

    /**
     * 图片地址列表
     */
    public List<String> imgList;

    /**
     * 图片个数，小于0时表示尚未计算
     */
    private int imageCount = -1;

    /**
     * 图片个数
     */
    public int getImageCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1862, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // The count is computed only once, so later changes to imgList do not show up here;
        // getTitle does see them.
        if (imageCount < 0) {
            imageCount = ServiceRegistry.getEventService().getSize(imgList);
        }
        return imageCount;
    }

    /**
     * 奢品预览图片列表数据
     */
    private List<LuxuryImageData> imgDataList;

    public List<LuxuryImageData> getImgDataList() {
        return imgDataList;
    }

    /**
     * 底部文字
     */
    public List<BottomTip> bottomTips;

    /**
     * 反馈信息
     */
    public com.ralsavex.base.imagepreviewer.luxury.LuxuryTabItemVo.FeedBackVo feedBack;

    /**
     * 操作button
     */
    public ActionButton actionButton;

    /**
     * 操作button列表,支持简单button文案和跳转
     */
    public List<ActionButtonWithIndex> actionButtonWithIndex;

    @Override
    public String getTitle() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1863, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Falls back to name when tabName is blank; otherwise it appends the current image count.
        // Example: tabName "Details" with 4 images gives "Details(4)".
        return ((StringUtils) StringUtilHolder.instance).isBlank(tabName, false) ? name : tabName + "(" + ServiceRegistry.getEventService().getSize(imgList) + ")";
    }

    public boolean isOriginalLoadable() {
        // Only the value 1 counts as loadable; 0 and every other value mean not loadable.
        return originalLoadable == 1;
    }

    /**
     * 底部提示文字
     */
    @Keep
    public class BottomTip {
        /**
         * BottomTip is an inner, non-static class, so each instance needs an enclosing
         * LuxuryTabItemVo; isBold passes this redirect to its patch check.
         */
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * 提示文字
         */
        public String text;

        /**
         * 是否加粗
         */
        public String isBold;

        /**
         * 是否加粗
         */
        public boolean isBold() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1864, new Class[0], Boolean.TYPE);
            if (result.isSupported) {
                return ((Boolean) result.result).booleanValue();
            }
            // Only the exact string "1" counts as bold; null and any other text give false.
            return "1".equals(isBold);
        }
    }

    /**
     * Adds imgIndex to the text and jumpUrl inherited from ActionButton.
     */
    @Keep
    public static class ActionButtonWithIndex extends ActionButton {

        public int imgIndex;
    }

    @Keep
    public static class ActionButton {
        /**
         * 按钮文案
         */
        public String text;

        /**
         * 跳转链接
         */
        public String jumpUrl;
    }

}
