/*
 * Gives the app an open LinearLayoutCompat subclass usable from XML or code, adding no behavior.
 */
package com.ralsavex.zennolio.common.widget

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.LinearLayoutCompat

import kotlin.jvm.JvmOverloads

open class HeroAppLinearLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayoutCompat(context, attrs) {
}
