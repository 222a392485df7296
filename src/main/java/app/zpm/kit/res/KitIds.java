package app.zpm.kit.res;

import com.ralsavex.zennolio.R;

/** Resource ids of the app, read by name from the generated R. */
public final class KitIds {
    public static final int content = R.id.content;
}
