/*
 * One node of an area tree: a province lists its cities in cityList, whose entries are the same
 * type.
 */
package com.ralsavex.zennolio.common.uilib.filter.vo;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class AreaItemVo {
    public String id;
    public String name;
    public List<AreaItemVo> cityList;
    public boolean hasChildren = false;
    public boolean isAll = false;


}
