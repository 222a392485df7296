/*
 * Decodes Base64 text and turns the bytes into a String using the platform default charset.
 */
package com.ralsavex.zennolio.module.boot

import android.util.Base64

object OaidCertDecoder : (String) -> String {

    override fun invoke(value: String): String {
        return String(Base64.decode(value, Base64.DEFAULT))
    }

}
