package lib.base.preview.module;

import com.ralsavex.zennolio.R;

/** Resource ids of the app, read by name from the generated R. */
public final class Layouts {
    public static final int image_previewer_original_tab = R.layout.image_previewer_original_tab;
}
