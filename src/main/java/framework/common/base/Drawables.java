package framework.common.base;

import com.ralsavex.zennolio.R;

/** Resource ids of the app, read by name from the generated R. */
public final class Drawables {
    public static final int publish_fail = R.drawable.publish_fail;
}
