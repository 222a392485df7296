/*
 * Abstract entry point for showing a dialog: an implementation takes a fragment manager, optional
 * layout config, arguments, a type key and a callback, and returns a handle the caller can close.
 */
package app.dialog.impl;

import androidx.fragment.app.FragmentManager;

import com.meituan.robust.ChangeQuickRedirect;

import app.dialog.api.DialogHandle;
import app.dialog3.DialogCallback;
import app.dialog.model.DialogArgs;
import app.dialog.model.DialogLayoutConfig;

/**
 * Description: 弹窗展示的基础类
 */
public abstract class DialogShower {
    /**
     * Static hook field for the Robust hotfix library; nothing here assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 显示弹框
     *
     * @return 弹窗实例的句柄
     */
    public abstract DialogHandle show(FragmentManager fragmentManager,
                                      DialogLayoutConfig dialogLayoutConfig,
                                      DialogArgs<?> dialogArgs,
                                      String dialogType,
                                      DialogCallback<?> callback);
}
