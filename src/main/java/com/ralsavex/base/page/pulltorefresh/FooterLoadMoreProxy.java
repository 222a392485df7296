/*
 * Keeps one footer view per load-more state and shows those views inside a single container, which
 * is added once as a footer of a FooterHost. setStateVisible(i, true) inflates the state's layout
 * on first use and runs its queued tasks. It then creates the container if needed, adds the
 * container to the host once, and adds the view if it has no parent. setStateVisible(i, false)
 * removes the view from the container. The container, footerAdded and each state's cached view
 * persist across calls.
 */
package com.ralsavex.base.page.pulltorefresh;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import app.base.resource.Layouts;
import app.ui.footer.FooterHost;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.LinkedList;

import org.jetbrains.annotations.NotNull;

public class FooterLoadMoreProxy {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int LOADING_MORE_LAYOUT = Layouts.layout_loading_more;
    public static final int NO_MORE_DATA_LAYOUT = Layouts.listview_no_more_data_single_text;
    public static final int LOAD_ERROR_LAYOUT = Layouts.load_more_error_with_single_text;
    /**
     * Supplies the Context and the parent view, and receives the container as a footer.
     */
    public FooterHost adapter;
    /**
     * Created on the first show of any state and reused afterwards; every state view is added to
     * it.
     */
    public ViewGroup container;
    /**
     * Guards addFooterView so the container is added to the host only once.
     */
    public boolean footerAdded;
    /**
     * Indexed by the state passed to setStateVisible: 0 loading, 1 no more data, 2 load error, 3 a
     * state with no layout.
     */
    public FooterState[] states;

    // Footer view for one state, inflated lazily; queued tasks run once it exists
    public class FooterState {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * 0 means the state has no layout and never produces a view.
         */
        @LayoutRes
        public final int layoutRes;
        /**
         * Tasks that need the view; setStateVisible runs them head first right after inflating,
         * leaving the queue empty.
         */
        public LinkedList<Runnable> pendingTasks = new LinkedList<>();
        /**
         * Null until the first show, then kept, even after removal, so later shows reuse it.
         */
        public View view;

        public FooterState(int i) {
            this.layoutRes = i;
        }
    }

    /**
     * SOURCE retention means the annotation is dropped at compile time and only serves source
     * checks.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface uiStatus {
    }

    /**
     * Slots 0 and 1 are rebuilt after the array is filled. Slot 1 keeps NO_MORE_DATA_LAYOUT only
     * when showNoMoreData is true; otherwise its layout is 0 and that state never shows.
     */
    @Deprecated
    public FooterLoadMoreProxy(@NotNull FooterHost footerHost, boolean showNoMoreData) {
        this.footerAdded = false;
        FooterState[] footerStateArr = {new FooterState(LOADING_MORE_LAYOUT), new FooterState(NO_MORE_DATA_LAYOUT), new FooterState(LOAD_ERROR_LAYOUT), new FooterState(0)};
        this.states = footerStateArr;
        int i = 0;
        this.adapter = footerHost;
        footerStateArr[0] = new FooterState(LOADING_MORE_LAYOUT);
        FooterState[] footerStateArr2 = this.states;
        if (showNoMoreData) {
            i = NO_MORE_DATA_LAYOUT;
        }
        footerStateArr2[1] = new FooterState(i);
    }

    /**
     * Showing one state does not hide the others, so a caller switching states must hide the
     * previous one. An index outside 0 to 3 throws ArrayIndexOutOfBoundsException.
     */
    public final void setStateVisible(int i, boolean visible) {
        View view;
        ViewGroup viewGroup;
        if (PatchProxy.proxy(new Object[]{new Integer(i), new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 1015, new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (visible) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 1019, new Class[]{Integer.TYPE}, View.class);
            if (proxy.isSupported) {
                view = (View) proxy.result;
            } else {
                FooterState footerState = this.states[i];
                view = footerState.view;
                if (view == null) {
                    // A state with layout 0 yields a null view, so nothing is added below.
                    if (footerState.layoutRes == 0) {
                        view = null;
                    } else {
                        // The container is passed only for layout params and the view is not
                        // attached here. On the very first show the container is still null at
                        // this point.
                        view = LayoutInflater.from(this.adapter.getContext()).inflate(footerState.layoutRes, this.container, false);
                        footerState.view = view;
                        LinkedList<Runnable> linkedList = footerState.pendingTasks;
                        // Tasks run after the view is stored, so they can reach it through
                        // footerState.view.
                        while (!linkedList.isEmpty()) {
                            Runnable poll = linkedList.poll();
                            if (poll != null) {
                                poll.run();
                            }
                        }
                    }
                }
            }
            // getParent() is null only while the view is detached. Adding a view that already has
            // a parent would throw IllegalStateException, so showing a state twice does nothing
            // the second time.
            if (view != null && view.getParent() == null) {
                // Create the footer container once and attach it to the host
                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1016, new Class[0], Void.TYPE).isSupported) {
                    if (this.container == null) {
                        // Inflated against the host's view for layout params only; attachToRoot
                        // false leaves the adding to addFooterView.
                        this.container = (ViewGroup) LayoutInflater.from(this.adapter.getContext()).inflate(Layouts.layout_loading_more_contianer, this.adapter.getView(), false);
                    }
                    if (!this.footerAdded) {
                        this.adapter.addFooterView(this.container);
                        this.footerAdded = true;
                    }
                }
                this.container.addView(view);
            }
            return;
        }
        // Hiding removes the view but keeps it cached, and the container stays in the host even
        // when empty. Hiding a state that was never shown does nothing.
        View view3 = this.states[i].view;
        if (view3 != null && (viewGroup = this.container) != null) {
            viewGroup.removeView(view3);
        }
    }
}
