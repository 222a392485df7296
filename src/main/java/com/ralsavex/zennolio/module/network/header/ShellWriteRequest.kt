package com.ralsavex.zennolio.module.network.header

import webcontainer.ability.PlainLegacyAbility

/**
 * Answers a web shellWrite request once its value is stored: code "0", as ShellWriteReadAbility.shellWrite does.
 */
internal fun shellWriteRequest(req: PlainLegacyAbility<ShellWriteReadAbility.ShellWriteParam>) {
    req.callback("0", "写入成功")
}
