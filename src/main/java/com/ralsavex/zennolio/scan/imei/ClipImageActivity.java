/*
 * Screen that hosts the image-clipping fragment for one picture and removes that picture's file
 * once the screen is finished. Callers build or launch it through getClipIntent or
 * goToClipActivity, which carry the image URI as intent data plus a draft id and an optional
 * switch flag. onCreate reads the draft id and flag back and passes the flag to ClipViewFragment.
 * In onDestroy, when the activity is finishing, the same URI is resolved to a file path and
 * deleted in the background; the remaining overrides only wrap framework calls with
 * monitoring-agent hooks.
 */
package com.ralsavex.zennolio.scan.imei;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.base.activity.HeroBaseActivity;
import com.ralsavex.zennolio.scan.imei.fragment.ClipViewFragment;

import app.analytics.AppUtils;
import app.api.CompletionCallback;
import app.base.util.FileUtil;
import app.base.util.ServiceRegistry;
import app.base.util.StatusBarImpl;
import app.camera.util.FileUtils;
import app.log.Logger2;

import java.io.File;

@NBSInstrumented
public class ClipImageActivity extends HeroBaseActivity implements View.OnClickListener {

    /**
     * ClipImageActivity 的补丁类
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final String TYPE = "type";
    /**
     * A private extra key, so the flag can only be set through getClipIntent.
     */
    private static final String TYPE_SWITCH = "type_switch";
    public static final String KEY_DRAFT_ID = "draftId";
    /**
     * Request code passed to startActivityForResult; it has the same value, 1, as
     * GetImeiCodeActivity.REQ_CLIP_IMAGE, which that screen's onActivityResult checks.
     */
    public static final int REQ_CLIP_IMAGE = 1;
    private String draftId;
    public ClipViewFragment clipViewFragment;
    /**
     * Stays false when the intent lacks the extra.
     */
    private boolean isSwitch = false;

    @NonNull
    public static Intent getClipIntent(FragmentActivity activity, Uri imageUri, String draftId, @Nullable Boolean isSwitch) {

        // A registered Robust patch takes over this call and its result is returned in place of
        // the body below; most methods here open with the same guard.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{activity, imageUri, draftId, isSwitch}, null, changeQuickRedirect, true, 17374, new Class[]{FragmentActivity.class, Uri.class, String.class, Boolean.class}, Intent.class);
        if (proxyResult.isSupported) {
            return (Intent) proxyResult.result;
        }
        Intent intent = new Intent();
        intent.setClass(activity, ClipImageActivity.class);
        intent.putExtra(KEY_DRAFT_ID, draftId);
        // A null isSwitch omits the extra entirely, and onCreate then reads the default false. The
        // image URI goes into the intent data, where deleteFile later looks for it.
        if(isSwitch != null){
            intent.putExtra(TYPE_SWITCH, isSwitch);
        }
        intent.setData(imageUri);
        return intent;
    }

    /**
     * 跳转裁剪界面
     */
    public static void goToClipActivity(FragmentActivity activity, Uri imageUri, String draftId, @Nullable Boolean isSwitch) {
        if (PatchProxy.proxy(new Object[]{activity, imageUri, draftId, isSwitch}, null, changeQuickRedirect, true, 17373, new Class[]{FragmentActivity.class, Uri.class, String.class, Boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null activity makes the launch a silent no-op; the result returns to that activity's
        // onActivityResult under REQ_CLIP_IMAGE.
        if (activity == null) {
            return;
        }

        activity.startActivityForResult(ClipImageActivity.getClipIntent(activity, imageUri, draftId, isSwitch), REQ_CLIP_IMAGE);
    }

    /**
     * Null until onCreate has read the intent, or when the launcher passed no draft id.
     */
    public String getDraftId() {
        return draftId;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The end hook runs on both the patched early return and the normal path, so the begin/end
        // pair stays balanced.
        NBSAppInstrumentation.activityCreateBeginIns(this);
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 17370, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }

        super.onCreate(savedInstanceState);
        ((StatusBarImpl) ServiceRegistry.statusBarHelper).setTransparentStatusBar(this.getWindow());
        ((StatusBarImpl) ServiceRegistry.statusBarHelper).applyDarkMode(this.getWindow(), true);
        setContentView(R.layout.activity_clip_image);
        if (getIntent() != null) {
            draftId = getIntent().getStringExtra(KEY_DRAFT_ID);
            isSwitch = getIntent().getBooleanExtra(TYPE_SWITCH, false);
        }

        clipViewFragment = ClipViewFragment.newInstance(isSwitch);
        // The fragment goes into the window's content frame, android.R.id.content, not into a view
        // of activity_clip_image. commitAllowingStateLoss does not throw if state was already
        // saved, but then the transaction may not be restored.
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, clipViewFragment).commitAllowingStateLoss();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * 删除可能存在的文件
     */
    private void deleteFile() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17372, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Each lookup step (intent, data URI, resolved path) ends the method quietly when it
        // yields nothing, so no deletion is attempted.
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        Uri uri = intent.getData();
        if (uri == null) {
            return;
        }
        // The URI is turned into a file-system path first, because the deletion call takes a File.
        String filePath = FileUtils.getFilePath(this, uri);
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        ((FileUtil) ServiceRegistry.deviceImpl).deleteFileAsync(new File(filePath), new CompletionCallback() {

            public static ChangeQuickRedirect changeQuickRedirect;

            // An overload, not an override: it receives the forwarded result and only logs the
            // path and outcome; nothing else reacts to a failed delete.
            public void onComplete(Boolean aBoolean) {
                if (PatchProxy.proxy(new Object[]{aBoolean}, this, changeQuickRedirect, false, 17375, new Class[]{Boolean.class}, Void.TYPE).isSupported) {
                    return;
                }

                Logger2.log(AppUtils.newBuilderFromString("xiaoming-删除文件").append(filePath).append("--").append(aBoolean).toString());
            }

            @Override
            public void onComplete(Object result) {
                if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 17376, new Class[]{Object.class}, Void.TYPE).isSupported) {
                    return;
                }
                onComplete((Boolean) result);
            }
        });
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17371, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // Runs after super.onDestroy, so the fragment is torn down before its source file is
        // removed; a screen that is only recreated keeps the file for its new instance.
        if (isFinishing()) {
            deleteFile();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Reports the touch to the monitoring agent, then dispatches normally with the return
        // value unchanged.
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // Begin and end hooks bracket the super call; onResume and onStart follow the same
        // pattern, while onStop has a single hook before super.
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
    public void onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this);
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }

}
