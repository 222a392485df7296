/*
 * Integer constants for the two area levels, province 0 and city 1.
 */
package com.ralsavex.zennolio.common.uilib.filter.vo;

import androidx.annotation.Keep;

@Keep
public class AreaLevelEnum {
    public static final int PROVINCE = 0;
    public static final int CITY = 1;
}
