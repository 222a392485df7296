package com.ralsavex.module.qtoken.provider

import android.content.Context

/**
 * Gives MsaPemHelper the pem (MSA certificate) that is embedded in the app, encoded with
 * FileEncrypt, and its version.
 */
interface IPemProvider {

    /** The encoded pem content; "" when there is none. */
    fun getPemContent(context: Context): String

    /** The version of that pem; MsaPemHelper compares it with the downloaded pem's version. */
    fun getPemVersion(context: Context): String
}
