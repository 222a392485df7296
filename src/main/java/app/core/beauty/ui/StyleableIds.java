package app.core.beauty.ui;

import com.ralsavex.zennolio.R;

/** Resource ids of the app, read by name from the generated R. */
public final class StyleableIds {
    public static final int[] ZZStateView = R.styleable.ZZStateView;
    public static final int ZZStateView_progress_text_size = R.styleable.ZZStateView_progress_text_size;
    public static final int ZZStateView_state_complete_drawable = R.styleable.ZZStateView_state_complete_drawable;
}
