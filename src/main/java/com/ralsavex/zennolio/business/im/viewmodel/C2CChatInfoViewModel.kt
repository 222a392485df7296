/*
 * Holds one peer's chat settings and runs the requests that load and change them. getC2CChatInfo
 * fills _chatInfo through ChatInfoCallback. Each toggle reads the current flag from it, sends the
 * inverted value to setImOption and disables that action. The result callback then writes the new
 * flag back and re-enables the action. Changing the black state first asks for confirmation in a
 * dialog, while the not-remind change is sent at once. Each request marks the fragment busy before
 * it is enqueued.
 */
package com.ralsavex.zennolio.business.im.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.ralsavex.base.page.BaseFragment
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.business.im.vo.C2CChatInfoVo
import com.ralsavex.zennolio.business.peers.utils.SingleLiveEvent
import com.ralsavex.zennolio.common.vo.ZZRequestVo
import app.util2.BooleanUtils
import im.api.ImOptionApi
import app.base.util.ContextResources
import app.base.util.ServiceRegistry
import app.callback2.ZZCallHolder
import app.dialog.model.DialogArgs
import app.dialog.model.DialogLayoutConfig
import app.dialog.model2.PopupInfo
import app.dialog3.DialogCallback
import app.dialog3.DialogLauncher

class C2CChatInfoViewModel : ViewModel() {

    /**
     * Internal so ChatInfoCallback can write the loaded value, or null, straight into it; chatInfo
     * exposes it read-only.
     */
    internal val _chatInfo = SingleLiveEvent<C2CChatInfoVo>()
    val chatInfo: LiveData<C2CChatInfoVo> = _chatInfo

    private val _blackActionEnabled = SingleLiveEvent<Boolean>()
    /**
     * distinctUntilChanged drops repeats, so observers see the flag only when it flips, e.g. false
     * when a request starts and true once its callback runs.
     */
    val blackActionEnabled: LiveData<Boolean> = Transformations.distinctUntilChanged(_blackActionEnabled)

    private val _notRemindActionEnabled = SingleLiveEvent<Boolean>()
    val notRemindActionEnabled: LiveData<Boolean> = Transformations.distinctUntilChanged(_notRemindActionEnabled)

    /**
     * The peer id goes in as homemakerUid, and the fragment's view lifecycle owner is handed to
     * the callback.
     */
    fun getC2CChatInfo(fragment: BaseFragment, chatId: String) {
        fragment.setOnBusyDelay(true)

        val instance = ZZCallHolder.getApi(ImOptionApi::class.java)
        val body = mutableMapOf<String, String>()
        body["homemakerUid"] = chatId
        val request = ZZRequestVo<Map<String, Any>>(body)
        val call = instance.getImOption(request)
        call.enqueue(ChatInfoCallback(fragment, this, fragment.viewLifecycleOwner))
    }

    /**
     * The target state is the inverse of the stored flag, and nothing is sent until the dialog is
     * confirmed.
     */
    fun toggleBlack(fragment: BaseFragment, chatId: String) {
        val nextBlack = !isBlack()
        showBlackDialog(fragment, chatId, nextBlack)
    }

    private fun isBlack(): Boolean = BooleanUtils.toBoolean(_chatInfo.value?.isBlack)

    /**
     * Returns early when nothing is loaded or the stored flag already matches. Otherwise it
     * publishes a copy whose flag is converted back to the string form the value object keeps.
     */
    internal fun setBlack(isBlack: Boolean) {
        val chatInfo = _chatInfo.value ?: return
        if (BooleanUtils.toBoolean(chatInfo.isBlack) == isBlack) {
            return
        }
        _chatInfo.value = chatInfo.copy(isBlack = BooleanUtils.booleanToString(isBlack))
    }

    internal fun setBlackActionViewEnabled(isEnabled: Boolean) {
        _blackActionEnabled.value = isEnabled
    }

