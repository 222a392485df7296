/*
 * Renders a quote banner for a selling item. bindData casts the item and hands it to setQuoteText,
 * which sets the text, the arrow, the click listener and the visibility from the item's
 * quoteTextVO. setQuoteText may also call showAvatarsByStatus to lay out an overlapping row of
 * profile photos. setTimeContent is a separate entry point that fills the same text view with a
 * countdown string, but only for statuses "100" and "200". Both paths hide the root when the quote
 * content is missing, and touches are ignored while the view is nearly transparent.
 */
package com.ralsavex.zennolio.business.selling.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import app.selling.click.QuoteClickListener
import app.callback.DataItem
import app.util2.DensityUtils
import app.util2.ImageLoader
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.business.selling.vo.ClueUserVO
import com.ralsavex.zennolio.business.selling.vo.SellingGoodsClueDetailVo
import com.ralsavex.zennolio.common.widget.HeroLinearLayout
import com.ralsavex.zennolio.databinding.LayoutDescRightBottomViewBinding

@NBSInstrumented
class SellingRightBottomFloatView : HeroLinearLayout {

    companion object {
        /**
         * Passed into each PatchProxy.proxy call in this class along with that method's numeric
         * ID; when the proxy reports isSupported, the method skips its own body.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Assigned in the constructor that both constructors reach, so every method can use it.
     */
    lateinit var binding: LayoutDescRightBottomViewBinding

    constructor(context: Context) : this(context, null)

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Inflating with this view as the parent attaches the layout's views before the binding
        // looks them up.
        binding = LayoutDescRightBottomViewBinding.bind(
            inflate(
                context,
                R.layout.layout_desc_right_bottom_view,
                this
            )
        )
    }

    /**
     * Returns new wrap-content params centered vertically; showAvatars overrides the width before
     * giving them to the avatar container.
     */
    private fun getChildViewParams(): LinearLayout.LayoutParams {
        val patchProxy = PatchProxy.proxy(
            arrayOf(),
            this,
            changeQuickRedirect,
            false,
            11323,
            arrayOf<Class<*>>(),
            LinearLayout.LayoutParams::class.java
        )
        if (patchProxy.isSupported) {
            return patchProxy.result as LinearLayout.LayoutParams
        }

        val result = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        result.gravity = Gravity.CENTER_VERTICAL
        return result
    }

    /**
     * Precondition: item must be a non-null SellingGoodsClueDetailVo, because the cast throws
     * otherwise. animate is passed on so that status "200" can decide whether the avatars appear.
     */
    fun bindData(item: DataItem?, animate: Boolean?) {
        var patchProxy = PatchProxy.proxy(
            arrayOf(item, animate),
            this,
            changeQuickRedirect,
            false,
            11318,
            arrayOf(DataItem::class.java, java.lang.Boolean::class.java),
            Void.TYPE
        )
        if (patchProxy.isSupported) {
            return
        }

        val sellingBean = item as SellingGoodsClueDetailVo
        setQuoteText(sellingBean, animate)
    }

