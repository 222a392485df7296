/*
 * Page type for the quotation page. RECOMMEND maps to TabType.QUOTATION through getTabType.
 */
package com.ralsavex.zennolio.business.base.config;

/**
 * 报价单页
 */
public enum QuotationPageType implements IPageType {
    RECOMMEND(TabType.QUOTATION);

    public final TabType tabType;

    QuotationPageType(TabType tabType) {
        this.tabType = tabType;
    }

    @Override
    public TabType getTabType() {
        return tabType;
    }
}
