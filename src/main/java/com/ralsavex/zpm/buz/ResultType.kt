/*
 * Pairs success and failure outcomes with the lowercase strings held in value.
 */
package com.ralsavex.zpm.buz

public enum class ResultType(public val value: String) {
  SUCCESS("success"), FAIL("fail"),
}