    fun setTimeContent(sellingBean: SellingGoodsClueDetailVo?, countDownTimeStr: String?) {
        var patchProxy = PatchProxy.proxy(
            arrayOf(sellingBean, countDownTimeStr),
            this,
            changeQuickRedirect,
            false,
            11325,
            arrayOf(SellingGoodsClueDetailVo::class.java, String::class.java),
            Void.TYPE
        )
        if (patchProxy.isSupported) {
            return
        }

        // Unlike setQuoteText, this path leaves the visibility unchanged in three cases: the
        // template lacks the time flag, countDownTimeStr is blank, or the status is neither "100"
        // nor "200".
        if (sellingBean == null) {
            binding.root.visibility = View.GONE
            return
        }
        val quoteText = sellingBean.quoteTextVO
        val content = quoteText?.content

        if (quoteText == null || content.isNullOrEmpty()) {
            binding.root.visibility = View.GONE
            return
        }
        if (quoteText.isContainTime) {
            binding.apply {
                if (countDownTimeStr.isNullOrBlank()) {
                    return
                }
                if (sellingBean.status == "200" ||
                    sellingBean.status == "100"
                ) {
                    // Example: content "X {time}" with countDownTimeStr "01:02:03" becomes "X
                    // 01:02:03". The second replace then removes the fixed prefix text, including
                    // its trailing space, wherever it appears.
                    tvNum.text = content.replace("{time}", countDownTimeStr)
                        .replace("倒计时 ", "")
                    binding.root.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun setQuoteText(sellingBean: SellingGoodsClueDetailVo, animate: Boolean?) {
        var patchProxy = PatchProxy.proxy(
            arrayOf(sellingBean, animate),
            this,
            changeQuickRedirect,
            false,
            11324,
            arrayOf(SellingGoodsClueDetailVo::class.java, java.lang.Boolean::class.java),
            Void.TYPE
        )
        if (patchProxy.isSupported) {
            return
        }

        // A missing quote or empty content returns before setOnClickListener, so any listener set
        // by an earlier call stays attached.
        val quoteText = sellingBean.quoteTextVO
        val content = quoteText?.content

        if (quoteText == null || content.isNullOrEmpty()) {
            binding.root.visibility = View.GONE
            return
        }

        // Whether avatars are shown depends only on isContainCount, not on isHasMake.
        if (quoteText.isContainCount) {
            showAvatarsByStatus(sellingBean, animate)
        } else {
            binding.avatar.visibility = View.GONE
        }
        if (!quoteText.jumpUrl.isNullOrEmpty()) {
            binding.tvNumArrow.visibility = View.VISIBLE
        } else {
            binding.tvNumArrow.visibility = View.GONE
        }
        // The listener is set before the early returns below, so it stays attached even when the
        // count check later hides the view.
        binding.root.setOnClickListener(QuoteClickListener(this, quoteText))
        // Without isHasMake, the raw content is shown as is, including any placeholder it
        // contains.
        if (!quoteText.isHasMake) {
            binding.tvNum.text = content
            binding.root.visibility = View.VISIBLE
            return
        }

        if (quoteText.isContainCount) {
            // A missing count is treated as "0", which hides the banner. Only the exact string "0"
            // hides it. For example, count "5" with content "{count} quoted" shows "5 quoted".
            val quotePersonNum = sellingBean.quotePersonNum ?: "0"
            if (quotePersonNum == "0") {
                binding.root.visibility = View.GONE
                return
            }
            binding.tvNum.text = content.replace("{count}", quotePersonNum)
            binding.root.visibility = View.VISIBLE
        }

    }

    // 状态为 "100" 时展示头像，"200" 时仅在 animate 为 true 时展示
    private fun showAvatarsByStatus(sellingBean: SellingGoodsClueDetailVo, animate: Boolean?) {
        var patchProxy = PatchProxy.proxy(
            arrayOf(sellingBean, animate),
            this,
            changeQuickRedirect,
            false,
            11319,
            arrayOf(SellingGoodsClueDetailVo::class.java, java.lang.Boolean::class.java),
            Void.TYPE
        )
        if (patchProxy.isSupported) {
            return
        }

        // Any other status, null included, hides the avatars; a null animate counts as false.
        when (sellingBean.status) {
            "100" -> showAvatars(sellingBean.quoteUserList)
            "200" -> if (animate == true) {
                showAvatars(sellingBean.quoteUserList)
            } else {
                binding.avatar.visibility = View.GONE
            }
            else -> binding.avatar.visibility = View.GONE
        }
    }

    fun showAvatars(avatars: List<ClueUserVO?>?) {
        var patchProxy = PatchProxy.proxy(
            arrayOf(avatars),
            this,
            changeQuickRedirect,
            false,
            11320,
            arrayOf(List::class.java),
            Void.TYPE
        )
        if (patchProxy.isSupported) {
            return
        }

        if (avatars.isNullOrEmpty()) {
            binding.avatar.visibility = View.GONE
            return
        }

        // This filter drops null entries and entries with blank photos alike, so the list passed
        // on contains no nulls.
        val existAvatar = avatars.filter {
            !it?.profilePhoto.isNullOrBlank()
        }
        if (existAvatar.isEmpty()) {
            binding.avatar.visibility = View.GONE
            return
        }
        binding.avatar.visibility = View.VISIBLE
        // Clearing first matters because addAvatar offsets each new image by the current child
        // count.
        binding.avatar.removeAllViews()


        val avatarInterval = DensityUtils.dpToPx(14)
        var dpToPx = getChildViewParams()

        // The width covers the first 22dp photo, one 14dp step for each extra photo and the 3dp
        // left padding; three photos give 22 + 2×14 + 3 = 53dp.
        dpToPx.width = DensityUtils.dpToPx(22) + (existAvatar.size - 1) * avatarInterval + DensityUtils.dpToPx(3)
        binding.avatar.layoutParams = dpToPx

        // 设置间距
        binding.avatar.setPadding(DensityUtils.dpToPx(3), 0, 0, 0)
        val filteredAvatar = ArrayList<ClueUserVO?>(existAvatar)
        addAvatars(filteredAvatar, avatarInterval)
    }

    private fun addAvatars(avatars: List<ClueUserVO?>, avatarInterval: Int) {
        var patchProxy = PatchProxy.proxy(
            arrayOf(avatars, avatarInterval),
            this,
            changeQuickRedirect,
            false,
            11321,
            arrayOf(List::class.java, Int::class.java),
            Void.TYPE
        )
        if (patchProxy.isSupported || avatars.isEmpty()) {
            return
        }

        // Because showAvatars has already removed nulls, the null check below never ends the loop
        // early on that path.
        for (avatar in avatars) {
            if (avatar == null) {
                return
            }
            addAvatar(avatar.profilePhoto, avatarInterval)
        }
    }

    private fun addAvatar(profilePhoto: String?, avatarInterval: Int) {
        var patchProxy = PatchProxy.proxy(
            arrayOf(profilePhoto, avatarInterval),
            this,
            changeQuickRedirect,
            false,
            11322,
            arrayOf(String::class.java, Int::class.java),
            Void.TYPE
        )
        if (patchProxy.isSupported || profilePhoto.isNullOrBlank()) {
            return
        }

        // Each 22dp image gets FrameLayout params at the same origin and is moved only by
        // translationX. With a 14dp step, neighbouring images overlap by 8dp.
        val imageView = ImageView(context)
        imageView.setBackgroundResource(R.drawable.bg_clue_shape)
        ImageLoader.loadImage(imageView, profilePhoto, null, 11)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        imageView.layoutParams = FrameLayout.LayoutParams(DensityUtils.dpToPx(22), DensityUtils.dpToPx(22))
        // 每个头像按已添加数量依次右移
        imageView.translationX = (binding.avatar.childCount * avatarInterval).toFloat()
        // The translation is set before addView, so childCount still holds the earlier total. The
        // first three images therefore get offsets of 0, 14dp and 28dp, matching the width
        // computed in showAvatars.
        binding.avatar.addView(imageView)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        var result = PatchProxy.proxy(
            arrayOf(event),
            this,
            changeQuickRedirect,
            false,
            11317,
            arrayOf<Class<*>>(MotionEvent::class.java),
            Boolean::class.java
        )
        if (result.isSupported) {
            return result.result as Boolean
        }
        //防误触 透明度不高于0.1不能点击
        if (alpha > 0.1f) {
            return super.onTouchEvent(event)
        }
        return false
    }
}
