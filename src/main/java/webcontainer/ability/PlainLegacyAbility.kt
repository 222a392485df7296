/*
 * Final, concrete form of LegacyAbility that adds nothing, so a legacy ability can be created
 * without declaring a subclass. webContainer is a plain parameter here because the parent already
 * declares it as a property.
 */
package webcontainer.ability

import com.ralsavex.module.webview.container.buz.bridge.InvokeParam
import com.ralsavex.module.webview.container.widget.WebContainerLayout

class PlainLegacyAbility<T : InvokeParam> constructor(
    /**
     * 协议版本号。(有版本号透传给Ability)
     */
    protocolVersion: String,
    /**
     * js接口名
     */
    interfaceName: String,
    /**
     * 命名空间
     */
    containerName: String,
    /**
     * 所在WebContainer
     */
    webContainer: WebContainerLayout,

    data: T
) : LegacyAbility<T>(protocolVersion, interfaceName, containerName, webContainer, data)
