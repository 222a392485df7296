/*
 * Base screen for image editing. onCreate makes the status bar transparent, inflates the editor
 * layout, binds the canvas, tip bar and one-more button, and posts a DelayedInitTask to run 500 ms
 * later. Subclasses supply the bitmap and the done, cancel, one-more and tip handlers, which
 * onClick calls based on the clicked view's id. mImgView and layoutTip are public so subclasses
 * can use them once onCreate has run.
 */
package com.ralsavex.zennolio.common.eidtimg;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.ralsavex.autotrack.sdk.AutoTrackClick;
import com.ralsavex.base.page.BaseActivity;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.common.eidtimg.view.IMGView;
import com.ralsavex.zennolio.common.utils.StatusBarHelper;

import lib.core.feature.edit.img.DelayedInitTask;
import app.base.util.ServiceRegistry;
import app.base.util.StatusBarImpl;

@NBSInstrumented
public abstract class IMGEditBaseActivity extends BaseActivity implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public IMGView mImgView;
    public RelativeLayout layoutTip;
    private TextView mTvMore;

    abstract public Bitmap getBitmap();


    abstract public void onCancelClick();

    abstract public void onDoneClick();

    abstract public void onOneMOreClick();

    abstract public void onTipClick();

    /**
     * An empty hook for subclasses to override. Nothing in this class calls it.
     */
    public void onCreated() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 12266, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        ((StatusBarImpl) ServiceRegistry.statusBar).setTransparentStatusBar(getWindow());
        ((StatusBarImpl) ServiceRegistry.statusBar).applyDarkMode(getWindow(), false);
        // The layout has to be set before initViews, since findViewById finds nothing until then.
        setContentView(R.layout.activity_edit_img);
        initViews();
        // new Handler() binds to the looper of the calling thread, here the main thread. The task
        // is given this activity.
        new Handler().postDelayed(new DelayedInitTask(this), 500L);
    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12267, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Top padding on the back button keeps it clear of the transparent status bar set in
        // onCreate.
        StatusBarHelper.INSTANCE.applyTopPadding(findViewById(R.id.iv_back));
        mImgView = findViewById(R.id.image_canvas);
        mTvMore = findViewById(R.id.tv_one_more);
        layoutTip = findViewById(R.id.rl_tip);
    }


    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 12269, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Each click goes to the click tracker before dispatch. Ids not listed below do nothing
        // beyond that.
        AutoTrackClick.INSTANCE.autoTrackOnClick(v);
        int id = v.getId();

        if (id == R.id.tv_done) {
            onDoneClick();
        } else if (id == R.id.tv_one_more) {
            onOneMOreClick();
        } else if (id == R.id.tv_cancel || id == R.id.iv_back) {
            onCancelClick();
        } else if (id == R.id.tv_tip || id == R.id.iv_small_icon) {
            onTipClick();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * mTvMore is set only in initViews, so this must be called after onCreate.
     */
    public void setOneMoreVisibility(int v) {
        if (PatchProxy.proxy(new Object[]{new Integer(v)}, this, changeQuickRedirect, false, 12268, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        mTvMore.setVisibility(v);
    }
}
