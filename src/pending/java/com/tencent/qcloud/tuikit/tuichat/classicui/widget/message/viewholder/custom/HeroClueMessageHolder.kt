/*
 * Renders a custom chat message that carries a clue record, and handles taps on it.
 * layoutVariableViews stores the message, takes the HeroClueGroupBean out of a HeroClueMessageBean
 * and fills the time, type, title, sub-title and content views, with handleType styling the type
 * label. A tap on the content frame runs handleClickClue. That method calls trackClick, then picks
 * a detail URL by comparing the login user with the publisher. It passes the URL through
 * checkPermission before handing it to f_2.b. The clue type strings "1" and "2" decide the label,
 * the scene code and the trackClick branch.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.custom

import android.content.res.Resources
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.View
import android.widget.TextView

import com.tencent.qcloud.tuicore.TUILogin
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageContentHolder
import com.tencent.qcloud.tuikit.tuichat.R
import com.tencent.qcloud.tuikit.tuichat.bean.custom.HeroClueGroupBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.custom.HeroClueMessageBean
import com.ralsavex.zennolio.userpermission.UserPermissionHelper
import com.ralsavex.zennolio.userpermission.config.UserPermissionSceneCode

import g.u.e.g0.b.e_2
import g.u.e.g0.e.b_2
import g.u.x.g.f_2

class HeroClueMessageHolder(itemView: View) : MessageContentHolder<TUIMessageBean>(itemView) {

    /**
     * Set on each bind in layoutVariableViews. trackClick reads its groupId at tap time, and
     * getMsgBean returns it.
     */
    private var mMsgBean: TUIMessageBean? = null
    /**
     * Each view is looked up once, on first access, from the item view.
     */
    private val tvTime: TextView by lazy { itemView.findViewById(R.id.tv_time) }
    private val tvType: TextView by lazy { itemView.findViewById(R.id.tv_type) }
    private val tvTitle: TextView by lazy { itemView.findViewById(R.id.tv_title) }
    private val tvSku: TextView by lazy { itemView.findViewById(R.id.tv_sku) }
    private val tvContent: TextView by lazy { itemView.findViewById(R.id.tv_content) }
    private val tvPrice: TextView by lazy { itemView.findViewById(R.id.tv_price) }
    /**
     * Metrics come from the system-wide Resources, not from the item's context, and are passed to
     * getTitleSpan.
     */
    private val displayMetrics: DisplayMetrics by lazy { Resources.getSystem().displayMetrics }

    /**
     * @Desc TODO(权限校验)
     */
    private fun checkPermission(code: UserPermissionSceneCode?, s: String?, callback: e_2?) {
        // A null scene code ends the call with nothing passed on, so the granted callback never
        // runs. This happens for any clue type other than "1" or "2".
        code ?: return
        val map = mutableMapOf<String, List<String>>()
        // A blank group id leaves the map empty. Otherwise the map holds a one-element list under
        // GROUP_LIST, and the !! cannot fail after this check.
        if (!s.isNullOrBlank()) {
            map[GROUP_LIST] = arrayListOf(s!!)
        }
        UserPermissionHelper.a.l(
            itemView.context, code, object : e_2() {
                override fun onGranted(grantedData: b_2) {
                    super.onGranted(grantedData)
                    callback?.onGranted(grantedData)
                }
            }, map
        )
    }

    private fun getSceneCode(type: String?): UserPermissionSceneCode? {
        // "2" maps to GROUP_SELL_CLUE and "1" to GROUP_BUY_CLUE. Anything else, including null,
        // maps to null.
        val sceneCode = if (type == "2") {
            UserPermissionSceneCode.GROUP_SELL_CLUE
        } else if (type == "1") {
            UserPermissionSceneCode.GROUP_BUY_CLUE
        } else {
            null
        }
        return sceneCode
    }

    private fun handleClickClue(data: HeroClueGroupBean?, msg: TUIMessageBean?) {
        // trackClick runs before the login and URL checks, so a tap is passed on even when no
        // navigation follows.
        data?.let { trackClick(it) }
        val loginUser = TUILogin.getLoginUser()
        if (TextUtils.isEmpty(loginUser)) return
        // The publisher gets detailUrl and any other user gets homeMakerDetailUrl. With null data
        // both branches give null, and the tap stops at the next check.
        val detailUrl = if (loginUser == data?.publishClueUid) {
            data?.detailUrl
        } else {
            data?.homeMakerDetailUrl
        }
        if (detailUrl.isNullOrEmpty()) return
        checkPermission(
            getSceneCode(data?.clueType), msg?.groupId,
            object : e_2() {
                override fun onGranted(grantedData: b_2) {
                    super.onGranted(grantedData)
                    // detailUrl is captured from the enclosing call, so this uses the URL chosen
                    // for this tap.
                    f_2.b(detailUrl).e(itemView.context)
                }
            }
        )
    }

    /**
     * @Desc TODO(线索类型)
     */
    private fun handleType(data: HeroClueGroupBean?) {
        val clueType = data?.clueType
        // INVISIBLE rather than GONE keeps the label's space in the layout.
        if (clueType.isNullOrBlank()) {
            tvType.visibility = View.INVISIBLE
        } else {
            tvType.visibility = View.VISIBLE
            if (clueType == "2") {
                tvType.text = CLUE_SELLING_TV
                tvType.setBackgroundResource(R.drawable.bg_clue_label_selling)
                // Price text is only written when tvPrice is already visible, and this method
                // never changes that visibility. Example: type "2" with cluePriceStr "99" gives
                // CLUE_SELLING_PRICE followed by "99".
                if (tvPrice.visibility == View.VISIBLE) {
                    val s = "$CLUE_SELLING_PRICE${data?.cluePriceStr}"
                    tvPrice.text = s
                }
            } else if (clueType == "1") {
                tvType.text = CLUE_WANT_TV
                tvType.setBackgroundResource(R.drawable.bg_clue_label_want)
                if (tvPrice.visibility == View.VISIBLE) {
                    val s = "$CLUE_WANT_PRICE${data?.cluePriceStr}"
                    tvPrice.text = s
                }
            }
        }
    }

    fun getMsgBean(): TUIMessageBean? {
        return mMsgBean
    }

    override fun getVariableLayout(): Int {
        return R.layout.message_adapter_content_clue
    }

    override fun layoutVariableViews(msg: TUIMessageBean?, position: Int) {
        // The left avatar is shown but cannot be tapped. The name, the label root and the ownerAi
        // badge are set visible on every bind.
        leftUserIcon.isEnabled = false
        leftUserIcon.isClickable = false
        leftUserIcon.visibility = View.VISIBLE
        usernameText.visibility = View.VISIBLE
        labelRoot.visibility = View.VISIBLE
        ownerAi.setBackgroundResource(R.drawable.icon_clue_user_profile_label)
        ownerAi.visibility = View.VISIBLE
        // Stored before the click listener is set, so trackClick can read the group id when a tap
        // comes.
        mMsgBean = msg
        // A message that is not a HeroClueMessageBean gives null data. The time then shows only
        // its label, the type is hidden, and the sub-title and content are GONE. A tap skips
        // trackClick and stops at the URL check.
        val dataBean = (msg as? HeroClueMessageBean)?.dataBean
        val s = "截止时间 ${dataBean?.deadlineTime ?: ""}"
        tvTime.text = s
        handleType(dataBean)
        tvTitle.text = dataBean?.getTitleSpan(displayMetrics, tvTitle)
        tvSku.text = dataBean?.getClueSubTitle()
        // Sub-title and content use GONE when blank, so they take no space.
        tvSku.visibility = if (dataBean?.getClueSubTitle()
                .isNullOrBlank()
        ) View.GONE else View.VISIBLE
        tvContent.text = dataBean?.getClueText()
        tvContent.visibility =
            if (dataBean?.getClueText().isNullOrBlank()) View.GONE else View.VISIBLE
        // The listener captures this bind's dataBean and msg, and it is replaced on every rebind.
        msgContentFrame.setOnClickListener {
            handleClickClue(dataBean, msg)
        }
    }

    /**
     * @Desc TODO(打点)
     */
    private fun trackClick(msg: HeroClueGroupBean) {
        // membertype is always set. The other keys are added only for clue types "1" and "2", and
        // any other type sends nothing.
        val map = HashMap<String, String?>()
        map["membertype"] = UserPermissionHelper.a.q()
        val clueType = msg.clueType
        // Both branches fill the same keys from mMsgBean's group id, the inherited owner and the
        // clue id. They differ only in the number and label passed to g.u.u.i0.e_2.a.c.
        if (clueType == "1") {
            map["moduleid"] = mMsgBean?.groupId
            map["belonguid"] = owner
            map["msgID"] = msg.clueId
            g.u.u.i0.e_2.a.c(
                "O9740",
                "200",
                7,
                "求购线索",
                map
            )
        } else if (clueType == "2") {
            map["moduleid"] = mMsgBean?.groupId
            map["belonguid"] = owner
            map["msgID"] = msg.clueId
            g.u.u.i0.e_2.a.c(
                "O9740",
                "200",
                8,
                "甩单线索",
                map
            )
        }
    }

    /**
     * Labels and price prefixes used by handleType, plus the map key that checkPermission uses for
     * the group id.
     */
    companion object {
        private const val CLUE_SELLING_TV = "卖货"
        private const val CLUE_WANT_TV = "求购"
        private const val CLUE_SELLING_PRICE = "预期售价"
        private const val CLUE_WANT_PRICE = "求购价"
        private const val GROUP_LIST = "groupIdList"
        private const val STOP_TIME = "截止时间"
    }
}
