package lib.common.ui.res;

import com.ralsavex.zennolio.R;

/** Resource ids of the app, read by name from the generated R. */
public final class Styleable {
    public static final int[] ViewRect = R.styleable.ViewRect;
    public static final int ViewRect_widthVsHeight = R.styleable.ViewRect_widthVsHeight;
    public static final int[] ZZRedDotView = R.styleable.ZZRedDotView;
    public static final int ZZRedDotView_type = R.styleable.ZZRedDotView_type;
    public static final int[] ZZStateView = R.styleable.ZZStateView;
    public static final int ZZStateView_progress_text_size = R.styleable.ZZStateView_progress_text_size;
    public static final int ZZStateView_state_complete_drawable = R.styleable.ZZStateView_state_complete_drawable;
}
