/*
 * Renders each MinePersonalCenterVo post as a list card and routes its taps. convert fills every
 * view on a full bind. It uses bindNewOnePriceTitle for the styled title line and switchType to
 * choose between the image grid and the video frame. convertPayloads repaints only the like row
 * when its payload is a MinePersonalCenterVo. Tap handlers send a tracking event through
 * uploadLegoClick, then hand an action object to PermissionChecker. The owner menu's choices go to
 * the OnItemClickListener2 set by setOnItemClick. Most methods begin with a PatchProxy.proxy check
 * on the shared changeQuickRedirect and return early when it reports the call as supported.
 */
package com.ralsavex.zennolio.business.mine.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.ralsavex.autotrack.sdk.AutoTrackClick
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.business.mine.util.MinePeersDiffCallback
import com.ralsavex.zennolio.business.mine.vo.MinePersonalCenterVo
import com.ralsavex.zennolio.business.mine.vo.PhotoUrlAddress
import com.ralsavex.zennolio.common.view.DividerGridItemDecoration
import com.ralsavex.zennolio.userpermission.config.UserPermissionSceneCode
import com.ralsavex.uilib.image.ZZSimpleDraweeView
import app.mine.listener.ItemDetailJumpAction
import app.mine.listener.ItemDetailOpenAction
import app.mine.listener.ItemDetailReplyAction
import app.mine.listener.MinePeerClickListener
import app.mine.listener.MinePeerPhotoListener
import app.mine.listener.PhotoPreviewGrantedAction
import app.mine.listener.VideoPlayGrantedAction
import app.findpeer.span.GradientTagSpan
import app.util2.ImageUrlUtils
import app.permission.PermissionChecker
import app.zpm.track.ZpmEventReporter
import app.base.util.ServiceRegistry
import app.analytics.concat
import app.analytics.concatWithSeparator
import app.analytics.putSortInfo
import java.util.HashMap
import java.util.LinkedHashMap

/**
 * 同行圈适配器
 */
