/*
 * Event that carries optional contact information, null by default.
 */
package com.ralsavex.zennolio.business.mine.vo

class MinePageCallEvent(val vo: ContactInformationsVo? = null)
