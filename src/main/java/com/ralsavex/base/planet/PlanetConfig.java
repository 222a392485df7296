/*
 * Plain data holder for one floating entry's settings; @Keep stops code shrinking from removing or
 * renaming its fields.
 */
package com.ralsavex.base.planet;

import androidx.annotation.Keep;

@Deprecated
@Keep
public class PlanetConfig {
    public String appName;
    public String type;
    public String piclogo;
    public int y;
    public boolean isShow;
    public String backpic;
    public String appId;
    public String packageName;
    public String protocol;
}
