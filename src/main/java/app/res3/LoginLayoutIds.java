/*
 * Constants copying R.layout ids by name, so code can refer to those layouts through this class.
 * Each field holds the same value as the R.layout field it names, read once when the class
 * initialises, and a renamed or removed layout stops compilation here.
 */
package app.res3;

import com.ralsavex.zennolio.R;

/** Resource ids of the app, read by name from the generated R. */
public final class LoginLayoutIds {
    /**
     * Every field follows this pattern, so a new layout is added by copying the line with its
     * R.layout name.
     */
    public static final int activity_common_with_head_bar = R.layout.activity_common_with_head_bar;
    public static final int fragment_change_mobile_phone = R.layout.fragment_change_mobile_phone;
    public static final int hunter_login_privacy_dialog_layout_content = R.layout.hunter_login_privacy_dialog_layout_content;
    public static final int hunter_loginlib_fragment_login_phone = R.layout.hunter_loginlib_fragment_login_phone;
    public static final int login_main_view_virtual_layout = R.layout.login_main_view_virtual_layout;
    public static final int loginlib_activity_login = R.layout.loginlib_activity_login;
    public static final int loginlib_activity_register = R.layout.loginlib_activity_register;
    public static final int loginlib_fragment_forget_password = R.layout.loginlib_fragment_forget_password;
    public static final int loginlib_fragment_login = R.layout.loginlib_fragment_login;
    public static final int loginlib_fragment_login_bind = R.layout.loginlib_fragment_login_bind;
    public static final int loginlib_fragment_user_register = R.layout.loginlib_fragment_user_register;
}
