package app.planet.state;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Deprecated holder. Its static changeQuickRedirect field is where a Robust patch installs its
 * redirect for this class.
 */
@Deprecated
public class StateHolder {
    /**
     * Stays null until a patch is loaded, and the class's own code runs until then.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static StateHolder instance;

}
