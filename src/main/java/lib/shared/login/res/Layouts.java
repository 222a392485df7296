package lib.shared.login.res;

import com.ralsavex.zennolio.R;

/** Resource ids of the app, read by name from the generated R. */
public final class Layouts {
    public static final int fragment_colorful_egg_container_loading_view = R.layout.fragment_colorful_egg_container_loading_view;
    public static final int fragment_slidecaptcha = R.layout.fragment_slidecaptcha;
    public static final int loginlib_activity_register = R.layout.loginlib_activity_register;
}
