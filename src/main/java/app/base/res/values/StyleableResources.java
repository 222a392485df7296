package app.base.res.values;

import com.ralsavex.zennolio.R;

/** Resource ids of the app, read by name from the generated R. */
public final class StyleableResources {
    public static final int[] ZZDynamicWidthHeightLayout = R.styleable.ZZDynamicWidthHeightLayout;
    public static final int ZZDynamicWidthHeightLayout_whRatio = R.styleable.ZZDynamicWidthHeightLayout_whRatio;
}
