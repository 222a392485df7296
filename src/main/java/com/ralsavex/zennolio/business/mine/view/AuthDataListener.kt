/*
 * Wraps a string lambda as a function object and passes each call straight to it.
 */
package com.ralsavex.zennolio.business.mine.view

class AuthDataListener(private val listener: (String) -> Unit) : (String) -> Unit {
    override fun invoke(data: String) {
        listener(data)
    }
}
