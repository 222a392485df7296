package camera.preview;

import com.ralsavex.zennolio.R;

/** Resource ids of the app, read by name from the generated R. */
public final class LayoutIds {
    public static final int layout_focus_marker = R.layout.layout_focus_marker;
    public static final int surface_view = R.layout.surface_view;
}
