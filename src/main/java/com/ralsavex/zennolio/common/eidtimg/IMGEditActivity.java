/*
 * Lets the user mark defects on an image given by path and hands a saved copy of the edited image
 * back to the caller. onCreate reads the image path and an optional custom tip from the launching
 * intent, and shows the tip bar only when a tip is given. The base class binds the views and
 * routes clicks to the handlers here: done saves the canvas and returns both paths with RESULT_OK,
 * and cancel returns RESULT_CANCELED. Each patchable method first asks PatchProxy whether a
 * redirect in changeQuickRedirect handles the call; if so it returns that result and skips its own
 * body.
 */
package com.ralsavex.zennolio.common.eidtimg;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.ralsavex.zennolio.common.eidtimg.dialog.EditImgTipDialogFragment;
import com.ralsavex.zennolio.common.eidtimg.utils.IMGMode;
import com.ralsavex.zzrouter.annotation.Route;
import com.ralsavex.zzrouter.annotation.RouteParam;

import i.d0.e.l.l.flags.RobustFlags;
import i.d0.e.l.l.holder.PatchHolder;
import app.camera.util.FileUtils;

/**
 * 编辑图片并标记瑕疵的界面
 */
@Route(action = "jump", pageType = "editImg", tradeLine = "core")
@RouteParam
@NBSInstrumented
public class IMGEditActivity extends IMGEditBaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The router fills this from the "editImagePath" extra, and onCreate sets it again from the
     * intent. It goes back to the caller unchanged under the same key.
     */
    @RouteParam(name = "editImagePath")
    private String defectImageUrl;

    /**
     * When non-empty, the tip bar is shown and done is refused until something is marked.
     */
    @RouteParam(name = "customEditTip")
    private String editImgTip;

    public static final String RESULT_KEY = "customEditImagePath";

    @Override
    public Bitmap getBitmap() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12258, new Class[0], Bitmap.class);
        if (result.isSupported) {
            return (Bitmap) result.result;
        }
        // The image path is paired with the canvas's measured width and height, which read 0 until
        // the view has been laid out.
        return PatchHolder.INSTANCE.getBitmap(defectImageUrl, mImgView.getMeasuredWidth(), mImgView.getMeasuredHeight());
    }

    @Override
    public void onCreated() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12257, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The canvas starts in box mode. The one-more button is hidden, so it can't be clicked to
        // reach onOneMOreClick.
        mImgView.setMode(IMGMode.BOX);
        setOneMoreVisibility(View.GONE);
    }

    @Override
    public void onCancelClick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12261, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        setResult(RESULT_CANCELED, null);
        finish();
    }

    @Override
    public void onDoneClick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12259, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The mark check runs only when a custom tip was given. With editImgTip null or "", done
        // saves even an unmarked image. With a tip and nothing marked, checkDefectsMarked shows
        // the tip dialog and this returns without saving or finishing.
        if (!TextUtils.isEmpty(editImgTip) && !checkDefectsMarked()) {
            return;
        }
        Bitmap bitmap = mImgView.saveBitmap();
        // The name is "defect-" plus the current millisecond, e.g. "defect-12345". The return
        // value of saveToStorageByBitmap replaces it, so the extra holds whatever path that call
        // reports.
        String path = "defect-" + System.currentTimeMillis();
        path = FileUtils.saveToStorageByBitmap(bitmap, path);
        Intent intent = new Intent();
        intent.putExtra(RESULT_KEY, path);
        // The source path goes back under the key it came in with, beside the new path under
        // RESULT_KEY.
        intent.putExtra("editImagePath", defectImageUrl);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Returns true when the canvas reports a mark. Otherwise it shows the custom tip text in the
     * tip dialog and returns false, which leaves the user on the screen.
     */
    private boolean checkDefectsMarked() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12260, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (mImgView.isMarked()) {
            return true;
        }
        EditImgTipDialogFragment.Companion.newInstance("tip_content", editImgTip).show(getSupportFragmentManager(), "EditImgDialogFragment");
        return false;
    }

    /**
     * The one-more button is hidden in onCreated, so there is nothing for this handler to do.
     */
    @Override
    public void onOneMOreClick() {
    }

    @Override
    public void onTipClick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12262, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        showTipDialog();
    }

    private void showTipDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12263, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Shows the image-style tip with empty content, under the same fragment tag that
        // checkDefectsMarked uses for the custom-tip dialog.
        EditImgTipDialogFragment.Companion.newInstance("tip_img", "").show(getSupportFragmentManager(), "EditImgDialogFragment");
    }

    @Override
    public void setOneMoreVisibility(int v) {
        if (PatchProxy.proxy(new Object[]{new Integer(v)}, this, changeQuickRedirect, false, 12265, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.setOneMoreVisibility(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Every return path below calls activityCreateEndIns, so this begin hook is always matched
        // by an end.
        NBSAppInstrumentation.activityCreateBeginIns(this);
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 12256, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        // super.onCreate inflates the layout and binds layoutTip and mImgView, so it has to run
        // before layoutTip is used below.
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Without a launching intent there is no image path, so the screen closes at once.
        if (intent == null) {
            finish();
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        defectImageUrl = intent.getStringExtra("editImagePath");
        editImgTip = intent.getStringExtra("customEditTip");
        if (!TextUtils.isEmpty(editImgTip)) {
            layoutTip.setVisibility(View.VISIBLE);
        } else {
            layoutTip.setVisibility(View.GONE);
        }
        // 首次进入时展示一次提示弹窗
        if (!RobustFlags.INSTANCE.getTipShow()) {
            showTipDialog();
            RobustFlags.INSTANCE.setTipShow();
        }
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onStart() {
        // These lifecycle overrides only wrap the superclass call in the monitoring agent's begin
        // and end hooks. onStop reports before calling the superclass.
        NBSAppInstrumentation.activityStartBeginIns(this);
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this);
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStop() {
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        // The click passes the redirect check and then goes to the base class, which dispatches on
        // the view id.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 12264, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        super.onClick(view);
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The touch is reported to the gesture monitor first, and the superclass result is
        // returned unchanged.
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }
}
