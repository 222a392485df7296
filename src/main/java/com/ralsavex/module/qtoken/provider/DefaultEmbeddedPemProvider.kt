package com.ralsavex.module.qtoken.provider

import android.content.Context
import com.ralsavex.module.qtoken.MsaPemHelper

/**
 * The embedded pem provider MsaPemHelper uses when none was set: the pem from the app's assets,
 * named after the package as the MSA SDK names its certificate ("<package>.cert.pem"). "" when
 * the asset is missing. Its version is unknown, so it is "": any downloaded pem counts as newer.
 */
object DefaultEmbeddedPemProvider : IPemProvider {

    override fun getPemContent(context: Context): String {
        return MsaPemHelper.loadPemFromAssetFile(context, context.packageName + ".cert.pem")
    }

    override fun getPemVersion(context: Context): String {
        return ""
    }
}
