package app.base.ui.res;

import com.ralsavex.zennolio.R;

/** Resource ids of the app, read by name from the generated R. */
public final class StyleResources {
    public static final int[] AutoResizeTextView = R.styleable.AutoResizeTextView;
    public static final int AutoResizeTextView_maxTextLength = R.styleable.AutoResizeTextView_maxTextLength;
}
