/*
 * Builds and shows a dialog for a type key: it checks the type, gets a DialogContract from
 * DialogRegistry, hands it the args and callback, wraps it in a DialogFragmentV2, applies the
 * layout config when one is given, then adds the fragment in a transaction under a dedupe tag.
 * commitDialog does the add and commit and, for a positive time, posts a DismissTask on a lazily
 * created Handler. Each method first offers the call to PatchProxy, and a patch that handles it
 * replaces the body.
 */
package app.dialog.impl;

import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.uilib.dialog.page.DialogFragmentV2;

import app.base.util.ServiceRegistry;
import app.base.util.StringUtils;
import app.dialog.api.DialogHandle;
import app.dialog3.DialogCallback;
import app.dialog3.DialogContract;
import app.dialog.model.DialogArgs;
import app.dialog.model.DialogLayoutConfig;
import app.dialog.model.DialogRegistry;
import app.shared.outline.common.OutlineHelper;
import app.log.Logger2;

/**
 * Description: DialogShower默认接口实现
 *
 */
public class DialogShowerImpl extends DialogShower {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Created on the first timed commit and reused afterwards; the no-arg Handler binds to the
     * looper of the creating thread, so that commit must run on a looper thread.
     */
    public Handler handler;

    /**
     * 显示弹窗
     */
    @Override
    public DialogHandle show(FragmentManager fm,
                             @Nullable DialogLayoutConfig dialogLayoutConfig,
                             DialogArgs<?> dialogArgs,
                             String dialogType,
                             DialogCallback<?> callback) {
        // When an installed patch handles this call, its result is returned and none of the code
        // below runs.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{fm, dialogLayoutConfig, dialogArgs, dialogType, callback}, this, changeQuickRedirect, false, 29795, new Class[]{FragmentManager.class, DialogLayoutConfig.class, DialogArgs.class, String.class, DialogCallback.class}, DialogHandle.class);
        if (proxy.isSupported) {
            return (DialogHandle) proxy.result;
        }
        // 1.校验
        // 1.1 必要参数为空校验
        if (((StringUtils) ServiceRegistry.stringUtils).isBlank(dialogType, false)) {
            Logger2.logFormat(30, "DialogShowerImpl%s", "弹窗dialogType为空");
            return null;
        }

        // 2.根据dialogType获取弹窗实例，并对其进行校验
        DialogContract dialog = DialogRegistry.buildDialogInstance(dialogType);
        if (dialog == null) {
            Logger2.logFormat(30, "DialogShowerImpl%s", "dialog实例为空");
            return null;
        }
        // 2.1 设置dialogArgs
        dialog.setData2(dialogArgs);
        // 2.2 将callback传递至dialog实例
        dialog.setCallback(callback);

        // 3.创建DialogFragmentV2实例
        DialogFragmentV2 fragment = DialogFragmentV2.getInstance(dialog);
        if (fragment == null) {
            Logger2.logFormat(30, "DialogShowerImpl%s", "DialogFragmentV2实例为空");
            return null;
        }
        // 4.弹窗属性设定
        // 4.1 当dialogLayoutConfig不为空时，覆盖dialog中的属性
        if (dialogLayoutConfig != null) {
            // 弹窗类型
            fragment.setDialogType(dialogType);
            // 不使用页面置灰效果
            fragment.setNeedChangeGray(false);
            // 弹窗位置
            fragment.setGravityPosition(dialogLayoutConfig.gravity);
            // 点击背景是否可关闭弹窗
            fragment.setCanCloseByClickBg(dialogLayoutConfig.dimAmountSet);
            // 空白区域，传null
            fragment.addBlankRect(null);
            // 是否需要沉浸式状态栏
            fragment.setNeedTranslucentStatus(dialogLayoutConfig.fullScreen);
            // 状态栏字体是否需要深色模式，不使用
            fragment.setNeedStatusBarDarkMode(false);
            // back是否能关闭弹窗
            fragment.setNeedCloseWhenBackPress(dialogLayoutConfig.cancelable);

            fragment.setNeedConsumeClickEvent(dialogLayoutConfig.canceledOnTouchOutside);
            // 设置软键盘模式
            fragment.setSoftInputMode(dialogLayoutConfig.animationRes);
            // 设置是否显示弹窗入场动画
            fragment.setNeedDialogInAnimation(dialogLayoutConfig.showTitle);
            // 设置是否显示弹窗出场动画
            fragment.setNeedDialogOutAnimation(dialogLayoutConfig.showCloseButton);
            // 弹窗入场动画动效的指定
            fragment.setDialogInAnimation(0);
            // 弹窗背景入场动画动效的指定
            fragment.setDialogBackgroundInAnimation(0);
            // 弹窗出场动画动效的指定
            fragment.setDialogOutAnimation(dialogLayoutConfig.width);
            // 弹窗背景出场动画动效的指定
            fragment.setDialogBackgroundOutAnimation(dialogLayoutConfig.height);
            // 是否需要弹窗背景
            fragment.setNeedDialogBackground(true);
        }

        // 5.展示弹窗
        try {
            // 5.1 弹窗去重处理
            String tag = dialogType + (dialogArgs != null && !TextUtils.isEmpty(dialogArgs.rightButton) ? dialogArgs.rightButton : "");
            // Tag is dialogType plus the args' rightButton when non-empty, so type "coupon" with
            // rightButton "OK" gives "couponOK" and null args give "coupon". A fragment already
            // under that tag is removed in this same transaction before the new add, leaving one
            // copy.
            FragmentTransaction transaction = fm.beginTransaction();
            Fragment existingDialog = fm.findFragmentByTag(tag);
            if (existingDialog != null) {
                transaction.remove(existingDialog);
                Logger2.logFormat(30, "DialogShowerImpl%s", "出现重复弹窗: " + dialogType);
            }
            // Both branches make the same calls and only the null case logs; time -1 means no
            // auto-dismiss is scheduled from here.
            if (dialogLayoutConfig != null) {
                // 5.2 提交弹窗
                prepareDialog(callback);
                commitDialog(transaction, fragment, tag, -1, dialog);
            } else {
                // 5.3 dialogLayoutConfig为null时同样提交弹窗
                prepareDialog(callback);
                commitDialog(transaction, fragment, tag, -1, dialog);
                Logger2.log(30, "dialogWindowStyle == null");
            }
        } catch (Exception e) {
            // 5.4 提交弹窗出现异常时记录日志
            Logger2.logFormat(30, "DialogShowerImpl%s", OutlineHelper.concat("应用置后台时，弹窗出现崩溃: ", dialogType), e);
        }
        // Also reached after a commit exception, so the fragment is still returned as the
        // DialogHandle even if it was never added.
        Logger2.logFormat(20, "DialogShowerImpl%s", OutlineHelper.concat("弹窗设置成功，开始展示弹窗，dialogType: ", dialogType));
        return fragment;
    }

