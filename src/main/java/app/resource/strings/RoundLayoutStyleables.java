package app.resource.strings;

import com.ralsavex.zennolio.R;

/** Resource ids of the app, read by name from the generated R. */
public final class RoundLayoutStyleables {
    public static final int[] RoundRelativeLayout = R.styleable.RoundRelativeLayout;
    public static final int RoundRelativeLayout_roundLayoutRadius = R.styleable.RoundRelativeLayout_roundLayoutRadius;
}
