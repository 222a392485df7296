/*
 * Lists action kinds, each carrying a lowercase string in value; for example, ADD_TO_CART holds
 * "addtocart".
 */
package com.ralsavex.zpm.buz

public enum class ResultExecution(public val value: String) {
  COLLECT("collect"), SHARE("share"), MESSAGE("message"), ADD_TO_CART("addtocart"), BUY("buy"), PAY(
      "pay"), REQUEST_LOCATION("requestlocation"), CHANGE_DEFAULT_LOCATION("changedefaultlocation"),
}
