/*
 * Builds and drives the header shown while pulling to refresh. create registers a new instance as
 * a handler on the layout, fixes the header height, close durations and indicator flag, then
 * inflates the header view through getContainer. After that, the layout's callbacks start the
 * header image's frame animation while loads are pending and stop it when the refresh completes.
 * getContainer must run before those callbacks, because they read imageView, which it fills.
 */
package app.ptr;

import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.uilib.ptrlayout.PtrFrameLayout;

import app.base.util.ServiceRegistry;
import app.ui.ids3.PtrHandler;
import app.ui.loadstate.LoadStateTracker;

/**
 * @Description: 下拉刷新的头部
 **/
public class PullRefreshHeader extends PtrStateAdapter implements PtrHandler, View.OnAttachStateChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 头布局的控件  ViewGroup
     */
    public ViewGroup container;
    /**
     * 头布局里面的图片   ImageView
     */
    public ImageView imageView;
    /**
     * 显示提示的内容
     */
    public TextView titleText;

    /**
     * 下拉刷新的高度
     */
    public static final int HEADER_HEIGHT = ServiceRegistry.dimension.dp2px(80.0F);

    /**
     * 创建下拉刷新使用的头部
     */
    public static View create(PtrFrameLayout ptrFrameLayout) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{ptrFrameLayout}, null, changeQuickRedirect, true, 17333, new Class[]{PtrFrameLayout.class}, View.class);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        PullRefreshHeader header = new PullRefreshHeader();
        // addPtrHandler returns the layout, which then receives every setting below.
        PtrFrameLayout layout = ptrFrameLayout.addPtrHandler(header);
        int headerHeight = HEADER_HEIGHT;
        layout.headerHeight = headerHeight;
        // This second PatchProxy check lets a patch of the layout's own limit setter take over;
        // otherwise the indicator limit is set to the header height directly.
        PatchProxyResult layoutProxy = PatchProxy.proxy(new Object[]{new Integer(headerHeight)}, layout, PtrFrameLayout.changeQuickRedirect, false, 30807, new Class[]{int.class}, PtrFrameLayout.class);
        if (layoutProxy.isSupported) {
            layout = (PtrFrameLayout) layoutProxy.result;
        } else {
            layout.indicator.limit = headerHeight;
        }
        layout.durationToCloseHeader = 300;
        layout.durationToClose = 300;
        layout.ptrIndicatorEnabled = false;
        // Passing the layout as parent only supplies the inflation context; the view is not added
        // to it here.
        return header.getContainer(ptrFrameLayout);
    }

    public View getContainer(ViewGroup parent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{parent}, this, changeQuickRedirect, false, 17334, new Class[]{ViewGroup.class}, View.class);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        // Inflates only once; later calls return the same view whatever parent is passed.
        if (this.container == null) {
            // Inflating with a null root drops the layout file's own root params, which is why
            // they are set explicitly just below.
            this.container = (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(R.layout.check_base_default_pull_to_refresh_header, null);
            ViewGroup viewGroup = this.container;
            // Full width and exactly HEADER_HEIGHT tall.
            viewGroup.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, HEADER_HEIGHT));
            this.titleText = (TextView) viewGroup.findViewById(R.id.ptr_default_header_text);
            // The image id comes from com.horcrux.svg.R rather than the app's R.
            this.imageView = (ImageView) viewGroup.findViewById(com.horcrux.svg.R.id.image);
        }
        return this.container;
    }


    @Override
    public void onRefreshComplete(PtrFrameLayout ptrFrameLayout) {
        if (PatchProxy.proxy(new Object[]{ptrFrameLayout}, this, changeQuickRedirect, false, 17335, new Class[]{PtrFrameLayout.class}, Void.TYPE).isSupported) {
            return;
        }
        // Requires getContainer to have run, as imageView is read directly; a drawable that is not
        // an AnimationDrawable is left alone.
        if (this.imageView.getDrawable() instanceof AnimationDrawable) {
            ((AnimationDrawable) this.imageView.getDrawable()).stop();
        }
    }

    @Override
    public void onReset(PtrFrameLayout ptrFrameLayout) {
    }

    @Override
    public void onPositionChange(PtrFrameLayout ptrFrameLayout, boolean isUnderTouch, byte status, LoadStateTracker loadStateTracker) {
        // Assumed true and cleared by any failing condition below.
        boolean shouldStart = true;
        Object[] args = new Object[4];
        args[0] = ptrFrameLayout;
        // The boolean travels to PatchProxy as a byte, 1 for true and 0 for false.
        args[1] = Byte.valueOf(isUnderTouch ? (byte) 1 : (byte) 0);
        args[2] = Byte.valueOf(status);
        args[3] = loadStateTracker;
        if (PatchProxy.proxy(args, this, changeQuickRedirect, false, 17336, new Class[]{PtrFrameLayout.class, Boolean.TYPE, Byte.TYPE, LoadStateTracker.class}, Void.TYPE).isSupported) {
            return;
        }
        // 有偏移且动画未运行时，启动头部的加载动画
        if (loadStateTracker == null || loadStateTracker.pendingCount == 0 || !(this.imageView.getDrawable() instanceof AnimationDrawable) || ((AnimationDrawable) this.imageView.getDrawable()).isRunning()) {
            shouldStart = false;
        }
        // Starts only when all four checks pass: a tracker with pendingCount 2 and a stopped
        // AnimationDrawable starts it, while a null tracker, pendingCount 0, a plain drawable or
        // an already running animation leaves it as is. The isRunning check keeps repeated
        // position changes from restarting it.
        if (shouldStart) {
            ((AnimationDrawable) this.imageView.getDrawable()).start();
        }
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
    }

    @Override
    public void onViewAttachedToWindow(View v) {
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
    }
}
