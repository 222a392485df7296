/*
 * Mirrors three styleable groups from R.styleable: each int array lists a view's attribute ids,
 * and each int after it is one attribute's index into that array.
 */
package app.res.ui.attrs;

import com.ralsavex.zennolio.R;

/** Resource ids of the app, read by name from the generated R. */
public final class Styleable {
    /**
     * Pass this array to obtainStyledAttributes and read the TypedArray with the indexes below,
     * e.g. getDimension(RoundConstraintLayout_roundRadius, 0f).
     */
    public static final int[] RoundConstraintLayout = R.styleable.RoundConstraintLayout;
    public static final int RoundConstraintLayout_roundBottomEnd = R.styleable.RoundConstraintLayout_roundBottomEnd;
    public static final int RoundConstraintLayout_roundBottomStart = R.styleable.RoundConstraintLayout_roundBottomStart;
    public static final int RoundConstraintLayout_roundRadius = R.styleable.RoundConstraintLayout_roundRadius;
    public static final int RoundConstraintLayout_roundTopEnd = R.styleable.RoundConstraintLayout_roundTopEnd;
    public static final int RoundConstraintLayout_roundTopStart = R.styleable.RoundConstraintLayout_roundTopStart;
    /**
     * An index is only meaningful with its own array; using it against RoundTextView's array would
     * read a different slot.
     */
    public static final int[] RoundFrameLayout = R.styleable.RoundFrameLayout;
    public static final int RoundFrameLayout_roundedCornerRadius = R.styleable.RoundFrameLayout_roundedCornerRadius;
    /**
     * The tv prefix keeps these attribute names apart from those of the layout groups.
     */
    public static final int[] RoundTextView = R.styleable.RoundTextView;
    public static final int RoundTextView_tvRoundBottomEnd = R.styleable.RoundTextView_tvRoundBottomEnd;
    public static final int RoundTextView_tvRoundBottomStart = R.styleable.RoundTextView_tvRoundBottomStart;
    public static final int RoundTextView_tvRoundRadius = R.styleable.RoundTextView_tvRoundRadius;
    public static final int RoundTextView_tvRoundTopEnd = R.styleable.RoundTextView_tvRoundTopEnd;
    public static final int RoundTextView_tvRoundTopStart = R.styleable.RoundTextView_tvRoundTopStart;
}
