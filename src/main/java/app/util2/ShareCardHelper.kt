/*
 * Shares a WeChat mini-program card from an activity in one of two ways. The public
 * shareMiniAppCard shares at once, using a title built from a user name. showShareCardDialog first
 * shows a two-button confirmation dialog. On result code 1002, ShareCardDialogCallback reports a
 * click event and calls the private shareMiniAppCard overload, which picks its title from isOwner
 * and name. Both share paths build the channel the same way but use a different thumbnail, user
 * name and scene source, and both report errors as a toast through ShareMiniAppLogCallback.
 */
package app.util2

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import app.analytics.concatTwoStrings
import app.analytics.newBuilderFromString
import app.analytics.newLinkedMapWithCheck
import app.analytics.putIntAndString
import app.base.util.ServiceRegistry
import app.config.callback.LoginInfoService
import app.dialog3.DialogCallback
import app.dialog3.DialogLauncher
import app.dialog.model.DialogArgs
import app.dialog.model.DialogLayoutConfig
import app.dialog.model2.PopupInfo
import app.share2.ShareCallback
import app.share2.ShareChannelFactory
import app.share.image.ShareImage
import share.wechat.channels.WeChatSessionChannels
import app.zpm.track.ZpmEventReporter
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.util.CommonUtils
import com.ralsavex.module.share.ShareException
import com.ralsavex.module.share.platform.wechat.channel.WeChatMiniAppChannel

object ShareCardHelper {
    /**
     * 弹出分享名片确认弹窗
     * @param activity
     * @param isOwner
     * @param name
     * @param uid
     */
    fun showShareCardDialog(activity: FragmentActivity?, isOwner: Boolean, name: String?, uid: String) {
        // Nothing is shown when appInfo reports the activity dead or it is null; the strings are
        // read only after this check.
        if (ServiceRegistry.appInfo.isActivityDead(activity) || activity == null) return

        val content = activity.getString(R.string.share_card_dialog_content)
        val cancel = activity.getString(R.string.dialog_default_cancel)
        val ok = activity.getString(R.string.dialog_default_ok)

        DialogLauncher
            .create()
            .apply {
                tag = "HunterTitleContentLeftAndRightTwoBtnType"
                dialogData =
                DialogArgs<Any>().apply {
                    this.content = content
                    this.buttons = arrayOf(cancel, ok)
                }
                config =
                DialogLayoutConfig().apply {
                    this.cancelable = false
                    this.dimAmountSet = false
                }
                // The callback holds the activity and the card details so that the share can run
                // once the dialog returns.
                callback = ShareCardDialogCallback(activity, isOwner, name, uid)
            }
            .show(activity.supportFragmentManager)
    }

    /**
     * 分享小程序卡片
     * @param activity
     * @param userName
     */
    fun shareMiniAppCard(activity: FragmentActivity?, userName: String) {
        if (ServiceRegistry.appInfo.isActivityDead(activity) || activity == null) return

        // The user name is inserted as given; for example, "X" gives a title that starts with 【X】.
        val title = "【$userName】向您分享报价单，价格高，品类全，快来下单赚钱吧"
        //微信
        val miniAppChannel: WeChatMiniAppChannel =
            (ShareChannelFactory.create(WeChatSessionChannels.miniAppChannel) as WeChatMiniAppChannel)
                .setTitle(title)
                .setDescription("description")
                .setThumbnailGenerator(ShareImage.fromUrl("https://pic2.static-cdn.example/images/aaf34893-73ec-4bae-a2b5-6b2070f43954.png"))
                .setUserName("YOUR_MINI_PROGRAM_ID_1")
                .setWebpageUrl("pages/index/index")
                .setMiniProgramType(0)

        // The scene comes from the logged-in user's uid in LoginInfoService, not from an argument,
        // unlike the private overload.
        miniAppChannel.path = newBuilderFromString("pages/index/index?scene=")
            .append(LoginInfoService.getInstance().uid).toString()
        miniAppChannel.doShare(activity, ShareMiniAppLogCallback())
    }

    /**
     * Serves both share paths: success and cancel are ignored, and an error shows the exception
     * message as a toast and prints the stack trace.
     */
    private class ShareMiniAppLogCallback : ShareCallback {
        override fun onSuccess() {
        }

        override fun onCancel() {
        }

        override fun onError(exception: ShareException) {
            CommonUtils.showToastMessage(exception.message)
            exception.printStackTrace()
        }
    }

    private class ShareCardDialogCallback(
        private val activity: FragmentActivity?,
        private val isOwner: Boolean,
        private val name: String?,
        private val uid: String
    ) : DialogCallback<Any>() {
        override fun onResult(dialogCallBackEntity: PopupInfo) {
            // Only result code 1002 leads to tracking and sharing; any other code is ignored.
            if (dialogCallBackEntity.code == 1002) {
                val extraParams = mutableMapOf("membertype" to ExposureTracker.getMemberType())
                ZpmEventReporter.trackWithParams(
                    "zpmclick",
                    "J6412",
                    newLinkedMapWithCheck(
                        "J6412", "pageId", "100", "sectionId", "sectionId", "100"
                    ).apply {
                        putIntAndString(
                            7,
                            this,
                            "sortId",
                            "sortName",
                            "分享名片确认"
                        )
                        // extraParams is merged last, so its membertype entry replaces any earlier
                        // value under that key.
                        putAll(extraParams)
                    }
                )
                // Resolves to the private four-argument overload, not the public two-argument one.
                shareMiniAppCard(activity, isOwner, name, uid)
            }
        }

    }

    private fun shareMiniAppCard(
        activity: Activity?,
        isOwner: Boolean,
        name: String?,
        uid: String
    ) {
        // Requires a live FragmentActivity; after this check the smart cast lets the rest of the
        // method use activity as one.
        if (ServiceRegistry.appInfo.isActivityDead(activity) || activity !is FragmentActivity) return
        // An owner gets share_card_owner; otherwise a null or empty name gives share_card_other,
        // and any other name is formatted into share_card_other_name.
        val title: String = when {
            isOwner -> {
                activity.getString(R.string.share_card_owner)
            }
            name.isNullOrEmpty() -> {
                activity.getString(R.string.share_card_other)
            }
            else -> {
                activity.getString(R.string.share_card_other_name, name)
            }
        }

        //微信
        val miniAppChannel: WeChatMiniAppChannel =
            (ShareChannelFactory.create(WeChatSessionChannels.miniAppChannel) as WeChatMiniAppChannel)
                .setTitle(title)
                .setDescription("description")
                .setThumbnailGenerator(ShareImage.fromUrl("https://pic1.static-cdn.example/images/072bcff9-280c-4bc9-9d05-8d50206c6155.png"))
                .setUserName("YOUR_MINI_PROGRAM_ID_2")
                .setWebpageUrl("pages/index/index")
                .setMiniProgramType(0)

        // The scene is built from the uid argument, so it names the card's user rather than the
        // logged-in one.
        miniAppChannel.path = concatTwoStrings("pages/index/index?scene=", uid)

        miniAppChannel.doShare(activity, ShareMiniAppLogCallback())
    }
}