@NBSInstrumented
class MinePeersAdapter(
    private val mArgState: String?,
    private val mMemberLevel: Int,
    @JvmField var mArgUid: String?,
    @JvmField var higerfrompagetype: String?,
    @JvmField var higerfromrubikid: String?
) : BaseQuickAdapter<MinePersonalCenterVo, MinePeersAdapter.MyHolder>(R.layout.layout_mine_peers_item) {

    /**
     * IMAGE and VIDEO hold type codes as strings, while switchType compares postType against
     * integers. changeQuickRedirect is the single static redirect handed to every PatchProxy.proxy
     * call in the adapter's own methods, its tap lambdas and the popup dismiss listener.
     */
    companion object {
        /**
         * 照片
         */
        private const val IMAGE = "1"

        /**
         * 视频
         */
        private const val VIDEO = "2"

        /**
         * Starts as null and is read again on every guarded call, so assigning it changes the
         * behaviour of all those methods at once.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Receives the pin, delete and re-edit choices from the popup. It stays null until
     * setOnItemClick is called. The three menu handlers dereference it with !!, so a menu tap
     * before it is set throws NullPointerException.
     */
    private var mListener: OnItemClickListener2? = null

    /**
     * Builds the tag-and-title text of tv_latest_content and wires its tap. The text joins the pin
     * label, channel description and title in that order, skipping empty parts and putting two
     * spaces before every part after the first. Spans are then placed by offsets computed from the
     * three part lengths, so changing the join order or separator means changing those offsets
     * too. A null holder or vo leaves the view untouched.
     */
    private fun bindNewOnePriceTitle(holder: MinePeersAdapter.MyHolder?, vo: MinePersonalCenterVo?) {
        // When the redirect reports the call as supported, the whole body is skipped. The same
        // guard opens the other methods and handlers here, each with its own fixed id and argument
        // class list.
        if (PatchProxy.proxy(
                arrayOf<Any?>(holder, vo),
                this,
                changeQuickRedirect,
                false,
                7287,
                arrayOf<Class<*>>(MinePeersAdapter.MyHolder::class.java, MinePersonalCenterVo::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        if (holder == null || vo == null) {
            return
        }
        // Only a postIsTop of exactly 1 yields the pin label. Any other value, null included,
        // leaves it null, so it adds no text and co1 below is 0.
        val postIsTop = if (vo.postIsTop == 1) "置顶" else null
        val postChannelDesc = vo.postChannelDesc
        val postTitle = vo.postTitle
        var contentSpans = ""
        if (!TextUtils.isEmpty(postIsTop)) { //置顶
            contentSpans = concat(contentSpans, postIsTop)
        }
        if (!TextUtils.isEmpty(postChannelDesc)) {
            // The two-space separator is added only when something already precedes it, so the
            // first non-empty part always starts at offset 0.
            contentSpans = if (!TextUtils.isEmpty(contentSpans)) {
                concatWithSeparator(contentSpans, "  ", postChannelDesc)
            } else {
                concat(contentSpans, postChannelDesc)
            }
        }
        if (!TextUtils.isEmpty(postTitle)) {
            contentSpans = if (!TextUtils.isEmpty(contentSpans)) {
                concatWithSeparator(contentSpans, "  ", postTitle)
            } else {
                concat(contentSpans, postTitle)
            }
        }

        //跳转
        holder.tv_latest_content.setOnClickListener { v: View ->
            NBSActionInstrumentation.onClickEventEnter(v)
            // This lambda captures the vo and holder of the current bind. It is set again on every
            // bind, so a recycled view acts on the post it now shows.
            if (PatchProxy.proxy(
                    arrayOf<Any?>(vo, holder, v),
                    this@MinePeersAdapter,
                    changeQuickRedirect,
                    false,
                    7294,
                    arrayOf<Class<*>>(
                        MinePersonalCenterVo::class.java,
                        MinePeersAdapter.MyHolder::class.java,
                        View::class.java
                    ),
                    Void.TYPE
                ).isSupported
            ) {
                NBSActionInstrumentation.onClickEventExit()
                return@setOnClickListener
            }
            AutoTrackClick.autoTrackOnClick(v)
            // The 6 is the click target code and "更多操作" is its label. uploadLegoClick passes both
            // to putSortInfo.
            uploadLegoClick(vo, holder.adapterPosition, 6, "更多操作")
            // Opening the post is gated by the content-card browse scene. ItemDetailOpenAction is
            // given this adapter, the post and the holder and is passed to the check.
            PermissionChecker.with(v)
                .withSceneCode(UserPermissionSceneCode.BROWSE_CIRCLES_CLICK_CONTENT_CARD)
                .check(ItemDetailOpenAction(this, vo, holder))
            NBSActionInstrumentation.onClickEventExit()
        }
        val contentSpanSpannableString = SpannableString(contentSpans)
        // Worked example: pin "置顶" (2 characters), a 2-character channel and a 5-character title
        // give pin, two spaces, channel, two spaces, title, 13 characters in all. That makes co1 =
        // 2, co2 = 2 and co3 = 5.
        var co1 = postIsTop?.length ?: 0
        var co2 = postChannelDesc?.length ?: 0
        var co3 = postTitle?.length ?: 0
        // 置顶标签后跟两个空格
        val len1 = if (co1 == 0) 0 else co1 + 2
        // len1 is where the channel tag starts and len2 where it ends; in the example that is [4,
        // 6). With no pin, len1 is 0. With no channel, len2 equals len1 and the channel span
        // covers nothing.
        val len2 = len1 + co2
        val appUtil = ServiceRegistry.app
        val dimen = ServiceRegistry.dimen
        // The pin tag span runs over [0, co1); with no pin this range is empty.
        contentSpanSpannableString.setSpan(
            GradientTagSpan(
                appUtil.getColor2(R.color.RGB_EB4621), dimen.dp2px(4.0f), dimen.dp2px(14.0f),
                intArrayOf(appUtil.getColor2(R.color.white), appUtil.getColor2(R.color.white)),
                appUtil.getColor2(R.color.RGB_FD7C3E), true
            ), 0,
            co1,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        //频道标签
        contentSpanSpannableString.setSpan(
            GradientTagSpan(
                appUtil.getColor2(R.color.white),
                dimen.dp2px(4.0f),
                dimen.dp2px(14.0f),
                intArrayOf(-9653521, -11344793, -793532),
                appUtil.getColor2(R.color.transparent), true
            ),
            len1,
            len2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // Sets both tags and the spaces between them to 12dp, [0, 6) in the example. With a pin
        // but no channel, len2 is 4, so the pin and its trailing spaces are sized.
        contentSpanSpannableString.setSpan(
            AbsoluteSizeSpan(dimen.dp2px(12.0f)),
            0,
            len2,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // 加粗区间的结束位置：标签及其分隔符加标题长度
        if (co1 != 0) {
            // Each present tag adds its length plus its two separator spaces to the title length,
            // so co3 marks the end of the joined text. In the example co3 becomes 5 + 4 + 4 = 13,
            // so the bold span covers all 13 characters.
            co1 += 2
            co3 += co1
        }
        if (co2 != 0) {
            co2 += 2
            co3 += co2
        }
        // This guards setSpan against an end past the text, which would throw. When no title
        // follows the tags, the end is clamped to the text length.
        if (co3 > contentSpanSpannableString.length) {
            // Example: pin and channel with no title give text of length 6 while co3 reaches 2 + 2
            // + 2 + 2 = 8, so co3 is cut back to 6.
            co3 = contentSpanSpannableString.length
        }
        contentSpanSpannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            co3,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        contentSpanSpannableString.setSpan(
            StyleSpan(Typeface.NORMAL),
            co3,
            contentSpans.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // When the view reports more than three lines, the last two characters get the highlight
        // colour. The empty check keeps the start at 0 instead of -2 for empty text.
        if (holder.tv_latest_content.lineCount > 3) {
            contentSpanSpannableString.setSpan(
                ForegroundColorSpan(appUtil.getColor2(R.color.RGB_3551EE)),
                if (contentSpans.isEmpty()) 0 else contentSpans.length - 2,
                contentSpans.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        holder.tv_latest_content.visibility = View.VISIBLE
        holder.tv_latest_content.text = contentSpanSpannableString
    }

    /**
     * @description 绑定点赞数据
     */
    private fun bindZan(holder: MyHolder, zanState: Boolean, zanCount: String?) {
        // zanState goes into the argument array as a Byte, 1 for true and 0 for false, to match
        // the declared Boolean class.
        if (PatchProxy.proxy(
                arrayOf<Any?>(holder, (if (zanState) 1 else 0).toByte(), zanCount),
                this,
                changeQuickRedirect,
                false,
                7282,
                arrayOf<Class<*>>(MyHolder::class.java, Boolean::class.java, String::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        holder.tv_like.text = zanCount
        holder.tv_like.setTextColor(
            ServiceRegistry.app.getColor2(
                if (zanState) R.color.RGB_CE8B4E else R.color.RGB_111111
            )
        )
        val drawableLike =
            ContextCompat.getDrawable(holder.itemView.context, if (zanState) R.drawable.ic_zan_click else R.drawable.ic_mine_zan)
        // setCompoundDrawables draws with the drawable's current bounds, so they are set to its
        // intrinsic size first; otherwise the icon would have zero size. A missing resource leaves
        // drawableLike null and the text shows with no icon.
        drawableLike?.setBounds(0, 0, drawableLike.intrinsicWidth, drawableLike.intrinsicHeight)
        // The padding of 4 is in pixels, not dp.
        holder.tv_like.compoundDrawablePadding = 4
        holder.tv_like.setCompoundDrawables(drawableLike, null, null, null)
    }

    /**
     * @description 显示更多按钮弹框
     */
    private fun showPopupWindow(anchor: View, vo: MinePersonalCenterVo) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(anchor, vo),
                this,
                changeQuickRedirect,
                false,
                7288,
                arrayOf<Class<*>>(View::class.java, MinePersonalCenterVo::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        val customView = LayoutInflater.from(anchor.context).inflate(R.layout.item_peers_popup, null)
        val popupWindow = PopupWindow(
            customView, ServiceRegistry.dimen.dp2px(120.0f), ViewGroup.LayoutParams.WRAP_CONTENT, true
        )

        //置顶
        val tv_top = customView.findViewById<TextView>(R.id.tv_top)
        //删除
        val tv_delete = customView.findViewById<TextView>(R.id.tv_delete)
        val tv_re_edit = customView.findViewById<TextView>(R.id.tv_re_edit)
        val view_edit = customView.findViewById<View>(R.id.view_edit)
        // postIsTop must be non-null here or !! throws. A value of 1 shows the cancel-pin text;
        // anything else shows the pin text.
        if (vo.postIsTop!! == 1) {
            tv_top.text = ServiceRegistry.app.getString2(R.string.mine_peers_cancel_top)
        } else {
            tv_top.text = ServiceRegistry.app.getString2(R.string.mine_peers_top)
        }
        if (vo.isEdit == 1) {
            tv_re_edit.visibility = View.VISIBLE
            view_edit.visibility = View.VISIBLE
        } else {
            tv_re_edit.visibility = View.GONE
            view_edit.visibility = View.GONE
        }
        // Each handler gets this popup so it can close it after notifying the listener; the vo is
        // the one this menu was opened for.
        tv_top.setOnClickListener { v: View -> onToggleTopClick(vo, popupWindow, v) }
        tv_delete.setOnClickListener { v: View -> onDeleteClick(vo, popupWindow, v) }
        tv_re_edit.setOnClickListener { v: View -> onEditClick(vo, popupWindow, v) }
        popupWindow.isOutsideTouchable = true
        popupWindow.isFocusable = true
        val activity = ServiceRegistry.app.getCurrentActivity()
        //添加阴影层
        val decorView = activity.window.decorView.rootView as ViewGroup
        val param = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        val v = View(ServiceRegistry.app.getContext())
        v.setBackgroundColor(Color.parseColor("#19000000"))
        decorView.addView(v, param)
        // 弹框关闭时移除阴影层
        popupWindow.setOnDismissListener(object : PopupWindow.OnDismissListener {
            override fun onDismiss() {
                if (PatchProxy.proxy(
                        arrayOf<Any?>(),
                        this,
                        changeQuickRedirect,
                        false,
                        7307,
                        arrayOf<Class<*>>(),
                        Void.TYPE
                    ).isSupported
                ) {
                    return
                }
                decorView.removeView(v)
            }
        })

        // x is the screen width minus the popup width minus 40 px, placing the popup's right edge
        // 40 px inside the screen. y is the anchor's top on screen plus 10 px. Example: a 1080 px
        // screen and a 360 px popup give x = 680.
        val location = IntArray(2)
        anchor.getLocationOnScreen(location)
        popupWindow.showAtLocation(
            anchor, Gravity.NO_GRAVITY,
            (ServiceRegistry.device.getScreenWidth() - popupWindow.width - 40), location[1] + 10
        )
    }

    /**
     * 切换布局的显示隐藏
     */
    private fun switchType(vo: MinePersonalCenterVo, holder: MyHolder) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(vo, holder),
                this,
                changeQuickRedirect,
                false,
                7286,
                arrayOf<Class<*>>(MinePersonalCenterVo::class.java, MinePeersAdapter.MyHolder::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        when (vo.postType) {
            3, 5 -> { //视频
                holder.lly_img_container.visibility = View.GONE
                holder.fm_video.visibility = View.VISIBLE
            }
            4, 2 -> { //图片
                holder.lly_img_container.visibility = View.VISIBLE
                holder.fm_video.visibility = View.GONE
            }
            else -> { //都不显示
                holder.lly_img_container.visibility = View.GONE
                holder.fm_video.visibility = View.GONE
            }
        }
    }

    /**
     * 数据刷新
     */
    private fun updateData(newData: List<MinePersonalCenterVo>) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(newData),
                this,
                changeQuickRedirect,
                false,
                7285,
                arrayOf<Class<*>>(List::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        val result = DiffUtil.calculateDiff(MinePeersDiffCallback(mData, newData))
        // mData is assigned before dispatching, so any binds the dispatched updates trigger read
        // items from newData.
        mData = newData
        result.dispatchUpdatesTo(this)
    }

    /**
     * 埋点上传
     */
    private fun uploadLegoClick(vo: MinePersonalCenterVo, listPosition: Int, clickTarget: Int, clickValue: String) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(vo, listPosition, clickTarget, clickValue),
                this,
                MinePeersAdapter.changeQuickRedirect,
                false,
                7283,
                arrayOf<Class<*>>(
                    MinePersonalCenterVo::class.java,
                    Int::class.java,
                    Int::class.java,
                    String::class.java
                ),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        val mapType1 = HashMap<String, String?>()
        mapType1["belonguid"] = mArgUid
        mapType1["ismy"] = mArgState
        mapType1["membertype"] = mMemberLevel.toString()
        mapType1["moduleid"] = "" + vo.postId
        // listPosition comes from holder.adapterPosition, which is RecyclerView.NO_POSITION (-1)
        // if the holder is no longer bound when the tap arrives.
        mapType1["listid"] = listPosition.toString()
        val l_extendMessage = LinkedHashMap<String, String>()
        l_extendMessage["sectionId"] = "301"
        putSortInfo(clickTarget, l_extendMessage, "sortId", "sortName", clickValue, mapType1 as Map<String, String>)
        ZpmEventReporter.trackWithParams("zpmclick", "Q4866", l_extendMessage)
    }

    /**
     * 图片点击
     */
    fun onPhotoClick(vo: MinePersonalCenterVo, holder: MyHolder, rplist: List<PhotoUrlAddress>, position: Int) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(vo, holder, rplist, position),
                this,
                MinePeersAdapter.changeQuickRedirect,
                false,
                7300,
                arrayOf<Class<*>>(
                    MinePersonalCenterVo::class.java,
                    MinePeersAdapter.MyHolder::class.java,
                    List::class.java,
                    Int::class.java
                ),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        uploadLegoClick(vo, holder.adapterPosition, 2, "图片")
        PermissionChecker.with(holder.itemView)
            .withSceneCode(UserPermissionSceneCode.BROWSE_CIRCLES_CLICK_CONTENT_CARD)
            .check(PhotoPreviewGrantedAction(this, rplist, holder, position)) // 获得权限的回调
    }

    /**
     * Passes the post's current postIsTop value, not the toggled one, together with postId to
     * onItemToggleTop, then closes the popup. postIsTop and mListener must both be non-null.
     * onClickEventEnter runs before the guard, so onClickEventExit is also called on the early
     * return.
     */
    fun onToggleTopClick(vo: MinePersonalCenterVo, popupWindow: PopupWindow, v: View) {
        NBSActionInstrumentation.onClickEventEnter(v)
        if (PatchProxy.proxy(
                arrayOf<Any?>(vo, popupWindow, v),
                this,
                changeQuickRedirect,
                false,
                7293,
                arrayOf<Class<*>>(MinePersonalCenterVo::class.java, PopupWindow::class.java, View::class.java),
                Void.TYPE
            ).isSupported
        ) {
            NBSActionInstrumentation.onClickEventExit()
            return
        }
        AutoTrackClick.autoTrackOnClick(v)
        mListener!!.onItemToggleTop(vo.postIsTop!!, vo.postId)
        popupWindow.dismiss()
        NBSActionInstrumentation.onClickEventExit()
    }

    /**
     * @description 删除
     */
    fun onDeleteClick(vo: MinePersonalCenterVo, popupWindow: PopupWindow, v: View) {
        NBSActionInstrumentation.onClickEventEnter(v)
        if (PatchProxy.proxy(
                arrayOf<Any?>(vo, popupWindow, v),
                this,
                MinePeersAdapter.changeQuickRedirect,
                false,
                7292,
                arrayOf<Class<*>>(MinePersonalCenterVo::class.java, PopupWindow::class.java, View::class.java),
                Void.TYPE
            ).isSupported
        ) {
            NBSActionInstrumentation.onClickEventExit()
            return
        }
        AutoTrackClick.autoTrackOnClick(v)
        mListener!!.onItemDeletePeers(vo.postId)
        popupWindow.dismiss()
        NBSActionInstrumentation.onClickEventExit()
    }

    //重发编辑
    fun onEditClick(vo: MinePersonalCenterVo, popupWindow: PopupWindow, v: View) {
        NBSActionInstrumentation.onClickEventEnter(v)
        if (PatchProxy.proxy(
                arrayOf<Any?>(vo, popupWindow, v),
                this,
                changeQuickRedirect,
                false,
                7291,
                arrayOf<Class<*>>(MinePersonalCenterVo::class.java, PopupWindow::class.java, View::class.java),
                Void.TYPE
            ).isSupported
        ) {
            NBSActionInstrumentation.onClickEventExit()
            return
        }
        AutoTrackClick.autoTrackOnClick(v)
        mListener!!.onItemEditPeers(vo.postIsTop!!, "" + vo.postId)
        popupWindow.dismiss()
        NBSActionInstrumentation.onClickEventExit()
    }

    /**
     * Replaces any earlier listener. Passing null makes the next menu tap throw at the !! in the
     * handlers.
     */
    fun setOnItemClick(onItemClickListener2: OnItemClickListener2?) {
        mListener = onItemClickListener2
    }

    /**
     * Full bind of one card. Every view is set from vo, and every tap listener is set again so
     * that it captures this vo and holder. This replaces listeners left from the holder's previous
     * post.
     */
    public override fun convert(holder: MyHolder, vo: MinePersonalCenterVo) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(holder, vo),
                this,
                changeQuickRedirect,
                false,
                7284,
                arrayOf<Class<*>>(MyHolder::class.java, MinePersonalCenterVo::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        val stringUtil = ServiceRegistry.string
        // Own-page mode means mArgState equals "1". It controls the browse count and its divider,
        // the violation notice and the edit menu button.
        val isMine = stringUtil.isEqual(mArgState, "1")
        bindNewOnePriceTitle(holder, vo)
        holder.tv_content.text = vo.postText
        switchType(vo, holder)
        // A new 3-column GridLayoutManager and a new MinePeerPhotoAdapter are created on every
        // bind, so the grid always reflects this post's photoUrlAddress.
        holder.lly_img_container.layoutManager = GridLayoutManager(holder.itemView.context, 3)
        holder.lly_img_container.isNestedScrollingEnabled = true
        // The spacing decoration is added only when the grid has none. Without this check, every
        // rebind of a recycled holder would stack another 8dp of spacing.
        if (holder.lly_img_container.itemDecorationCount <= 0) {
            val spacing = ServiceRegistry.dimen.dp2px(8.0f)
            holder.lly_img_container.addItemDecoration(DividerGridItemDecoration.create(spacing, spacing))
        }
        val photoUrlAddress = vo.photoUrlAddress
        val adapter = MinePeerPhotoAdapter(photoUrlAddress)
        adapter.setOnItemClickListener(MinePeerPhotoListener(this, vo, holder, photoUrlAddress))
        holder.lly_img_container.adapter = adapter
        ImageUrlUtils.loadImage(holder.zz_video_cover, vo.videoCoverUrlAddress)
        holder.fm_video.setOnClickListener { v: View ->
            NBSActionInstrumentation.onClickEventEnter(v)
            if (PatchProxy.proxy(
                    arrayOf<Any?>(vo, holder, v),
                    this,
                    changeQuickRedirect,
                    false,
                    7299,
                    arrayOf<Class<*>>(MinePersonalCenterVo::class.java, MyHolder::class.java, View::class.java),
                    Void.TYPE
                ).isSupported
            ) {
                NBSActionInstrumentation.onClickEventExit()
                return@setOnClickListener
            }
            AutoTrackClick.autoTrackOnClick(v)
            uploadLegoClick(vo, holder.adapterPosition, 3, "视频")
            PermissionChecker.with(v)
                .withSceneCode(UserPermissionSceneCode.BROWSE_CIRCLES_CLICK_CONTENT_CARD)
                .check(VideoPlayGrantedAction(this, holder, vo))
            NBSActionInstrumentation.onClickEventExit()
        }
        // isRelationRecycleTable must be non-null or !! throws. A value of 1 shows the price-list
        // row and its spacer; any other value hides both.
        if (vo.isRelationRecycleTable!! == 1) {
            holder.lly_cat_price_info.visibility = View.VISIBLE
            holder.layout_space_cat_price_info.visibility = View.VISIBLE
        } else {
            holder.lly_cat_price_info.visibility = View.GONE
            holder.layout_space_cat_price_info.visibility = View.GONE
        }
        val recycleTableName = vo.recycleTableName
        // When stringUtil.isEmpty reports the name as empty, the default price-list string is
        // shown instead.
        if (!stringUtil.isEmpty(recycleTableName, true)) {
            holder.tv_cat_price_info.text = vo.recycleTableName
        } else {
            holder.tv_cat_price_info.text = ServiceRegistry.app.getString2(R.string.peers_price_list)
        }
        holder.lly_cat_price_info.setOnClickListener(MinePeerClickListener(this, vo, holder))
        holder.tv_exposure.text = vo.exposureCountString
        holder.tv_browse.text = vo.browseCountString
        holder.tv_browse.visibility = if (isMine) View.VISIBLE else View.GONE
        holder.layout_line_browse.visibility = if (isMine) View.VISIBLE else View.GONE
        // The violation notice is updated only in own-page mode and is shown only when isRisk is 1
        // and riskMessage is non-empty. Outside that mode this bind does not touch tv_violation.
        if (isMine) {
            if (vo.isRisk == 1) {
                val riskMessage = vo.riskMessage
                if (!stringUtil.isEmpty(riskMessage, true)) {
                    holder.tv_violation.visibility = View.VISIBLE
                    holder.tv_violation.text = vo.riskMessage
                } else {
                    holder.tv_violation.visibility = View.GONE
                }
            } else {
                holder.tv_violation.visibility = View.GONE
            }
        }
        val postIpToAddress = vo.postIpToAddress
        // The address text and its divider share one condition, so both show or both hide.
        val hasAddress = !TextUtils.isEmpty(postIpToAddress)
        holder.tv_address.text = postIpToAddress
        holder.tv_address.visibility = if (hasAddress) View.VISIBLE else View.GONE
        holder.layout_line_address.visibility = if (hasAddress) View.VISIBLE else View.GONE
        holder.tv_date.text = vo.postTime
        holder.tv_comment.text = vo.replyCount.toString()
        holder.tv_comment.setOnClickListener { v: View ->
            NBSActionInstrumentation.onClickEventEnter(v)
            if (PatchProxy.proxy(
                    arrayOf<Any?>(vo, holder, v),
                    this,
                    changeQuickRedirect,
                    false,
                    7297,
                    arrayOf<Class<*>>(MinePersonalCenterVo::class.java, MyHolder::class.java, View::class.java),
                    Void.TYPE
                ).isSupported
            ) {
                NBSActionInstrumentation.onClickEventExit()
                return@setOnClickListener
            }
            AutoTrackClick.autoTrackOnClick(v)
            uploadLegoClick(vo, holder.adapterPosition, 5, "评论")
            PermissionChecker.with(v)
                .withSceneCode(UserPermissionSceneCode.COMMENT_PUBLISH)
                .check(ItemDetailReplyAction(this, vo, holder))
            NBSActionInstrumentation.onClickEventExit()
        }
        // Same like rendering as bindZan, inlined: the highlighted colour and ic_zan_click when
        // isApprove is true, otherwise the plain colour and ic_mine_zan.
        holder.tv_like.text = vo.approveCount.toString()
        holder.tv_like.setTextColor(
            ServiceRegistry.app.getColor2(
                if (vo.isApprove) R.color.RGB_CE8B4E else R.color.RGB_111111
            )
        )
        val drawableLike = ContextCompat.getDrawable(
            holder.itemView.context,
            if (vo.isApprove) R.drawable.ic_zan_click else R.drawable.ic_mine_zan
        )
        drawableLike?.setBounds(0, 0, drawableLike.intrinsicWidth, drawableLike.intrinsicHeight)
        holder.tv_like.compoundDrawablePadding = 4
        holder.tv_like.setCompoundDrawables(drawableLike, null, null, null)
        // Registers tv_like as a child-click view, so like taps go to the BaseQuickAdapter
        // item-child click listener rather than to a listener set here.
        holder.addOnClickListener(R.id.tv_like)
        if (isMine) {
            holder.layout_line_edit.visibility = View.VISIBLE
            holder.iv_edit.visibility = View.VISIBLE
        } else {
            holder.layout_line_edit.visibility = View.GONE
            holder.iv_edit.visibility = View.GONE
        }
        // The edit button opens the owner menu anchored on itself, so the popup's vertical
        // position follows this button.
        holder.iv_edit.setOnClickListener { v: View ->
            NBSActionInstrumentation.onClickEventEnter(v)
            if (PatchProxy.proxy(
                    arrayOf<Any?>(holder, vo, v),
                    this,
                    changeQuickRedirect,
                    false,
                    7296,
                    arrayOf<Class<*>>(MyHolder::class.java, MinePersonalCenterVo::class.java, View::class.java),
                    Void.TYPE
                ).isSupported
            ) {
                NBSActionInstrumentation.onClickEventExit()
                return@setOnClickListener
            }
            AutoTrackClick.autoTrackOnClick(v)
            showPopupWindow(holder.iv_edit, vo)
            NBSActionInstrumentation.onClickEventExit()
        }
        val hotReplyContent = vo.hotReplyContent
        val hasHotReply = !TextUtils.isEmpty(hotReplyContent)
        holder.tv_hot_info.text = hotReplyContent
        // The hot reply row hides when hotReplyContent is null or empty.
        holder.lly_hot.visibility = if (!hasHotReply) View.GONE else View.VISIBLE
        holder.itemView.setOnClickListener { v: View ->
            NBSActionInstrumentation.onClickEventEnter(v)
            if (PatchProxy.proxy(
                    arrayOf<Any?>(vo, holder, v),
                    this,
                    changeQuickRedirect,
                    false,
                    7295,
                    arrayOf<Class<*>>(MinePersonalCenterVo::class.java, MyHolder::class.java, View::class.java),
                    Void.TYPE
                ).isSupported
            ) {
                NBSActionInstrumentation.onClickEventExit()
                return@setOnClickListener
            }
            AutoTrackClick.autoTrackOnClick(v)
            val itemJumpDetailUrl = vo.itemJumpDetailUrl
            // With an empty itemJumpDetailUrl, a card tap only runs the instrumentation calls. The
            // tracking event with target 1 and the permission check with ItemDetailJumpAction
            // happen only when a URL is present.
            if (!ServiceRegistry.string.isEmpty(itemJumpDetailUrl, true)) {
                uploadLegoClick(vo, holder.adapterPosition, 1, "同行圈卡片")
                PermissionChecker.with(v)
                    .withSceneCode(UserPermissionSceneCode.BROWSE_CIRCLES_CLICK_CONTENT_CARD)
                    .check(ItemDetailJumpAction(this, vo, holder))
            }
            NBSActionInstrumentation.onClickEventExit()
        }
    }

    /**
     * Partial bind. If the payload list is non-empty and its first element is a
     * MinePersonalCenterVo, only the like count, colour and icon are refreshed, taken from that
     * payload rather than from vo. A non-empty list starting with anything else changes nothing
     * here. An empty list falls back to a full convert.
     */
    public override fun convertPayloads(holder: MyHolder, vo: MinePersonalCenterVo, list: List<Any>) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(holder, vo, list),
                this,
                changeQuickRedirect,
                false,
                7281,
                arrayOf<Class<*>>(MyHolder::class.java, MinePersonalCenterVo::class.java, List::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        super.convertPayloads(holder, vo, list)
        if (!ServiceRegistry.listUtil.isListEmpty(list)) {
            // 仅刷新点赞状态
            if (list[0] is MinePersonalCenterVo) {
                val payloadVo = list[0] as MinePersonalCenterVo
                holder.tv_like.text = payloadVo.approveCount.toString()
                val drawable: Drawable?
                if (payloadVo.isApprove) {
                    holder.tv_like.setTextColor(ServiceRegistry.app.getColor2(R.color.RGB_CE8B4E))
                    drawable = ContextCompat.getDrawable(holder.itemView.context, R.drawable.ic_zan_click)
                } else {
                    holder.tv_like.setTextColor(ServiceRegistry.app.getColor2(R.color.RGB_111111))
                    drawable = ContextCompat.getDrawable(holder.itemView.context, R.drawable.ic_mine_zan)
                }
                drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                holder.tv_like.compoundDrawablePadding = 4
                holder.tv_like.setCompoundDrawables(drawable, null, null, null)
            }
        } else if (list.isEmpty()) {
            convert(holder, vo)
        }
    }

    /**
     * Looks up every card view once when the holder is created, so binds only read these fields.
     * Each id must exist in layout_mine_peers_item, or assigning the null lookup to these non-null
     * properties throws while the holder is being built.
     */
    class MyHolder(itemView: View) : BaseViewHolder(itemView) {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        var tv_latest_content: TextView = itemView.findViewById(R.id.tv_latest_content)
        var tv_content: TextView = itemView.findViewById(R.id.tv_content)
        var lly_img_container: RecyclerView = itemView.findViewById(R.id.lly_img_container)
        var fm_video: FrameLayout = itemView.findViewById(R.id.fm_video)
        var zz_video_cover: ZZSimpleDraweeView = itemView.findViewById(R.id.zz_video_cover)
        var lly_cat_price_info: LinearLayout = itemView.findViewById(R.id.lly_cat_price_info)
        var tv_cat_price_info: TextView = itemView.findViewById(R.id.tv_cat_price_info)
        var layout_space_cat_price_info: View = itemView.findViewById(R.id.layout_space_cat_price_info)
        var tv_exposure: TextView = itemView.findViewById(R.id.tv_exposure)
        var layout_line_browse: View = itemView.findViewById(R.id.layout_line_browse)
        var tv_browse: TextView = itemView.findViewById(R.id.tv_browse)
        var tv_violation: TextView = itemView.findViewById(R.id.tv_violation)
        var tv_address: TextView = itemView.findViewById(R.id.tv_address)
        var layout_line_address: View = itemView.findViewById(R.id.layout_line_address)
        var tv_date: TextView = itemView.findViewById(R.id.tv_date)
        var tv_comment: TextView = itemView.findViewById(R.id.tv_comment)
        var tv_like: TextView = itemView.findViewById(R.id.tv_like)
        var layout_line_edit: View = itemView.findViewById(R.id.layout_line_edit)
        var iv_edit: ImageView = itemView.findViewById(R.id.iv_edit)
        var tv_hot_info: TextView = itemView.findViewById(R.id.tv_hot_info)
        var lly_hot: LinearLayout = itemView.findViewById(R.id.lly_hot)

    }

    /**
     * Callbacks for the owner menu. Each is called before the popup is dismissed. Toptype receives
     * the post's postIsTop value at the time of the tap, and onItemEditPeers gets the id as a
     * string.
     */
    interface OnItemClickListener2 {
        /**
         * 置顶或取消置顶
         */
        fun onItemToggleTop(Toptype: Int, id: Long)

        /**
         * 删除
         */
        fun onItemDeletePeers(id: Long)

        /**
         * 重新编辑
         */
        fun onItemEditPeers(Toptype: Int, id: String?)

    }
}
