package app.ui.scan.res;

import com.ralsavex.zennolio.R;

/** Resource ids of the app, read by name from the generated R. */
public final class StyleableResources {
    public static final int[] QRCodeFinderView = R.styleable.QRCodeFinderView;
    public static final int QRCodeFinderView_frameVerticalOffset = R.styleable.QRCodeFinderView_frameVerticalOffset;
    public static final int QRCodeFinderView_maskColor = R.styleable.QRCodeFinderView_maskColor;
}
