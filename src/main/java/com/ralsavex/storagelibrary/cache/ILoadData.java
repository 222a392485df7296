/*
 * Callback that LoadDate.loadData fires when a load ends or is skipped.
 */
package com.ralsavex.storagelibrary.cache;

import androidx.annotation.Keep;

@Keep
public interface ILoadData {

    /**
     * 数据状态回调，数据加载完成后回调该函数
     */
    void loadComplete();
}
