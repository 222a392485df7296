/*
 * Sets up every page built on this base activity: it installs an inflater factory that gives each
 * inflated TextView and AppCompatTextView the sans-serif-light family, injects route data and lets
 * subclasses bind page parameters, all before the superclass onCreate runs. Each
 * startActivityForResult call is first passed to ZPMManager.prepareOpenNextPage with the outgoing
 * intent.
 */
package com.ralsavex.zennolio.base.activity

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.ralsavex.base.page.BaseActivity
import com.ralsavex.zpm.ZPMManager
import app.router2.RouteDispatcher

open class HeroBaseActivity : BaseActivity() {
    class TextStyleFactory : LayoutInflater.Factory2 {
        override fun onCreateView(
            parent: View?,
            name: String,
            context: Context,
            attrs: AttributeSet
        ): View? {
            if (name == "TextView") {
                return TextView(context, attrs).apply {
                    // Keeps the bold or italic style already parsed from attrs and only swaps the
                    // family; if no typeface was set, normal style is used.
                    typeface = if (typeface != null) Typeface.create(
                        "sans-serif-light",
                        typeface.style
                    ) else Typeface.create("sans-serif-light", Typeface.NORMAL)
                }
            }
            if (name == "androidx.appcompat.widget.AppCompatTextView") {
                return AppCompatTextView(context, attrs).apply {
                    typeface = if (typeface != null) {
                        Typeface.create("sans-serif-light", typeface.style)
                    } else {
                        Typeface.create("sans-serif-light", Typeface.NORMAL)
                    }
                }
            }
            // Returning null lets the inflater build every other tag its default way.
            return null
        }

        /**
         * This is the older Factory overload; it returns null, so text views get the font only
         * through the overload that receives a parent.
         */
        override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
            return null
        }
    }

    private fun inflateNewTextStyle() {
        // A LayoutInflater accepts a factory only once, so this has to run before any layout is
        // inflated and before anything else sets a factory.
        LayoutInflater.from(this).factory2 = TextStyleFactory()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        //inflate之前，替换字体
        inflateNewTextStyle()
        RouteDispatcher.injectActivity(this)
        // Runs after route injection and before super.onCreate, so bound parameters are in place
        // before the base page starts.
        onBindPageCommonParams()
        super.onCreate(savedInstanceState)
    }

    open fun onBindPageCommonParams() {
        //子类需要重写该方法，绑定各自页面的参数
    }

    override fun startActivityForResult(intent: Intent?, requestCode: Int, options: Bundle?) {
        // Prepares with the outgoing intent before the launch itself.
        ZPMManager.prepareOpenNextPage(this, intent)
        super.startActivityForResult(intent, requestCode, options)
    }
}
