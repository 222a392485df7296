/*
 * Holder pairing the page share handler and the share info proxy that a share dialog works with.
 */
package app.share.dialog;

import com.meituan.robust.ChangeQuickRedirect;
import com.ralsavex.base.share.proxy.ShareInfoProxy;

import app.share.page.PageShareHandler;

/**
 * 分享dialog的状态对象
 */
public class ShareDialogState {
    public static ChangeQuickRedirect changeQuickRedirect;
    public PageShareHandler shareModel;
    public ShareInfoProxy shareInfo;
}
