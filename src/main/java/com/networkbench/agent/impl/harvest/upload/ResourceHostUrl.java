/*
 * Requests the resource host path with no query string and inherits all other behaviour from
 * ActionSelectedUrl.
 */
package com.networkbench.agent.impl.harvest.upload;

public class ResourceHostUrl extends ActionSelectedUrl {

    public ResourceHostUrl(String name, boolean needParseResult) {
        super(name, needParseResult);
        setName("ResourceHostUrl");
    }

    @Override
    public String buildUrl() {
        return fullUrl("/getMobileResourceHost");
    }


}
