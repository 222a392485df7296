package com.ralsavex.module.qtoken.encrypt

import app.log.Logger2

/**
 * The file encoding of MsaPemHelper's pem files (the downloaded copy in the cache and the pem
 * embedded in the app).
 *
 * The app's own encoding of these files is not written here: the embedded pem is one of the
 * app's protected resources, and no decoder for it is written. So [encode] keeps the text as it
 * is (a pem saved this way starts with "-----" and MsaPemHelper reads it back without decoding),
 * and [decode] reads no encoded text: it answers "", so the MSA certificate init fails and the
 * OAID request takes its error branch.
 */
object FileEncrypt {

    /** Returns the text unchanged (no encoding is applied). */
    fun encode(content: String): String {
        return content
    }

    /** Encoded text cannot be read here: always "" (see the class comment). */
    fun decode(content: String?): String {
        Logger2.logWithLevel(30, "FileEncrypt decode: encoded pem content is not readable here")
        return ""
    }
}
