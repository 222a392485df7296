/*
 * Keeps one search keyword per page type in a lazily created singleton, so a keyword set in one
 * place can be read back by page type elsewhere. Entries stay until cleanKeyword removes one or
 * cleanAll empties the map.
 */
package com.ralsavex.zennolio.common.vo;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.business.base.config.IPageType;

import app.base.util.ServiceRegistry;
import app.base.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class SearchDataVo {
    public static ChangeQuickRedirect changeQuickRedirect;

    private static SearchDataVo searchDataVo;

    /**
     * Keyed by IPageType, so lookups depend on that type's equals and hashCode.
     */
    private Map<IPageType, String> keywordMap = new HashMap<>();

    public static SearchDataVo getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 14379, new Class[0], SearchDataVo.class);
        if (result.isSupported) {
            return (SearchDataVo) result.result;
        } else {
            if (searchDataVo == null) {
                searchDataVo = new SearchDataVo();
            }
            return searchDataVo;
        }
    }

    public void setKeyword(IPageType pageType, String keyword) {
        if (PatchProxy.proxy(new Object[]{pageType, keyword}, this, changeQuickRedirect, false, 14381, new Class[]{IPageType.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // When StringUtils reports the stored value empty, put adds or overwrites the entry.
        // Otherwise replace overwrites it, and replace acts only on a key that is already mapped.
        if (((StringUtils) ServiceRegistry.stringUtils).isEmpty(keywordMap.get(pageType))) {
            keywordMap.put(pageType, keyword);
        } else {
            keywordMap.replace(pageType, keyword);
        }
    }

    public String getKeyword(IPageType pageType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{pageType}, this, changeQuickRedirect, false, 14380, new Class[]{IPageType.class}, String.class);
        // Returns null for a page type that has no entry.
        return result.isSupported ? (String) result.result : keywordMap.get(pageType);
    }

    public void cleanKeyword(IPageType pageType) {
        if (PatchProxy.proxy(new Object[]{pageType}, this, changeQuickRedirect, false, 14382, new Class[]{IPageType.class}, Void.TYPE).isSupported) {
            return;
        }
        keywordMap.remove(pageType);
    }

    public void cleanAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14383, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Drops the keywords of all page types at once.
        keywordMap.clear();
    }
}
