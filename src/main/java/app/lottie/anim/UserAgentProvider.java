package app.lottie.anim;

import com.ralsavex.zennolio.R;

/** Resource ids of the app, read by name from the generated R. */
public final class UserAgentProvider {
    public static final int ic_user_default = R.drawable.ic_user_default;
}
