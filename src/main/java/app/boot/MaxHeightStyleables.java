package app.boot;

import com.ralsavex.zennolio.R;

/** Resource ids of the app, read by name from the generated R. */
public final class MaxHeightStyleables {
    public static final int[] ClipViewLayout = R.styleable.ClipViewLayout;
    public static final int[] FlowLayout = R.styleable.FlowLayout;
    public static final int[] MaxHeightView = R.styleable.MaxHeightView;
    public static final int[] RoundImageView = R.styleable.RoundImageView;
    public static final int[] ZennoLioAttrs = R.styleable.ZennoLioAttrs;
}
