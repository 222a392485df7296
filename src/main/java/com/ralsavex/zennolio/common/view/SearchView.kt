/*
 * Implements a search box with two modes: edtContent, an EditText shown when editable, and
 * tvContent, shown otherwise. setEditable swaps their visibility, attaches or detaches the one
 * lazily created SearchTextWatcher, and sets layoutClean. While attached, the watcher shows
 * layoutClean only when editable and the text is non-empty. setText, setHint and setFilters write
 * to both views so they stay alike across a switch, while setSelection, the editor-action listener
 * and getText touch edtContent only. Construction starts in display mode and gives layoutClean a
 * SearchClearListener built with this view; most methods first ask PatchProxy whether a patch
 * replaces them.
 */
package com.ralsavex.zennolio.common.view

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import app.countdown.SearchClearListener
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.ralsavex.zennolio.databinding.LayoutSearchBinding

/**
 * 搜索框的自定义view
 *
 */
@NBSInstrumented
class SearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0,
    @StyleRes defStyleRes: Int = 0
) : FrameLayout(
    context,
    attrs,
    defStyleAttr,
    defStyleRes
) {
    /**
     * Read by SearchTextWatcher, so text changes cannot show the clean button in display mode.
     */
    private var editable = false
    /**
     * Declared before init so it exists when init calls setEditable; attachToParent true makes the
     * inflated views children of this FrameLayout.
     */
    private val binding = LayoutSearchBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )
    var cleanClickListener: OnClickListener? = null

    /**
     * A single lazily created instance, because removeTextChangedListener only detaches the same
     * object that was added.
     */
    private val mTextWatcher by lazy {
        SearchTextWatcher(
            this
        )
    }

    init {
        if (!PatchProxy.proxy(
                arrayOfNulls<Any>(
                    0
                ),
                this,
                changeQuickRedirect,
                false,
                14196,
                arrayOfNulls<Class<*>?>(0),
                Void.TYPE
            ).isSupported
        ) {
            // Starts in display mode: edtContent INVISIBLE, tvContent VISIBLE and layoutClean
            // GONE; this first call also creates the watcher.
            setEditable(false)
        }
        if (!PatchProxy.proxy(
                arrayOfNulls<Any>(
                    0
                ),
                this,
                changeQuickRedirect,
                false,
                14197,
                arrayOfNulls<Class<*>?>(0),
                Void.TYPE
            ).isSupported
        ) {
            binding.layoutClean.setOnClickListener(SearchClearListener(this))
        }
    }

    /**
     * 设置是否可编辑
     * @param isEditable false显示非输入框
     * true显示输入框
     */
    fun setEditable(isEditable: Boolean) {
        // The flag travels as a Byte of 1 or 0 in the patch argument array.
        if (PatchProxy.proxy(
                arrayOf(
                    java.lang.Byte.valueOf(
                        if (isEditable) 1.toByte() else 0.toByte()
                    )
                ), this, changeQuickRedirect, false, 14198, arrayOf(
                    java.lang.Boolean.TYPE
                ), Void.TYPE
            ).isSupported
        ) {
            return
        }
        // Stored first so the watcher sees the new mode on any later change.
        editable = isEditable
        // INVISIBLE, unlike GONE, keeps the hidden view measured and laid out.
        binding.edtContent.visibility = if (isEditable) VISIBLE else INVISIBLE
        mTextWatcher.also {
            // 可编辑时监听输入变化 否则移除监听
            if (isEditable) {
                binding.edtContent.addTextChangedListener(it)
                // return@also leaves only the lambda, so the visibility updates below run in both
                // modes.
                return@also
            }
            binding.edtContent.removeTextChangedListener(it)
        }
        binding.tvContent.visibility = if (isEditable) INVISIBLE else VISIBLE
        // The watcher only reacts to later edits, so this sets the starting state. For example,
        // turning editable with "abc" already typed shows layoutClean at once, while empty text
        // keeps it GONE.
        binding.layoutClean.visibility = if (isEditable && getText().isNotEmpty()
        ) VISIBLE else GONE
    }

    /** 同时设置输入框和文本框的提示文字 */
    fun setHint(hint: CharSequence?) {
        if (PatchProxy.proxy(
                arrayOf(
                    hint
                ), this, changeQuickRedirect, false, 14201, arrayOf(
                    CharSequence::class.java
                ), Void.TYPE
            ).isSupported
        ) {
            return
        }
        binding.edtContent.hint = hint
        binding.tvContent.hint = hint
    }

    /** 当点击清空按钮后回调 */
    fun setOnCleanClickListener(listener: OnClickListener?) {
        // Only stores the listener; nothing here attaches it to a click.
        cleanClickListener = listener
    }

    /** 代理输入框的onEditorAction事件 */
    fun setOnEditorActionListener(listener: TextView.OnEditorActionListener?) {
        if (PatchProxy.proxy(
                arrayOf(
                    listener
                ),
                this,
                changeQuickRedirect,
                false,
                14200,
                arrayOf(
                    TextView.OnEditorActionListener::class.java
                ),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // Only edtContent gets the listener; tvContent gets none.
        binding.edtContent.setOnEditorActionListener(listener)
    }

    fun setText(text: CharSequence?) {
        if (PatchProxy.proxy(
                arrayOf(
                    text
                ), this, changeQuickRedirect, false, 14202, arrayOf(
                    CharSequence::class.java
                ), Void.TYPE
            ).isSupported
        ) {
            return
        }
        // While editable, the attached watcher fires on this call and updates layoutClean; in
        // display mode the watcher is detached and layoutClean keeps its state.
        binding.edtContent.setText(text)
        binding.tvContent.text = text
    }

    /** 移动光标到指定位置 */
    fun setSelection(index: Int) {
        if (PatchProxy.proxy(
                arrayOf(
                    Integer.valueOf(
                        index
                    )
                ), this, changeQuickRedirect, false, 14205, arrayOf(
                    Integer.TYPE
                ), Void.TYPE
            ).isSupported
        ) {
            return
        }
        // index must lie between 0 and the current text length, or EditText.setSelection throws
        // IndexOutOfBoundsException.
        binding.edtContent.setSelection(index)
    }

    fun setFilters(filters: Array<InputFilter>?) {
        if (PatchProxy.proxy(
                arrayOf(
                    filters
                ), this, changeQuickRedirect, false, 14206, arrayOf(
                    Array<InputFilter>::class.java
                ), Void.TYPE
            ).isSupported
        ) {
            return
        }
        // Both views get the same filters, keeping their input rules alike across a mode switch.
        binding.edtContent.filters = filters
        binding.tvContent.filters = filters
    }

    /**
     * A nested class, not an inner one: it holds the view explicitly and can still read the view's
     * private binding and editable.
     */
    private class SearchTextWatcher(private val searchView: SearchView) : TextWatcher {
        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {
            if (PatchProxy.proxy(
                    arrayOf(
                        s, Integer.valueOf(
                            start
                        ), Integer.valueOf(
                            before
                        ), Integer.valueOf(
                            count
                        )
                    ), this, changeQuickRedirect, false, 14210, arrayOf<Class<*>?>(
                        CharSequence::class.java, Integer.TYPE, Integer.TYPE, Integer.TYPE
                    ), Void.TYPE
                ).isSupported
            ) {
                return
            }
            // s is the whole text after the change; for example, typing a first character shows
            // layoutClean and deleting the last one hides it.
            searchView.binding.layoutClean.visibility = if (searchView.editable &&
                !s.isNullOrEmpty()
            ) View.VISIBLE else View.GONE
        }

        override fun afterTextChanged(s: Editable?) {}

        companion object {
            /**
             * The watcher's own patch hook, separate from SearchView's, guards onTextChanged.
             */
            @JvmField
            var changeQuickRedirect:
                ChangeQuickRedirect? = null
        }
    }

    companion object {
        /**
         * Patch hook read by SearchView's own proxy checks; while it is null, every body runs
         * normally.
         */
        @JvmField
        var changeQuickRedirect:
            ChangeQuickRedirect? = null
    }

    /**
     * Hands out edtContent itself, so callers can set listeners or input options on it directly.
     */
    val editText: EditText
        /** 返回内部的EditText组件 */
        get() {
            val proxyResult = PatchProxy.proxy(
                arrayOfNulls<Any>(
                    0
                ),
                this,
                changeQuickRedirect,
                false,
                14199,
                arrayOfNulls<Class<*>?>(0),
                EditText::class.java
            )
            if (proxyResult.isSupported) {
                return proxyResult.result as EditText
            }
            return binding.edtContent
        }

    fun getText(): Editable {
        val proxyResult = PatchProxy.proxy(
            arrayOfNulls<Any>(0),
            this,
            changeQuickRedirect,
            false,
            14203,
            arrayOfNulls<Class<*>?>(0),
            Editable::class.java
        )
        if (proxyResult.isSupported) {
            return proxyResult.result as Editable
        }
        // Reads edtContent even in display mode; setEditable uses it to decide the clean button's
        // visibility.
        return binding.edtContent.text
    }
}
