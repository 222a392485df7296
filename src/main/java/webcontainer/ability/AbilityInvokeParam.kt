/*
 * Marks invoke parameters for abilities and adds nothing to InvokeParam.
 */
package webcontainer.ability

import com.ralsavex.module.webview.container.buz.bridge.InvokeParam

open class AbilityInvokeParam : InvokeParam()
