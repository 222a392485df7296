package com.ralsavex.zennolio.common.uilib.filter.panel.commodity

import app.callback.AnimationEndListener

/**
 * 商品的筛选Panel回调
 */
class FilterItemCommodityPanelSectionTwo : AnimationEndListener(){
}
