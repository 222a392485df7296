/*
 * Describes a serializable page kind that reports its tab type.
 */
package com.ralsavex.zennolio.business.base.config

import java.io.Serializable

interface IPageType : Serializable {
    fun getTabType(): TabType

}
