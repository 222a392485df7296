package camera.preview;

import com.ralsavex.zennolio.R;

/** Resource ids of the app, read by name from the generated R. */
public final class LayoutIds {
    public static final int layout_focus_marker = R.layout.layout_focus_marker;
}
