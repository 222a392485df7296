/*
 * Constants copying the R.layout ids of the placeholder layouts by name, so code can refer to them
 * through this class. Each value is read once when the class initialises.
 */
package app.resources2;

import com.ralsavex.zennolio.R;

/** Resource ids of the app, read by name from the generated R. */
public final class LayoutIds {
    /**
     * The value equals R.layout.layout_place_holder_default; the other fields follow the same
     * pattern for their own names.
     */
    public static final int layout_place_holder_default = R.layout.layout_place_holder_default;
    public static final int layout_place_holder_default_center = R.layout.layout_place_holder_default_center;
    public static final int layout_place_holder_default_with_button = R.layout.layout_place_holder_default_with_button;
    public static final int layout_place_holder_lottie = R.layout.layout_place_holder_lottie;
    public static final int layout_place_holder_lottie_center = R.layout.layout_place_holder_lottie_center;
    public static final int layout_place_holder_lottie_net_btn = R.layout.layout_place_holder_lottie_net_btn;
    public static final int layout_zz_place_holder = R.layout.layout_zz_place_holder;
}
