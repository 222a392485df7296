/*
 * Request wrapper carrying a single PlanetConfig, kept whole by @Keep.
 */
package com.ralsavex.base.planet;

import androidx.annotation.Keep;

@Keep
public class PlanetReq {
    public PlanetConfig configs;
}
