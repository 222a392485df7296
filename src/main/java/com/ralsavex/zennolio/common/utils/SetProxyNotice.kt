package com.ralsavex.zennolio.common.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.relation.callback.ToastUtils

/**
 * On the main dispatcher, shows a toast saying the proxy turns off when proxy is true and on when
 * it is false, after a process restart.
 */
suspend fun CoroutineScope.setProxyNotice(proxy: Boolean) {
    withContext(Dispatchers.Main) {
        if (proxy) ToastUtils.show("关闭代理，请杀掉进程重启后生效")
        else ToastUtils.show("开启代理，请杀掉进程重启后生效")
    }
}
