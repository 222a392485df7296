package app.common.account.base.event;

/**
 * Login result event for a page that asked for login: the page's data, the name of the page's js
 * callback, and the result (1 logged in, 2 login failed), posted on the event bus once the login
 * flow ends.
 */
public class LoginCallback {
    private String data;
    private String callback;
    private int result;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getCallback() {
        return callback;
    }

    public void setCallback(String callback) {
        this.callback = callback;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }
}
