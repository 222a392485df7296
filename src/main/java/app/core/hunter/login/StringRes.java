package app.core.hunter.login;

import com.ralsavex.zennolio.R;

/** Resource ids of the app, read by name from the generated R. */
public final class StringRes {
    public static final int please_input_verification_code = R.string.please_input_verification_code;
}
