/*
 * NetRequest subclass that carries a LoginTypeInfoVo in a public field, which stays null until
 * assigned.
 */
package app.login.request;

import app.net.request.NetRequest;

import com.meituan.robust.ChangeQuickRedirect;
import com.ralsavex.hunter.login.vo.LoginTypeInfoVo;

public class LoginTypeRequest extends NetRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    public LoginTypeInfoVo loginTypeInfo;
}
