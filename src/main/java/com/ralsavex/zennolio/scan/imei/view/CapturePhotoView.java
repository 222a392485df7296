/*
 * Shows the capture control as either a capture image or a remaining-shots number, and makes the
 * whole control dip and spring back when pressed. The constructor inflates the layout into this
 * FrameLayout and looks up both children. A touch down scales the view to 0.88, and a release or
 * cancel scales it back to 1 with an overshoot. setMaxShoot must be called before setCaptureCount,
 * because setCaptureCount derives the remaining number from maxShoot and the count taken so far.
 */
package com.ralsavex.zennolio.scan.imei.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;

public class CapturePhotoView extends FrameLayout {

    /**
     * Passed to each PatchProxy.proxy guard below; when a guard's result is supported, the
     * method's own body is skipped and the proxy's result is used instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 实现拍照回弹效果
     */
    public OvershootInterpolator interpolator;
    public TextView countView;
    public ImageView captureButton;
    /**
     * Stays 0 until setMaxShoot is called.
     */
    public int maxShoot;

    public CapturePhotoView(Context context) {
        this(context, null);
    }

    public CapturePhotoView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CapturePhotoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The one- and two-argument constructors chain here, so inflation and view lookup happen
        // exactly once for any constructor.
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 17506, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        // Attaches the inflated children directly to this view, which is why findViewById on this
        // view finds them.
        inflate(context, R.layout.layout_capture_photo_hunter, this);
        interpolator = new OvershootInterpolator();
        countView = findViewById(R.id.capture_count);
        captureButton = findViewById(R.id.capture_photo);
    }

    /**
     * 放大缩小动画
     *
     * @param end 结束比例
     */
    public final void animateScale(float end) {
        if (PatchProxy.proxy(new Object[]{new Float(end)}, this, changeQuickRedirect, false, 17508, new Class[]{Float.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Scales the whole control, both children included, about its pivot over 300 ms; the
        // overshoot makes a return to 1 briefly pass 1 before settling.
        this.animate()
                .scaleX(end)
                .scaleY(end)
                .setDuration(300)
                .setInterpolator(interpolator)
                .start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 17507, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Only the primary pointer's down, up and cancel are matched; a cancelled press springs
        // back like a release.
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                animateScale(1f);
                break;
            case MotionEvent.ACTION_DOWN:
                animateScale(0.88f);
                break;
            default:
                break;
        }
        // The release reaches this method only if the down was consumed; super returns true for
        // that when the view is clickable, so a non-clickable instance would stay at 0.88.
        return super.onTouchEvent(event);
    }

    /**
     * 设置拍摄次数，切换相机按钮与剩余次数的显示和隐藏
     */
    public void setCaptureCount(int count) {
        if (PatchProxy.proxy(new Object[]{new Integer(count)}, this, changeQuickRedirect, false, 17510, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A count of 0 shows the capture image and hides the number.
        if (count == 0) {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17509, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            captureButton.setVisibility(VISIBLE);
            countView.setVisibility(GONE);
        } else {
            captureButton.setVisibility(GONE);
            countView.setVisibility(VISIBLE);
            // Shows the shots left, for example maxShoot 3 and count 1 gives "2"; at count 3 it
            // shows "0" and the number is disabled.
            countView.setText(String.valueOf(maxShoot - count));
            countView.setEnabled(count != maxShoot);
        }
    }

    /**
     * 设置最大拍摄次数，以便后面按钮的状态改变
     *
     * @param needCount 拍照次数
     */
    public void setMaxShoot(int needCount) {
        this.maxShoot = needCount;
    }
}
