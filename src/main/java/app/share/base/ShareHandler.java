/*
 * Base type for share result callbacks: subclasses react to a share's start, cancel, success and
 * completion, and showShareText lets share code report a message such as a failure reason.
 */
package app.share.base;

import com.meituan.robust.ChangeQuickRedirect;
import com.ralsavex.base.share.proxy.ShareInfoProxy;

/**
 * 分享结果处理基类
 */
public abstract class ShareHandler {
	public static ChangeQuickRedirect changeQuickRedirect;

	public abstract void onShareStart(ShareInfoProxy param);

	public abstract void onShareCancel(ShareInfoProxy param);

	public abstract void onShareSuccess(ShareInfoProxy param);

	public abstract void onShareComplete(ShareInfoProxy param);

    /**
	 * 分享信息显示
	 */
	public abstract void showShareText(ShareInfoProxy shareInfo, String msg);
}
