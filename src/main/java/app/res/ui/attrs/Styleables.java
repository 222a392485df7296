/*
 * Constants copying the app's R.styleable values for three text view attribute sets, so code can
 * refer to them by these names. Each int[] is an attribute set for obtaining styled attributes,
 * and each int is an index into that array.
 */
package app.res.ui.attrs;

import com.ralsavex.zennolio.R;

/** Resource ids of the app, read by name from the generated R. */
public final class Styleables {
    public static final int[] ExcludeFontPaddingTextView = R.styleable.ExcludeFontPaddingTextView;
    /**
     * This is a position in the ExcludeFontPaddingTextView array, not an attribute id.
     */
    public static final int ExcludeFontPaddingTextView_zzFontWeight = R.styleable.ExcludeFontPaddingTextView_zzFontWeight;
    public static final int[] FontWeightTextView = R.styleable.FontWeightTextView;
    public static final int FontWeightTextView_android_textFontWeight = R.styleable.FontWeightTextView_android_textFontWeight;
    public static final int[] HideIncompletelyTextView = R.styleable.HideIncompletelyTextView;
    public static final int HideIncompletelyTextView_hideIncompletelyVisible = R.styleable.HideIncompletelyTextView_hideIncompletelyVisible;
}
