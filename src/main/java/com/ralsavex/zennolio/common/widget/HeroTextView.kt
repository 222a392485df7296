/*
 * Makes a text view start out in the sans-serif-light family: init rebuilds any typeface set from
 * attributes in that family with the same style. Later setTypeface calls switch to
 * sans-serif-light only when passed null, and a non-null typeface is applied as given.
 */
package com.ralsavex.zennolio.common.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import kotlin.jvm.JvmOverloads

/**
 * TextView that always uses the "sans-serif-light" font family, keeping the requested style.
 */
class HeroTextView @JvmOverloads constructor(
	context : Context, attrs : AttributeSet? = null, defStyleAttr : Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

	init {
		// The typeface can be null when attributes set none, so NORMAL style is the fallback.
		typeface = if (getTypeface() != null) {
			createTypeFace(getTypeface().getStyle())
		} else {
			createTypeFace(Typeface.NORMAL)
		}
	}


	private fun createTypeFace(style : Int) : Typeface {
		return Typeface.create("sans-serif-light", style)
	}


	override fun setTypeface(tf : Typeface?) {
		if (tf == null) {
			super.setTypeface(createTypeFace(Typeface.NORMAL))
		} else {
			super.setTypeface(tf)
		}
	}


	/**
	 * With null, the requested style, such as Typeface.BOLD, is kept on sans-serif-light rather
	 * than dropped.
	 */
	override fun setTypeface(tf : Typeface?, style : Int) {
		if (tf == null) {
			super.setTypeface(createTypeFace(style))
		} else {
			super.setTypeface(tf, style)
		}
	}
}
