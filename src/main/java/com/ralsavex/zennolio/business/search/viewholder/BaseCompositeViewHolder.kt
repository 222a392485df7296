/*
 * Base holder for composite search rows. It maps its adapter position to a data index, fetches the
 * typed CompositeVo from the shared CompositeAdapter, and gives subclasses click tracking and a
 * permission-gated jump to a user profile. Subclasses implement refresh to bind a row's views.
 */
package com.ralsavex.zennolio.business.search.viewholder

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import app.permission.PermissionChecker
import app.permission.callback.DefaultPermissionResultListener
import app.permission.model.UserPermissionGrantedVo2
import i.d0.e.l.callback.TrackClickListener
import app.search.composite.CompositeVo
import com.chad.library.adapter.base.BaseViewHolder
import com.ralsavex.zennolio.business.search.adapter.CompositeAdapter
import com.ralsavex.zennolio.business.search.vo.CompositeTrackClickType
import com.ralsavex.zennolio.userpermission.config.UserPermissionSceneCode
import com.ralsavex.zennolio.util.CommonUtils

abstract class BaseCompositeViewHolder<T>(
    val mFragment: Fragment,
    val mAdapter: CompositeAdapter,
    mItemView: View
) : BaseViewHolder(mItemView) {
    /**
     * 获取ViewHolder对应的数据
     */
    fun getItem(position: Int): CompositeVo<T>? {
        // Safe cast: returns null when the entry at position is not a CompositeVo, and the type
        // argument T is not checked at runtime.
        return mAdapter.getItem(position) as? CompositeVo<T>
    }

    /**
     * 获取ViewHolder对应的Context
     */
    val mContext: Context
        get() = itemView.context

    /**
     * 刷新数据
     */
    abstract fun refresh(item: CompositeVo<T>?)

    val mRealPosition: Int
        get() {
        // Subtracts the adapter's header rows so the index matches the data list; for example,
        // with one header, adapter position 3 gives data index 2.
        return bindingAdapterPosition - mAdapter.headerLayoutCount
    }

    fun jumpUserProfile(sceneCode: UserPermissionSceneCode, uid: String?) {
        // A null or empty uid skips the permission check entirely, so nothing opens.
        if (uid.isNullOrEmpty()) {
            return
        }
        // The profile opens only from UserProfileCallback.onGranted, after the check for the given
        // scene code passes.
        PermissionChecker.from(itemView)
            .withSceneCode(sceneCode)
            .check(UserProfileCallback(uid))
    }

    private var mOnTrackClickListener: TrackClickListener<CompositeTrackClickType, CompositeVo<*>>? = null

    fun setOnTrackClickListener(mOnTrackClickListener: TrackClickListener<CompositeTrackClickType, CompositeVo<*>>?) {
        this.mOnTrackClickListener = mOnTrackClickListener
    }

    fun trackClick(type: CompositeTrackClickType, position: Int, item: CompositeVo<*>?) {
        // Null items are never reported, and the listener is optional, so tracking does nothing
        // until one is set.
        if (item == null) {
            return
        }
        mOnTrackClickListener?.track(type, position, item)
    }

    class UserProfileCallback(private val uid: String) : DefaultPermissionResultListener() {
        override fun onGranted(grantedData: UserPermissionGrantedVo2) {
            super.onGranted(grantedData)
            CommonUtils.jumpToUserDetailByUid(uid)
        }
    }
}
