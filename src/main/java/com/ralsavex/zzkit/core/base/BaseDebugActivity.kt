/*
 * Hosts a stack of BaseDebugFragment screens inside one activity, and adds each screen as a
 * fragment transaction on the back stack. showContent creates and pushes a fragment. doBack and
 * onBackPressed pop one and finish the activity once the stack is empty. Because push inserts at
 * the front, the front of the deque is the most recently shown remaining fragment.
 */
package com.ralsavex.zzkit.core.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import java.util.ArrayDeque

abstract class BaseDebugActivity : AppCompatActivity() {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Mirrors the fragment back stack. push, first and removeFirst all work on the front, so first
     * is the top screen.
     */
    private val mFragments: ArrayDeque<BaseDebugFragment> = ArrayDeque()

    /**
     * 跳转到下一个界面，同 startActivity
     * @param target 下一个界面 fragment Class
     * @param args 需要传递的参数
     */
    @JvmOverloads
    fun showContent(target: Class<out BaseDebugFragment>, args: Bundle? = null) {
        if (PatchProxy.proxy(arrayOf<Any?>(target, args), this, changeQuickRedirect, false, 33383, arrayOf<Class<*>>(Class::class.java, Bundle::class.java), Void.TYPE).isSupported) {
            return
        }
        try {
            // This needs a public no-argument constructor. If reflection fails, the error is
            // printed and nothing is added or pushed.
            val data = target.newInstance()
            args?.let { data.arguments = it }
            val transaction = supportFragmentManager.beginTransaction()
            transaction.add(android.R.id.content, data)
            mFragments.push(data)
            transaction.addToBackStack("")
            transaction.commit()
        } catch (e: InstantiationException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
    }

    /**
     * 移除指定 fragment 并回退
     * @param fragment 需要移除的 fragment
     */
    fun doBack(fragment: BaseDebugFragment) {
        if (PatchProxy.proxy(arrayOf<Any?>(fragment), this, changeQuickRedirect, false, 33386, arrayOf<Class<*>>(BaseDebugFragment::class.java), Void.TYPE).isSupported) {
            return
        }
        // A fragment that is not in the deque is ignored, so a repeated call does not pop a second
        // time.
        if (mFragments.contains(fragment)) {
            mFragments.remove(fragment)
            supportFragmentManager.popBackStack()
            if (mFragments.isEmpty()) {
                finish()
            }
        }
    }

    override fun onBackPressed() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 33385, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        if (mFragments.isNotEmpty()) {
            // The top fragment handles the back press first. If it returns true, the press is
            // consumed and the stack is left unchanged.
            if (!mFragments.first.onBackPressed()) {
                mFragments.removeFirst()
                super.onBackPressed()
                // Popping the last screen would leave an empty activity, so the activity is
                // closed.
                if (mFragments.isEmpty()) {
                    finish()
                }
            }
        } else {
            super.onBackPressed()
        }

    }

    fun getMFragments(): ArrayDeque<BaseDebugFragment> {
        return mFragments
    }
}
