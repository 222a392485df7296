package lib.shared.ui.res;

import com.ralsavex.zennolio.R;

/** Resource ids of the app, read by name from the generated R. */
public final class UiResources {
    public static final int btn_weak_style = R.drawable.btn_weak_style;
    public static final int bubble_shadow = R.drawable.bubble_shadow;
}
