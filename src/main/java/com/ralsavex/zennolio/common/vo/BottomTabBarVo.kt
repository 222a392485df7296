/*
 * Describes one bottom tab bar entry: remote icon URLs and local drawable ids for its unselected
 * and selected looks, plus a selected flag held in anchor. setSelect and setNoSelect set that
 * flag, and getShowUrl and getShowLocalImg read it to pick the icon, treating null like false.
 * Those four methods and toString first call PatchProxy and return its result when it is
 * supported.
 */
package com.ralsavex.zennolio.common.vo

import androidx.annotation.DrawableRes
import androidx.annotation.Keep

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

import lib.shared.common.model.vo.BaseVo

/**
 * anchor, tabBarRes and tabBarSelectedRes are constructor properties, so changing them through the
 * setters also changes equals and hashCode, and an entry already held in a hashed set or used as a
 * map key can stop being found.
 */
@Keep
data class BottomTabBarVo(private var anchor: Boolean? = false,
                          private var tabBarRes : Int? = null,
                          private var tabBarSelectedRes : Int? = null,
                          val tabBarCode: String? = null,
                          val tabBarNotSelectIcon: String? = null,
                          val tabBarSelectIcon: String? = null) : BaseVo {

    fun getAnchorSelect() = anchor

    fun getLocalRes(): Int? = tabBarRes

    fun setLocalRes(@DrawableRes localRes: Int?) {
        this.tabBarRes = localRes
    }

    fun getLocalSelectedRes(): Int? = tabBarSelectedRes

    fun setLocalSelectedRes(@DrawableRes localRes: Int?) {
        this.tabBarSelectedRes = localRes
    }

    fun getShowUrl(): String? {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect,false, 12835, arrayOf<Class<*>>(), String::class.java)
        if(result.isSupported) {
            return result.result as String?;
        }
        if(anchor == null) return tabBarNotSelectIcon
        // A true anchor returns the selected URL, which can be null even when the unselected URL
        // is set, because the two are never checked against each other.
        return if(anchor!!) {
            tabBarSelectIcon
        } else {
            tabBarNotSelectIcon
        }
    }

    fun setSelect() {
        if(PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect,false, 12837, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return;
        }
        anchor = true
    }

    fun setNoSelect() {
        if(PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect,false, 12838, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return;
        }
        anchor = false
    }

    fun getShowLocalImg(): Int? {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect,false, 12836, arrayOf<Class<*>>(), Int::class.javaObjectType)
        if(result.isSupported) {
            return result.result as Int?;
        }
        if(anchor == null) return tabBarRes
        // For example, with anchor true, tabBarRes set and tabBarSelectedRes left null, this
        // returns null.
        return if(anchor!!) {
            tabBarSelectedRes
        } else {
            tabBarRes
        }
    }

    override fun toString(): String {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect,false, 12841, arrayOf<Class<*>>(), String::class.java)
        if(result.isSupported) {
            return result.result as String;
        }
        // The string includes all six constructor values, the private ones among them.
        return "BottomTabBarVo(anchor=$anchor, tabBarRes=${tabBarRes}, tabBarSelectedRes=${tabBarSelectedRes}, tabBarCode=$tabBarCode, tabBarNotSelectIcon=$tabBarNotSelectIcon, tabBarSelectIcon=$tabBarSelectIcon)"
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
