/*
 * Re-exports the HomePagerTab styleable from the app's generated R: the attribute array, plus the
 * index of each of its attributes in a TypedArray obtained with it.
 */
package lib.common.ui;

import com.ralsavex.zennolio.R;

/** Resource ids of the app, read by name from the generated R. */
public final class Styleables {
    /**
     * Each index below means something only in a TypedArray obtained with this array. With another
     * styleable's array, the same number can point at a different attribute.
     */
    public static final int[] HomePagerTab = R.styleable.HomePagerTab;
    public static final int HomePagerTab_homeIndicatorColor = R.styleable.HomePagerTab_homeIndicatorColor;
    public static final int HomePagerTab_homeIndicatorHeight = R.styleable.HomePagerTab_homeIndicatorHeight;
    public static final int HomePagerTab_homeIndicatorSelTextColor = R.styleable.HomePagerTab_homeIndicatorSelTextColor;
    public static final int HomePagerTab_homeIndicatorUnSelTextColor = R.styleable.HomePagerTab_homeIndicatorUnSelTextColor;
    public static final int HomePagerTab_homeIndicatorWidth = R.styleable.HomePagerTab_homeIndicatorWidth;
    public static final int HomePagerTab_homeTabPaddingLeftRight = R.styleable.HomePagerTab_homeTabPaddingLeftRight;
    public static final int HomePagerTab_homeTabTextSelSize = R.styleable.HomePagerTab_homeTabTextSelSize;
    public static final int HomePagerTab_homeTabTextUnSelSize = R.styleable.HomePagerTab_homeTabTextUnSelSize;
    /**
     * This name lacks the home prefix of its neighbours, but the index still belongs to
     * HomePagerTab.
     */
    public static final int HomePagerTab_ignoreTextColor = R.styleable.HomePagerTab_ignoreTextColor;
    public static final int HomePagerTab_indicatorMarginBottom = R.styleable.HomePagerTab_indicatorMarginBottom;
}
