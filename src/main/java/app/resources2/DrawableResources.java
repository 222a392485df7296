package app.resources2;

import com.ralsavex.zennolio.R;

/** Resource ids of the app, read by name from the generated R. */
public final class DrawableResources {
    public static final int ic_zz_place_holder_empty = R.drawable.ic_zz_place_holder_empty;
    public static final int ic_zz_place_holder_error = R.drawable.ic_zz_place_holder_error;
}
