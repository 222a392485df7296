package com.ralsavex.hunter.login.vo;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Public-key answer that, once received, opens the login dialog; callers only pass it on.
 */
@Keep
public class PublicKeyVo {
    public static ChangeQuickRedirect changeQuickRedirect;
}
