package app.dialog.anim;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Description: 弹框动画
 *
 */
public class DialogAnimPatch {
    /**
     * Static hook field read by PatchProxy calls on this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
}
