/*
 * Mirrors two styleable groups, InnerShadowView and ZZRedDotView, each as its attribute array
 * followed by index constants into it.
 */
package app.base.uilib.res;

import com.ralsavex.zennolio.R;

/** Resource ids of the app, read by name from the generated R. */
public final class StyleableAttrs {
    /**
     * Pass this array to obtainStyledAttributes; the index constants below then address entries of
     * the returned TypedArray.
     */
    public static final int[] InnerShadowView = R.styleable.InnerShadowView;
    /**
     * The shadow attributes come as a colours and length-percent pair for each side, plus a shared
     * corner radius.
     */
    public static final int InnerShadowView_bottomShadowColors = R.styleable.InnerShadowView_bottomShadowColors;
    public static final int InnerShadowView_bottomShadowLengthPercent = R.styleable.InnerShadowView_bottomShadowLengthPercent;
    public static final int InnerShadowView_cornerRadius = R.styleable.InnerShadowView_cornerRadius;
    public static final int InnerShadowView_leftShadowColors = R.styleable.InnerShadowView_leftShadowColors;
    public static final int InnerShadowView_leftShadowLengthPercent = R.styleable.InnerShadowView_leftShadowLengthPercent;
    public static final int InnerShadowView_rightShadowColors = R.styleable.InnerShadowView_rightShadowColors;
    public static final int InnerShadowView_rightShadowLengthPercent = R.styleable.InnerShadowView_rightShadowLengthPercent;
    public static final int InnerShadowView_topShadowColors = R.styleable.InnerShadowView_topShadowColors;
    public static final int InnerShadowView_topShadowLengthPercent = R.styleable.InnerShadowView_topShadowLengthPercent;
    /**
     * The red dot index below is a position in this array, not in the InnerShadowView one.
     */
    public static final int[] ZZRedDotView = R.styleable.ZZRedDotView;
    public static final int ZZRedDotView_type = R.styleable.ZZRedDotView_type;
}
