package app.login.request;

import app.net.request.NetRequest;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Marker request type with no fields; everything comes from NetRequest.
 */
public class AccountRequest extends NetRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String unionId;

    /** The union ID of the account that the login check confirmed. */
    public String getUnionId() {
        return unionId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }
}
