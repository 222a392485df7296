/*
 * Value describing one kit view to launch: its class, tag, launch mode and optional bundle, with
 * equality over all four fields.
 */
package app.kit.viewmanager

import android.os.Bundle
import com.ralsavex.zzkit.entry.kitview.AbsZZKitView
import com.ralsavex.zzkit.entry.viewmanager.ZZKitViewLaunchMode

class KitViewInfo(
    val absZZKitViewClass: Class<out AbsZZKitView>,
    val tag: String,
    val mode: ZZKitViewLaunchMode,
    val bundle: Bundle?
) {
    /**
     * Two infos are equal only when class, tag, mode and bundle all match. The bundle is compared
     * with Bundle's own equals, so separately built bundles with the same contents make the infos
     * differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is KitViewInfo) return false
        if (absZZKitViewClass != other.absZZKitViewClass) return false
        if (tag != other.tag) return false
        if (mode != other.mode) return false
        if (bundle != other.bundle) return false
        return true
    }

    /**
     * Hashes the same four fields that equals compares, so equal infos hash alike. A null bundle
     * adds 0.
     */
    override fun hashCode(): Int {
        var result = absZZKitViewClass.hashCode()
        result = 31 * result + tag.hashCode()
        result = 31 * result + mode.hashCode()
        result = 31 * result + (bundle?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "GlobalSingleZZKitViewInfo(" +
                "absZZKitViewClass=$absZZKitViewClass, " +
                "tag=$tag, " +
                "mode=$mode, " +
                "bundle=$bundle)"
    }
}
