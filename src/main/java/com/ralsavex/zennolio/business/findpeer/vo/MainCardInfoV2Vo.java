/*
 * Holds a list of main card entries together with a firstSearchTime value.
 */
package com.ralsavex.zennolio.business.findpeer.vo;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class MainCardInfoV2Vo {
    /**
     * Each entry is a MainCardInfoVo, whose contentType sets its view type in a multi-type list.
     */
    public List<MainCardInfoVo> list;
    public long firstSearchTime;

}
