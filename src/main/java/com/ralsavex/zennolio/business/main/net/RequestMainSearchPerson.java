/*
 * Holds one string parameter, set through the constructor, as a request payload.
 */
package com.ralsavex.zennolio.business.main.net;

import androidx.annotation.Keep;

public class RequestMainSearchPerson {
    @Keep
    public String param;

    public RequestMainSearchPerson(String param){
        this.param = param;
    }

}
