/*
 * Holds one search keyword in the public field param, which the androidx Keep annotation keeps
 * from being removed or renamed when code is shrunk.
 */
package com.ralsavex.zennolio.business.peers.net;

import androidx.annotation.Keep;

public class RequestPeersSearchContent {
    @Keep
    public String param;

    public RequestPeersSearchContent(String keyword) {
        this.param = keyword;
    }
}
