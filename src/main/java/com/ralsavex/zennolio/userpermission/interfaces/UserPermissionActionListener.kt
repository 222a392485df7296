/*
 * Reacts to permission-check events with dialogs, toasts, routing or a member-join dialog, always
 * against the activity currently held by ServiceRegistry.appInfo cast to ContextResources. The
 * show and complete paths act only when that activity is alive and is a FragmentActivity, and
 * otherwise silently do nothing. The failure path instead falls back to the application context,
 * so its navigation still runs. Both two-button dialogs share one tag and layout config and
 * respond only to result code 1002. onBootDismiss turns the scene code into a numeric source
 * string for MemberJoinDialog.
 */
package com.ralsavex.zennolio.userpermission.interfaces

import androidx.fragment.app.FragmentActivity
import app.util2.ConsultantHelper
import app.dialog.MemberJoinDialog
import app.permission.callback.PermissionBootListener
import app.base.util.ContextResources
import app.base.util.ServiceRegistry
import app.router2.RouteDispatcher
import app.dialog.model2.PopupInfo
import app.dialog3.DialogCallback
import app.dialog3.DialogLauncher
import app.dialog.model.DialogArgs
import app.dialog.model.DialogLayoutConfig
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.common.config.ConsultantType
import com.ralsavex.zennolio.userpermission.config.UserPermissionSceneCode
import com.ralsavex.zennolio.userpermission.vo.UserPermissionBootVo
import com.ralsavex.zennolio.util.CommonUtils

/**
 * 权限校验系统的响应动作
 */
internal class UserPermissionActionListener : PermissionBootListener {
	/** 默认的权限不足的提示语 */
	private val mDefaultToastMsg by lazy {
		(ServiceRegistry.appInfo as ContextResources).appContext.getString(R.string.user_permission_denied_default)
	}

	/**
	 * Despite the method name, this returns the default permission-denied message, read from
	 * resources on the first call and reused after that.
	 */
	override fun getBootUrl(): String {
		return mDefaultToastMsg
	}

	override fun onBootShow(bootData: UserPermissionBootVo) {
		val contextResources = ServiceRegistry.appInfo as ContextResources
		val curContext = contextResources.currentActivity
		// 上下文对象死亡，不做任何处理
		if (contextResources.isActivityDead(curContext).not() && curContext is FragmentActivity) {
			// All dialog text and the right button's route target come from bootData as given,
			// including any null values.
			showUserNotAllowDialog(
				activity = curContext,
				title = bootData.dialogTitle,
				content = bootData.dialogContent,
				leftButton = bootData.dialogLeftButton,
				rightButton = bootData.dialogRightButton,
				rightButtonJumpUrl = bootData.dialogRightButtonJumpUrl
			)
		}
	}

	/**
	 * Unlike onBootShow, this dialog takes nothing from bootData: it has no title, and its content
	 * and buttons come from fixed resource strings.
	 */
	override fun onBootComplete(bootData: UserPermissionBootVo) {
		val contextResources = ServiceRegistry.appInfo as ContextResources
		val curContext = contextResources.currentActivity
		// 上下文对象死亡，不做任何处理
		if (contextResources.isActivityDead(curContext).not() && curContext is FragmentActivity) {
			val content = curContext.getString(R.string.user_permission_denied_contact_consultant)
			val leftButton = curContext.getString(R.string.dialog_default_cancel)
			val rightButton = curContext.getString(R.string.confirm)
			DialogLauncher.create().apply {
				// This uses the same tag string as showUserNotAllowDialog, so both dialogs are
				// identified the same way when shown through the fragment manager.
				this.tag = "HunterTitleContentLeftAndRightTwoBtnType"
				this.dialogData = DialogArgs<Any>().apply {
					this.title = null
					this.content = content
					this.buttons = arrayOf(leftButton, rightButton)
				}
				this.config = DialogLayoutConfig().apply {
					this.cancelable = false
					this.dimAmountSet = false
				}
				this.callback = object : DialogCallback<Any>() {
					// The curContext captured when the dialog is built is the one passed to the
					// consultant jump, not whatever activity is current when the button is
					// pressed.
					override fun onResult(dialogCallBackEntity: PopupInfo) {
						// 点击右侧按钮
						if (dialogCallBackEntity.code == 1002) {
							// 走联系活动运营客服逻辑
							ConsultantHelper.jumpContactConsultant(
								curContext,
								ConsultantType.DEFAULT
							)
						}
					}
				}
			}.show(curContext.supportFragmentManager)
		}
	}


	override fun onBootStart(desc: String?) {
		CommonUtils.showToastMessage(desc)
	}

	override fun onBootFailed(url: String) {
		// 上下文已销毁时改用应用上下文启动 url
		val contextResources = ServiceRegistry.appInfo as ContextResources
		val curContext = contextResources.currentActivity
		val realContext = if (contextResources.isActivityDead(curContext)) contextResources.appContext else curContext
		RouteDispatcher
			.buildBusFromString(url)
			.navigate(realContext)
	}

	override fun onBootDismiss(sceneCode: String?) {
		// Each listed scene maps to its own source string, for example CERT gives "10" and
		// HOMEPAGE_PROFESSOR2 gives "2". Any scene not listed here, whatever fromCode returns for
		// an unmatched code, falls to "0".
		val from = when (UserPermissionSceneCode.fromCode(sceneCode)) {
			UserPermissionSceneCode.CERT -> "10"
			UserPermissionSceneCode.BUY_SAFELY -> "8"
			UserPermissionSceneCode.ZERO_YUAN_BUY -> "12"
			UserPermissionSceneCode.SHARE_RIGHT_NOW -> "9"
			UserPermissionSceneCode.LOTTERY_SUCCESS -> "11"
			UserPermissionSceneCode.ANTI_FRAUD_TASK -> "17"

			UserPermissionSceneCode.HOMEPAGE_PROFESSOR1 -> "1"
			UserPermissionSceneCode.HOMEPAGE_PROFESSOR2 -> "2"
			UserPermissionSceneCode.HOMEPAGE_PROFESSOR3 -> "3"
			UserPermissionSceneCode.HOMEPAGE_PROFESSOR4 -> "4"
			else -> "0"
		}
		MemberJoinDialog.showJoinDialogFrom(from)
	}

	/**
	 * 明确弹窗标题和正文的弹窗
	 */
	private fun showUserNotAllowDialog(
		activity: FragmentActivity,
		title: String?,
		content: String?,
		leftButton: String?,
		rightButton: String?,
		rightButtonJumpUrl: String?
	) {
		// The layout config matches the one in onBootComplete; only the title, content, button
		// labels and the right button's action differ.
		DialogLauncher.create().apply {
			this.tag = "HunterTitleContentLeftAndRightTwoBtnType"
			this.dialogData = DialogArgs<Any>().apply {
				this.title = title
				this.content = content
				this.buttons = arrayOf(leftButton, rightButton)
			}
			this.config = DialogLayoutConfig().apply {
				this.cancelable = false
				this.dimAmountSet = false
			}
			this.callback = object : DialogCallback<Any>() {
				override fun onResult(dialogCallBackEntity: PopupInfo) {
					// 点击右侧按钮
					if (dialogCallBackEntity.code == 1002) {
						// If no jump URL is given, pressing the right button does nothing further.
						// Otherwise the route starts from the activity passed in, even if it has
						// since been closed.
						rightButtonJumpUrl?.run {
							RouteDispatcher
								.buildBusFromString(this)
								.navigate(activity)
						}
					}
				}
			}
		}.show((activity).supportFragmentManager)

	}
}
