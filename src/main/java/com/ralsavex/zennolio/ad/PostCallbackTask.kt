/*
 * Wraps sendCallback as a function value; it blocks through any retry sleeps.
 */
package com.ralsavex.zennolio.ad

import app.log.Logger2

object PostCallbackTask: ()-> Unit {
    override fun invoke() {
        Logger2.log(20, "postCallback Thread Start")

        AdCallbackHelper.sendCallback()

        Logger2.log(20, "postCallback Thread End")
    }
}
