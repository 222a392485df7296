/*
 * Pairs a list of card entries with a first-search timestamp value.
 */
package com.ralsavex.zennolio.business.main.vo;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class MainCardInfoV2Vo {
    public long firstSearchTime;
    public List<MainCardInfoVo> list;
}