    /**
     * Marks the fragment busy and disables the not-remind action until the callback re-enables it.
     */
    private fun setNotRemind(fragment: BaseFragment, chatId: String, isNotRemind: Boolean) {
        fragment.setOnBusyDelay(true)
        setNotRemindActionViewEnabled(false)

        val instance = ZZCallHolder.getApi(ImOptionApi::class.java)
        val body = mutableMapOf<String, String>()
        body["homemakerUid"] = chatId
        // operateType "2" is sent for the not-remind switch, while the black request sends "1" to
        // the same endpoint.
        body["operateType"] = "2"
        body["switchState"] = BooleanUtils.booleanToString(isNotRemind)
        val request = ZZRequestVo<Map<String, Any>>(body)
        val call = instance.setImOption(request)
        call.enqueue(NotRemindCallback(fragment, this, isNotRemind, chatId, fragment.viewLifecycleOwner))
    }

    private fun isNotRemind(): Boolean = BooleanUtils.toBoolean(_chatInfo.value?.isNotRemind)

    /**
     * Same early-return rule as setBlack(Boolean), applied to the not-remind flag.
     */
    internal fun setNotRemind(isNotRemind: Boolean) {
        val chatInfo = _chatInfo.value ?: return
        if (BooleanUtils.toBoolean(chatInfo.isNotRemind) == isNotRemind) {
            return
        }
        _chatInfo.value = chatInfo.copy(isNotRemind = BooleanUtils.booleanToString(isNotRemind))
    }

    internal fun setNotRemindActionViewEnabled(isEnabled: Boolean) {
        _notRemindActionEnabled.value = isEnabled
    }

    /**
     * Unlike toggleBlack, this sends the request straight away with no confirmation dialog.
     */
    fun toggleNotRemind(fragment: BaseFragment, chatId: String) {
        val nextNotRemind = !isNotRemind()
        setNotRemind(fragment, chatId, nextNotRemind)
    }

    /**
     * Adding to the black state gets a title plus content text; removing gets only a title, with
     * null content.
     */
    private fun showBlackDialog(fragment: BaseFragment, chatId: String, isBlack: Boolean) {
        val activity = fragment.activity
        // Returns without showing anything when the hosting activity is gone or absent.
        if ((ServiceRegistry.appInfo as ContextResources).isActivityDead(activity) || activity == null) {
            return
        }

        val title = if (isBlack) {
            activity.getString(R.string.c2c_chat_info_black_add_dialog_title)
        } else {
            activity.getString(R.string.c2c_chat_info_black_remove_dialog_title)
        }
        val content = if (isBlack) {
            activity.getString(R.string.c2c_chat_info_black_add_dialog_content)
        } else {
            null
        }
        val btnLeft = activity.getString(R.string.dialog_default_cancel)
        val btnRight = activity.getString(R.string.dialog_default_ok)

        DialogLauncher.create().let {
            it.tag = "HunterTitleContentLeftAndRightTwoBtnType"
            it.dialogData = DialogArgs<Any>().apply {
                this.title = title
                this.content = content
                this.buttons = arrayOf(btnLeft, btnRight)
            }
            it.config = DialogLayoutConfig().apply {
                cancelable = false
                dimAmountSet = false
            }
            it.callback = object : DialogCallback<Any>() {
                // Any other result code leaves the state unchanged and sends no request.
                override fun onResult(entity: PopupInfo) {
                    // 1002: the right (confirm) button was clicked
                    if (entity.code == 1002) {
                        setBlack(fragment, chatId, isBlack)
                    }
                }
            }
            it.show(activity.supportFragmentManager)
        }
    }

    /**
     * Overloads the internal setBlack(Boolean). This one only sends the request and leaves the
     * model's flag alone; BlackCallback updates it once the server answers.
     */
    private fun setBlack(fragment: BaseFragment, chatId: String, isBlack: Boolean) {
        fragment.setOnBusyDelay(true)
        setBlackActionViewEnabled(false)

        val instance = ZZCallHolder.getApi(ImOptionApi::class.java)
        val body = mutableMapOf<String, String>()
        body["homemakerUid"] = chatId
        body["operateType"] = "1"
        body["switchState"] = BooleanUtils.booleanToString(isBlack)
        val request = ZZRequestVo<Map<String, Any>>(body)
        val call = instance.setImOption(request)
        call.enqueue(BlackCallback(fragment, this, isBlack, fragment.viewLifecycleOwner))
    }

}
