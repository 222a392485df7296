/*
 * Turns permission results into a list-loading decision for a BaseQuickAdapter, with subclasses
 * supplying onRefresh and onFinish. The final overrides run the parent behaviour first and then
 * pick one of the two. A denial always ends in onFinish. A grant refreshes when num is missing or
 * larger than the number of items the adapter holds.
 */
package com.ralsavex.zennolio.userpermission.interfaces

import app.permission.callback.DefaultPermissionResultListener
import app.permission.model.UserPermissionDeniedVo2
import app.permission.model.UserPermissionGrantedVo2
import app.base.util.ContextResources
import app.base.util.ServiceRegistry
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.util.CommonUtils

/**
 * 抽象公共的权限校验回调逻辑
 */
abstract class UserPermissionListCallback(val adapter: BaseQuickAdapter<*, *>) : DefaultPermissionResultListener() {

	/**
	 * 不允许执行，则只调用 onFinish
	 */
	final override fun onDenied(deniedData: UserPermissionDeniedVo2) {
		super.onDenied(deniedData)
		onFinish()
	}

	/**
	 * 回调方法
	 * @param grantedData 权限响应数据
	 */
	final override fun onGranted(grantedData: UserPermissionGrantedVo2) {
		super.onGranted(grantedData)
		val remainNum = grantedData.num
		if (remainNum == null) {
			// 没有数量时直接刷新
			onRefresh()
			return
		}
		// For example, num 20 with 15 loaded items gives 5, so the list refreshes. num 15 with 15
		// items gives 0, so it finishes and then goes through checkLoginThen to show the login
		// message.
		if (remainNum - this.adapter.data.size > 0) {
			// 数量大于当前列表的数量，则刷新
			onRefresh()
		} else {
			onFinish()
			CommonUtils.checkLoginThen(null) {
				CommonUtils.showToastMessage((ServiceRegistry.appInfo as ContextResources).getString2(R.string.user_permission_denied_login))
			}
		}
	}

	/**
	 * 需要刷新列表时调用
	 */
	abstract fun onRefresh()

	/**
	 * 不需要刷新列表时调用
	 */
	abstract fun onFinish()
}
