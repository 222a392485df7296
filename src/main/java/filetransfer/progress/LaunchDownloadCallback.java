package filetransfer.progress;

import com.meituan.robust.ChangeQuickRedirect;
import com.ralsavex.module.filetransfer.download.db.LaunchDownloadModel;

/**
 * 定义 Start 需要向对象同步下载进度的回调操作
 */
public abstract class LaunchDownloadCallback {
	/**
	 * Robust hotfix hook. When a patch is loaded, the patched methods of this class are redirected
	 * through it.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;
	
	/**
	 * 【同步】使用该回调，避免回调中的 model 数据出现更新，前提：回调必须是同步
	 */
	public void onCancel(LaunchDownloadModel model) {
	}
	
	/**
	 * 【同步】使用该回调，避免回调中的 model 数据出现更新，前提：回调必须是同步
	 */
	public void onPause(LaunchDownloadModel model) {
	}
	
	/**
	 * 【同步】使用该回调，避免回调中的 model 数据出现更新，前提：回调必须是同步
	 */
	public void onResume(LaunchDownloadModel model) {
	}
	
	/**
	 * 【同步】使用该回调，避免回调中的 model 数据出现更新，前提：回调必须是同步
	 */
	public void onError(LaunchDownloadModel model, Exception e, int progress) {
	}
}
