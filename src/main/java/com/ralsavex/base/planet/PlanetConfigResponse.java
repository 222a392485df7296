/*
 * Data holder for names, background picture and callback target, kept intact by @Keep.
 */
package com.ralsavex.base.planet;

import androidx.annotation.Keep;

@Keep
public class PlanetConfigResponse {
    public String appName;
    public String buttonName;
    public String backPic;
    public String callbackPackageName;
    public String callbackJumpUrl;
}
