/*
 * Animation resource ids taken from AnimRes and gathered as int constants for dialog enter and
 * exit transitions, covering pop, scale and slide from or to top, bottom and right.
 */
package app.dialog.anim;

import app.dialog.countdown.AnimRes;

/** 
 * Description: 弹窗进出场动画资源
 *
 */
public class DialogAnimations {
    public static final int popInAnim = AnimRes.popwindow_layout_alpha_in;
    public static final int popOutAnim = AnimRes.popwindow_layout_alpha_out;
    public static final int scaleInAnim = AnimRes.scale_from_small_to_big;
    public static final int slideInTopAnim = AnimRes.slide_in_from_top;
    public static final int slideInBottomAnim = AnimRes.slide_in_from_bottom;
    public static final int slideInRightAnim = AnimRes.slide_in_from_right;

    /**
     * Exit set: scale and slide exits mirror the entry constants above, while popOutAnim sits
     * beside popInAnim.
     */
    public static final int scaleOutAnim = AnimRes.scale_from_big_to_small;
    public static final int slideOutTopAnim = AnimRes.slide_out_to_top;
    public static final int slideOutBottomAnim = AnimRes.slide_out_to_bottom;
    public static final int slideOutRightAnim = AnimRes.slide_out_to_right;
}
