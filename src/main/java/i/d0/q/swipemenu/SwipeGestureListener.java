/*
 * Watches touch gestures for a SwipeMenuLayout and keeps that layout's isFling flag current. Each
 * new touch clears the flag in onDown, and onFling sets it only for a long enough horizontal move
 * in the negative-x direction. SwipeMenuLayout reads the flag afterwards.
 */
package i.d0.q.swipemenu;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.uilib.swipemenu.SwipeMenuLayout;

/**
 * 手势监听器
 */
public class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared with the layout. This listener both reads the layout's fling thresholds and writes
     * its isFling field.
     */
    public final SwipeMenuLayout menuLayout;

    public SwipeGestureListener(SwipeMenuLayout swipeMenuLayout) {
        this.menuLayout = swipeMenuLayout;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // 手指事件
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 31238, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        menuLayout.isFling = false;
        // GestureDetector only reports scrolls and flings for a gesture whose onDown returned
        // true, so returning true here lets onFling fire.
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, final float velocityX, float velocityY) {
        Object[] objArr = {e1, e2, new Float(velocityX), new Float(velocityY)};
        ChangeQuickRedirect changeQuickRedirect = SwipeGestureListener.changeQuickRedirect;
        Class[] clsArr = new Class[4];
        clsArr[0] = MotionEvent.class;
        clsArr[1] = MotionEvent.class;
        clsArr[2] = Float.TYPE;
        clsArr[3] = Float.TYPE;
        PatchProxyResult proxyResult = PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 31239, clsArr, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        // 横向滑动距离超过阈值且速度低于上限时标记为快速滑动
        if (e1.getX() - e2.getX() > menuLayout.minFlingDistance && velocityX < menuLayout.maxFlingVelocity) {
            menuLayout.isFling = true;
        }
        // The flag is the only effect. The base listener's return value is passed back to
        // GestureDetector unchanged.
        return super.onFling(e1, e2, velocityX, velocityY);
    }
}
