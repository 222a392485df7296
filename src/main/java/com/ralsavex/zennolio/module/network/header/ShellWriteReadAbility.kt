/*
 * Lets web pages save and load string values in the app info store through two bridge methods,
 * shellWrite and shellRead. Each method checks the key first, then runs the store call on the IO
 * dispatcher in GlobalScope and switches to Main before calling back.
 */
package com.ralsavex.zennolio.module.network.header

import androidx.annotation.Keep
import com.ralsavex.module.webview.container.buz.bridge.AbilityGroupForWeb
import com.ralsavex.module.webview.container.buz.bridge.AbilityMethodForWeb
import com.ralsavex.module.webview.container.buz.bridge.InvokeParam
import com.ralsavex.storagelibrary.dao.AppInfo
import com.ralsavex.storagelibrary.dao.AppInfoDaoUtil
import webcontainer.ability.PlainLegacyAbility
import webcontainer.ability.WebContainerBridge
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AbilityGroupForWeb
class ShellWriteReadAbility : WebContainerBridge() {

    /**
     * Both methods use this parameter type, and shellRead ignores value.
     */
    @Keep
    data class ShellWriteParam(var key: String?, var value: String?) : InvokeParam()

    @AbilityMethodForWeb(param = ShellWriteParam::class)
    fun shellWrite(req: PlainLegacyAbility<ShellWriteParam>) {
        val key = req.param.key
        /**
         * A null or empty key is rejected with code "-1" on the calling thread, before any store
         * access.
         */
        if (key == null || key.isEmpty()) {
            req.callback("-1", "key不能为空")
            return
        }
        val value = req.param.value
        GlobalScope.launch(Dispatchers.IO) {
            val info = AppInfo()
            // The key "a" is stored as "ShellAbility_a", and insertOrReplace overwrites any
            // earlier value under it. The value may be null.
            info.key = KEY + key
            info.value = value
            AppInfoDaoUtil.getInstance().insertOrReplace(info)
            withContext(Dispatchers.Main) {
                req.callback("0", "写入成功")
            }
        }
    }

    @AbilityMethodForWeb(param = ShellWriteParam::class)
    fun shellRead(req: PlainLegacyAbility<ShellWriteParam>) {
        val key = req.param.key
        if (key == null || key.isEmpty()) {
            req.callback("-1", "key不能为空")
            return
        }
        GlobalScope.launch(Dispatchers.IO) {
            // If no row matches, value stays null and is still returned with code 0.
            val value = AppInfoDaoUtil.getInstance().queryUnique(KEY + key)?.value
            withContext(Dispatchers.Main) {
                req.callbackWithData(0, "读取成功", "value", value)
            }
        }
    }

    companion object {
        // Prefix for the keys under which the values are kept in the app info store
        const val KEY = "ShellAbility_"
    }

}