    /**
     * 弹窗展示的执行方法
     */
    public final void commitDialog(FragmentTransaction transaction, DialogFragmentV2 fragment, String tag, int time, DialogContract<?> dialog) {
        if (PatchProxy.proxy(new Object[]{transaction, fragment, tag, new Integer(time), dialog}, this, changeQuickRedirect, false, 29796, new Class[]{FragmentTransaction.class, DialogFragmentV2.class, String.class, Integer.TYPE, DialogContract.class}, Void.TYPE).isSupported) {
            return;
        }
        transaction.add(fragment, tag);
        // Allowing state loss lets the commit go through after the host has saved its state, at
        // the cost that the change may not survive a restore.
        transaction.commitAllowingStateLoss();
        // time is in seconds: 3 becomes a 3000 ms delay, and zero or negative schedules nothing.
        if (time > 0) {
            if (this.handler == null) {
                this.handler = new Handler();
            }
            this.handler.postDelayed(new DismissTask(this, dialog), time * 1000);
        }
    }

    public final void prepareDialog(DialogCallback<?> callback) {
        if (PatchProxy.proxy(new Object[]{callback}, this, changeQuickRedirect, false, 29798, new Class[]{DialogCallback.class}, Void.TYPE).isSupported) {
            return;
        }
    }
}
