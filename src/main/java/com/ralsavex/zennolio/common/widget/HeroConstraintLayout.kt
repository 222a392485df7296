/*
 * An open ConstraintLayout for items typed by T: callers set the click listeners and pass data
 * through fillData, which does nothing here until a subclass overrides it.
 */
package com.ralsavex.zennolio.common.widget

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import app.callback.ItemClickListener
import app.callback.ViewItemClickListener

import kotlin.jvm.JvmOverloads

open class HeroConstraintLayout<T> @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

	/**
	 * Nullable click callbacks that subclasses may invoke; null means no listener was set.
	 */
	var onItemClick : ItemClickListener? = null
	var viewOnItemClick : ViewItemClickListener? = null

	/**
	 * Shows the item; subclasses that show data override it.
	 */
	open fun fillData(data: T?) {
	}

}
