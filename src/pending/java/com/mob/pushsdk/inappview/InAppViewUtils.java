/*
 * Static helpers for in-app message views. It checks downloaded files, converts between dip and
 * pixels using the SDK context, measures an Activity's visible window, and applies a message's
 * title or content style to a TextView. downloadImage runs the download on a shared single-thread
 * executor and blocks for up to three seconds. It builds a bitmap only if the resulting file
 * exists and is non-empty.
 */
package com.mob.pushsdk.inappview;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import com.mob.MobSDK;
import com.mob.pushsdk.MobPushInAppMessage;
import com.mob.pushsdk.common.log.Logger2;
import com.mob.pushsdk.common.request.TaskRunner;
import com.mob.tools.utils.BitmapHelper;
import com.mob.tools.utils.ResHelper;
import app.analytics.AppUtils;

import java.io.File;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class InAppViewUtils {

    /**
     * With a single thread, downloads run one at a time in submission order, so a slow download
     * delays the ones queued behind it.
     */
    public static ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * 验证文件是否存在，并且大小大于0
     */
    public static boolean isValidFile(final String filePath) {
        try {
            if (!TextUtils.isEmpty(filePath)) {
                final File file = new File(filePath);
                final boolean fileExists = file.exists();
                final long length = file.length();
                // A zero-length file counts as invalid, the same as a missing one.
                if (fileExists && length > 0) {
                    return true;
                } else {
                    Logger2.getInstance().info(",File:" + filePath + ",Ex:" + fileExists + ",len:" + length, new Object[0]);
                    return false;
                }
            } else {
                Logger2.getInstance().info(",File path Empty", new Object[0]);
                return false;
            }
        } catch (Throwable t) {
            Logger2.getInstance().info(AppUtils.appendThrowableMessage(t, AppUtils.newBuilderFromString(",checkE:")), new Object[0]);
            Logger2.getInstance().debug(t);
        }
        // Reached only when the check throws.
        return false;
    }

    /**
     * 像素转换
     */
    public static int pxToDip(int pxValue) {
        return ResHelper.pxToDip(MobSDK.getContext(), pxValue);
    }

    /**
     * 获取屏幕宽度
     */
    public static int getScreenWidth(Activity activity) {
        Rect rect = new Rect();
        // The size comes from the window's visible display frame, so areas covered by system
        // decorations are left out.
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        return rect.width();
    }

    /**
     * dip 转换为像素
     */
    public static int dipToPx(int dip) {
        return ResHelper.dipToPx(MobSDK.getContext(), dip);
    }

    /**
     * 获取屏幕高度
     */
    public static int getScreenHeight(Activity activity) {
        Rect rect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        return rect.height();
    }
    /**
     * 设置标题或内容的文本风格
     * @param view 目标TextView
     * @param title 是否为标题
     * @param msg 消息实体
     */
    public static void applyTextStyle(TextView view, boolean title, MobPushInAppMessage msg) {
        try {
            // 设置省略方式
            view.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
            boolean bold = title ? msg.isTitleBold() : msg.isContentBold();
            if (bold) {
                // Bold is only switched on here and is never switched off.
                view.getPaint().setFakeBoldText(true);
            }
            int size = title ? msg.getTitleSize() : msg.getContentSize();
            // setTextSize with a single argument uses scaled-pixel units; zero or a negative size
            // keeps the current size.
            if (size > 0) {
                view.setTextSize(size);
            }

            int alignN = title ? msg.getTitleAlign() : msg.getContentAlign();
            // 1 maps to START, 2 to CENTER and 3 to END. Any other value gives the -999 marker,
            // which leaves the gravity unchanged.
            int gravity = 1 == alignN ? Gravity.START
                    : (2 == alignN ? Gravity.CENTER
                    : (3 == alignN ? Gravity.END
                    : -999));
            if (gravity != -999) {
                view.setGravity(gravity);
            }

            // The inner try means a bad color string only skips the color and keeps the styling
            // already applied; Color.parseColor throws on unknown colors.
            try {
                String color = title ? msg.getTitleColor() : msg.getContentColor();
                if (!TextUtils.isEmpty(color)) {
                    view.setTextColor(Color.parseColor(color));
                }
            } catch (Throwable t) {
                Logger2.getInstance().error(t);
            }
        } catch (Throwable t) {
            Logger2.getInstance().error(t);
        }
    }

    public static Bitmap downloadImage(final String url, boolean inner) throws Throwable {
        //根据图片url下载图片
        final CountDownLatch latch = new CountDownLatch(1);
        // A one-element array lets the anonymous task hand its result back to this method.
        final String[] filePath = {"",};
        executor.execute(new TaskRunner.Task2() {
            @Override
            public void onRun() {
                try {
                    filePath[0] = BitmapHelper.downloadBitmap(MobSDK.getContext(), url);
                    // The latch is counted down on both success and failure, so the wait ends
                    // early when a download fails.
                    latch.countDown();
                } catch (Throwable t) {
                    Logger2.getInstance().info(AppUtils.concatStringThrowable("downloadImage error:", t), new Object[0]);
                    latch.countDown();
                }
            }
        });
        // `enough` is false when three seconds pass before the task counts down.
        boolean enough = latch.await(3, TimeUnit.SECONDS);
        if (isValidFile(filePath[0])) {
            return BitmapHelper.getBitmap(filePath[0]);
        } else {
            Throwable throwable = null;
            if (!enough) {
                throwable = new Throwable("downLoad image timeOut");
            } else {
                throwable = new Throwable(AppUtils.concatTwoStrings("downLoad image Fail,Path:", url));
            }
            Logger2.getInstance().info(AppUtils.concatStringThrowable("downloadImage:", throwable), new Object[0]);
            // When inner is true, the timeout or failure is thrown to the caller; otherwise the
            // method returns null.
            if (inner) {
                throw throwable;
            }
        }
        return null;

    }
}
