/*
 * Fills a non-member profile card and wires its taps. Init sets up the guide list and the click
 * handlers once. bindInfo supplies the data and may be called again to rebind. The only state the
 * two share is morePageUrl: bindInfo writes it and the "more" tap reads it at tap time. So the
 * button does nothing before the first bind, and a later bind changes where it goes.
 */
package com.ralsavex.zennolio.business.mine.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.mine.footer.MemberCenterClickListener
import app.mine.footer.SettingsClickListener
import app.router2.RouteDispatcher
import com.ralsavex.zennolio.business.mine.adapter.MineNormalAdapter
import com.ralsavex.zennolio.business.mine.vo.MineInfoVo
import com.ralsavex.zennolio.databinding.LayoutMineNormalBinding

/**
 * 非会员的"我的"名片：头像、昵称，开通会员引导（标题、说明、权益列表、提示），
 * 右上角设置，"开通会员"进会员中心
 */
class MineNormalView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent true, so the layout root becomes this FrameLayout's child. It
     * is public so callers can reach the inner views.
     */
    val binding: LayoutMineNormalBinding =
        LayoutMineNormalBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Attached to the list once in init; each bindInfo only swaps its data.
     */
    private val adapter = MineNormalAdapter()

    /** 引导里"查看更多"的落地页，没有时隐藏入口 */
    private var morePageUrl: String? = null

    init {
        binding.rvContent.layoutManager = LinearLayoutManager(context)
        binding.rvContent.adapter = adapter
        binding.titleView.ivMineSetting.setOnClickListener(SettingsClickListener(this))
        // The back tap closes the host only when the context is itself an Activity; with any other
        // context the safe cast gives null and the tap does nothing.
        binding.titleView.ivMineBack.setOnClickListener { (context as? Activity)?.finish() }
        binding.tvSettled.setOnClickListener(MemberCenterClickListener(this))
        binding.tvMore.setOnClickListener {
            // The URL is read when tapped, so it follows the latest bindInfo; a null or blank URL
            // makes the tap a no-op.
            val url = morePageUrl
            if (!url.isNullOrBlank()) {
                RouteDispatcher.buildBusFromString(url).jumpFromContext(context)
            }
        }
    }

    /**
     * 绑定名片信息；isMy 为 "1" 时是自己的名片，不显示返回
     */
    fun bindInfo(info: MineInfoVo, isMy: String?) {
        // Any value other than "1", null included, keeps the back button visible.
        binding.titleView.ivMineBack.visibility = if (isMy == "1") View.GONE else View.VISIBLE
        binding.tvName.text = info.nickname.orEmpty()
        // A null or blank photo skips loading, so on a rebind the previously loaded image stays.
        info.profilePhoto?.takeIf { it.isNotBlank() }?.let { binding.zzDefaultHeader.setImageURI(it) }
        val guide = info.openMemberGuide
        binding.tvTitle.text = guide?.openMemberTitle.orEmpty()
        binding.tvContent.text = guide?.openMemberDesc.orEmpty()
        binding.tvTips.text = guide?.openMemberTip.orEmpty()
        // Hidden whenever the tip is null or blank, so an empty tip row takes no space.
        binding.tvTips.visibility = if (guide?.openMemberTip.isNullOrBlank()) View.GONE else View.VISIBLE
        morePageUrl = guide?.openMemberPageUrl
        binding.tvMore.visibility = if (morePageUrl.isNullOrBlank()) View.GONE else View.VISIBLE
        // Always hands over a new mutable copy; a missing guide or item list clears the rows.
        adapter.setNewData(guide?.items?.toMutableList() ?: mutableListOf())
    }
}
