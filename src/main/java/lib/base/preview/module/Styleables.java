/*
 * Re-exports the LuxuryTabView styleable from the app's generated R under the same names: one
 * attribute array, plus the index of each attribute in it.
 */
package lib.base.preview.module;

import com.ralsavex.zennolio.R;

/** Resource ids of the app, read by name from the generated R. */
public final class Styleables {
    /**
     * Pass this array to obtainStyledAttributes. The int fields below are positions in the
     * returned TypedArray, so getColor(LuxuryTabView_indicatorColor, fallback) reads the
     * indicatorColor attribute, or the fallback when it is unset.
     */
    public static final int[] LuxuryTabView = R.styleable.LuxuryTabView;
    public static final int LuxuryTabView_ignoreTextColor = R.styleable.LuxuryTabView_ignoreTextColor;
    public static final int LuxuryTabView_indicatorColor = R.styleable.LuxuryTabView_indicatorColor;
    public static final int LuxuryTabView_indicatorHeight = R.styleable.LuxuryTabView_indicatorHeight;
    public static final int LuxuryTabView_indicatorMarginBottom = R.styleable.LuxuryTabView_indicatorMarginBottom;
    public static final int LuxuryTabView_indicatorSelTextColor = R.styleable.LuxuryTabView_indicatorSelTextColor;
    public static final int LuxuryTabView_indicatorUnSelTextColor = R.styleable.LuxuryTabView_indicatorUnSelTextColor;
    public static final int LuxuryTabView_indicatorWidth = R.styleable.LuxuryTabView_indicatorWidth;
    public static final int LuxuryTabView_tabPaddingLeftRight = R.styleable.LuxuryTabView_tabPaddingLeftRight;
    public static final int LuxuryTabView_tabTextSelSize = R.styleable.LuxuryTabView_tabTextSelSize;
    public static final int LuxuryTabView_tabTextUnSelSize = R.styleable.LuxuryTabView_tabTextUnSelSize;
}
