/*
 * Returns a new empty list of native callbacks on every call.
 */
package com.ralsavex.module.lego.logic.core

import lego.callback.NativeCallback

object ParamChangeListenersLambda : () -> List<NativeCallback> {
    override fun invoke(): List<NativeCallback> {
        return ArrayList()
    }
}
