/* Stand-in for com.alipay.mobile.h5container.api.H5Page of Alipay mPaaS Nebula: one H5 page of the container. */
package com.alipay.mobile.h5container.api;

public interface H5Page {
    String getUrl();
}
