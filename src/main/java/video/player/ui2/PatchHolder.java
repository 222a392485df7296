package video.player.ui2;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 仅持有 robust 的 changeQuickRedirect 字段
 */
public class PatchHolder {
	/**
	 * Hot patch hook only; nothing in this class reads it.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;
}
