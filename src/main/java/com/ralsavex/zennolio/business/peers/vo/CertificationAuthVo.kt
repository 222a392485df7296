/*
 * Pairs a non-null qualification flag with nullable tip text.
 */
package com.ralsavex.zennolio.business.peers.vo

data class CertificationAuthVo(val hasQualified: Boolean, val tips: String?)
