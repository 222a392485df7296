/*
 * Accepts a string only if it is non-null, non-empty and not "null" in any letter case.
 */
package com.ralsavex.zennolio.module.boot

object OaidCertValidator : (String?) -> Boolean {

    override fun invoke(value: String?): Boolean {
        return !(value.isNullOrEmpty() || value.equals("null", ignoreCase = true))
    }

}
