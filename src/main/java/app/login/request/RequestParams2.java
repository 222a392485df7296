/*
 * NetRequest with three public strings: type defaults to "1", and label and content default to
 * empty. The constructor overwrites all three, including with null.
 */
package app.login.request;

import app.net.request.NetRequest;

public class RequestParams2 extends NetRequest{
     public String type = "1";
     public String label = "";
     public String content = "";

    // the fourth argument is accepted but not stored
    public RequestParams2(String type, String label, String content, String data) {
        super();
        this.type = type;
        this.content = content;
        this.label = label;
    }
}
