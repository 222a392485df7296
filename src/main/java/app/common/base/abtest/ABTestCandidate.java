package app.common.base.abtest;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * One row of the AB test mock dialog: a candidate value of the test, or (type 2) the value the user
 * types in. type 1 is a configured candidate, 2 the custom row; selected marks the chosen row.
 */
public class ABTestCandidate {
    public static ChangeQuickRedirect changeQuickRedirect;

    public int type;

    public boolean selected;

    public String value;
}
