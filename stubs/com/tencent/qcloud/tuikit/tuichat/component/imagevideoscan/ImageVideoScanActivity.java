/* Stand-in for com.tencent.qcloud.tuikit.tuichat.component.imagevideoscan.ImageVideoScanActivity of Tencent TUIKit: the image and video viewer page, shown plainly. */
package com.tencent.qcloud.tuikit.tuichat.component.imagevideoscan;

import com.tencent.qcloud.tuikit.timcommon.classicui.TUIStandInActivity;

public class ImageVideoScanActivity extends TUIStandInActivity {
    @Override
    protected String pageTitle() {
        return "image and video viewer";
    }
}
