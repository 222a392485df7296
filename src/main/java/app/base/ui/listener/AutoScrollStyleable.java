/*
 * Exposes the AutoScroll styleable array and its attribute indexes as constants, so code outside
 * the R package can read those attributes from a TypedArray.
 */
package app.base.ui.listener;

import com.ralsavex.zennolio.R;

/** Resource ids of the app, read by name from the generated R. */
public final class AutoScrollStyleable {
    public static final int[] AutoScroll = R.styleable.AutoScroll;
    /**
     * Each index constant is a position in the AutoScroll array and is valid only with a
     * TypedArray obtained from that array.
     */
    public static final int AutoScroll_angle = R.styleable.AutoScroll_angle;
    public static final int AutoScroll_arcSpace = R.styleable.AutoScroll_arcSpace;
    public static final int AutoScroll_autoScrollSpace = R.styleable.AutoScroll_autoScrollSpace;
    public static final int AutoScroll_bgColor = R.styleable.AutoScroll_bgColor;
    public static final int AutoScroll_canAutoScroll = R.styleable.AutoScroll_canAutoScroll;
    public static final int AutoScroll_itemSpace = R.styleable.AutoScroll_itemSpace;
    public static final int AutoScroll_percentColor = R.styleable.AutoScroll_percentColor;
    public static final int AutoScroll_scrollAnimationDuration = R.styleable.AutoScroll_scrollAnimationDuration;
}
