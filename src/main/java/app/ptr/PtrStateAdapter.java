/*
 * Gives empty bodies for the prepare, pull-down and pull-up callbacks, letting subclasses such as
 * PullRefreshHeader override only the ones they use.
 */
package app.ptr;

import com.meituan.robust.ChangeQuickRedirect;
import com.ralsavex.uilib.ptrlayout.PtrFrameLayout;

import app.ui.ids3.PtrHandler;

/**
 * @Description: 下拉刷新状态回调的默认空实现
 **/
public class PtrStateAdapter implements PtrHandler{
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override // app.ui.ids3.PtrHandler
    public void onRefreshPrepare(PtrFrameLayout ptrFrameLayout) {
    }

    @Override // app.ui.ids3.PtrHandler
    public void onPullDown(PtrFrameLayout ptrFrameLayout) {
    }

    @Override // app.ui.ids3.PtrHandler
    public void onPullUp(PtrFrameLayout ptrFrameLayout) {
    }
}
