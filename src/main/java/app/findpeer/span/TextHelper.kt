/*
 * Builds the text and views of a profile page: clipboard copy, info lines made of spans, service
 * and category tags, record items and certification labels. Pieces of text are joined by a colored
 * " | " separator, either as a span inside one SpannableStringBuilder or as a suffix on each tag
 * TextView. Colors and icons come from IdentityStyle by member type, so the same data is styled
 * differently for VIP and other members. Record items get a RecordClickListener, which leads
 * through the permission check to navigation.
 */
package app.findpeer.span

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.base.util.ContextResources
import app.base.util.ServiceRegistry
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.ralsavex.zennolio.R
import kotlin.jvm.JvmStatic
import android.text.style.ImageSpan
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import app.dialog.promotion.IdentityStyle
import app.util2.ImageUrlUtils
import com.bumptech.glide.Glide
import com.google.android.flexbox.FlexboxLayout
import com.ralsavex.uilib.image.ZZSimpleDraweeView
import com.ralsavex.zennolio.business.mine.vo.PlatformCertifiedLabelsVo
import com.ralsavex.zennolio.business.mine.vo.UserRecordsVo
import com.ralsavex.zennolio.databinding.AdapterMyselfRecordsItemBinding
import com.ralsavex.zennolio.userpermission.config.UserIdentity

object TextHelper {

    @JvmStatic
    fun copyToClipboard(content: String) {
        // Uses the application context from ServiceRegistry, so no caller context is needed; the
        // clip label is null.
        val clipboard = (ServiceRegistry.appInfo as ContextResources).context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(null, content))
    }

    /** 在文本后追加带颜色的分隔符 " | " */
    fun buildColoredText(content: String, color: Int): SpannableStringBuilder {
        val part1 = SpannableString(content)
        // Only the separator gets the color span; content keeps the TextView's own color. Example:
        // content "Food" gives "Food | " with just " | " colored.
        val part2 = SpannableString(" | ").apply {
            setSpan(ForegroundColorSpan(color), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return SpannableStringBuilder().apply {
            append(part1)
            append(part2)
        }
    }

    /** 给文本设置左侧图标 */
    private fun setDrawableStart(drawableRes: Int, textView: TextView) {
        val drawable: Drawable? = ContextCompat.getDrawable(textView.context, drawableRes)
        // Only bitmap drawables get bounds from their pixel size; setCompoundDrawables draws with
        // whatever bounds the drawable already has.
        if (drawable is BitmapDrawable) {
            drawable.setBounds(0, 0, drawable.bitmap.width, drawable.bitmap.height)
        }
        // The gap between icon and text is 8 raw pixels, not converted from dp.
        textView.compoundDrawablePadding = 8
        textView.setCompoundDrawables(drawable, null, null, null)
    }

    @NBSInstrumented
    object TagViewBuilder {

        fun addServiceTags(
            context: Context,
            container: ViewGroup,
            data: List<String>,
            isVerify: Boolean,
            isVip: Boolean,
            isSelf: Boolean
        ) {
            // Adds one TextView per entry, in order. With isVerify, each tag gets an icon;
            // otherwise every tag but the last ends with a colored separator. Example: ["A", "B",
            // "C"] without verify gives "A | ", "B | ", "C".
            data.indices.forEach {
                val tagView = TextView(context).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                        .apply {
                            rightMargin = ServiceRegistry.displayUtil.dp2px(10f)
                        }
                }
                if (isVerify) { // 带图标的标签
                    // VIP takes precedence over isSelf; for non-VIP tags, isSelf picks the owner
                    // or guest icon.
                    val drawableRes = when {
                        isVip -> R.drawable.ic_service_vip
                        else -> {
                            if (isSelf) R.drawable.ic_service_normal_owner else R.drawable.ic_service_normal_guest
                        }
                    }
                    val text = data[it]
                    // Three trailing spaces keep a gap after the text of an icon tag; an empty
                    // entry stays empty but still gets the icon below.
                    tagView.text = if (text.isEmpty()) "" else "$text   "
                    TextHelper.setDrawableStart(drawableRes, tagView)
                } else if (it == data.size - 1) {
                    val text = data[it]
                    // The last tag has no separator, so nothing trails the final entry.
                    tagView.text = if (text.isEmpty()) "" else text
                } else {
                    val text = data[it]
                    tagView.text = TextHelper.buildColoredText(
                        text,
                        (ServiceRegistry.appInfo as ContextResources).getColor2(
                            if (isVip) {
                                R.color.RGB_7B5141
                            } else {
                                R.color.RGB_7F7F7F
                            }
                        )
                    )
                }
                container.addView(tagView)
            }
        }

    }

    /**
     * 个人主页的信息行："姓名 | 公司 | 职位 | 地区"，空项跳过；实名、企业认证过的在姓名、公司后带认证图标
     */
    fun fillUserInfoTextView(
        realName: String?,
        realPersonCertified: Boolean,
        enterpriseName: String?,
        enterpriseCertified: Boolean,
        companyPosition: String?,
        region: String?,
        textView: TextView,
        memberType: Int
    ) {
        val separatorColor = IdentityStyle.getSecondaryTextColor(memberType)
        val builder = SpannableStringBuilder()
        // An icon resource is looked up for every entry, but takeIf keeps it only when certified.
        // The filter drops null or empty texts before separators are placed, so separators never
        // double up or trail. Example: certified name "N", no company, position "P" and empty
        // region give "N", a space, the icon, then " | P".
        val parts = listOf(
            realName to IdentityStyle.getPersonalAuthVipIconRes(memberType, realPersonCertified)
                .takeIf { realPersonCertified },
            enterpriseName to IdentityStyle.getCompanyAuthVipIconRes(memberType, enterpriseCertified)
                .takeIf { enterpriseCertified },
            companyPosition to null,
            region to null
        ).filter { !it.first.isNullOrEmpty() }
        parts.forEachIndexed { index, (text, iconRes) ->
            builder.append(text)
            if (iconRes != null) {
                // If the drawable can't be loaded, neither the space nor the icon is added.
                ContextCompat.getDrawable(textView.context, iconRes)?.let { icon ->
                    icon.setBounds(0, 0, icon.intrinsicWidth, icon.intrinsicHeight)
                    // The first space is a gap; the second is the character that the ImageSpan
                    // replaces with the icon, aligned to the text baseline.
                    builder.append(" ")
                    val start = builder.length
                    builder.append(" ")
                    builder.setSpan(ImageSpan(icon, ImageSpan.ALIGN_BASELINE), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
            if (index < parts.size - 1) {
                val start = builder.length
                builder.append(" | ")
                // Separator spans carry their own color, so setTextColor below changes only the
                // text pieces.
                builder.setSpan(ForegroundColorSpan(separatorColor), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        textView.setTextColor(IdentityStyle.getIdentityTextColor(memberType))
        textView.text = builder
    }

    @NBSInstrumented
    object ServiceTagUtil {

        /**
         * 填充一条用户记录：数值、名称，有图片时在图片区并排显示（最多 3 张），点击按记录的权限场景进入详情
         */
        fun fillRecordItem(
            record: UserRecordsVo,
            view: View,
            params: FlexboxLayout.LayoutParams,
            authUid: String,
            isMy: String,
            identity: Int?,
            higerfromrubikid: String
        ) {
            // Binding to an existing view lets this run on a reused item; removeAllViews below
            // clears photos from its last use.
            val binding = AdapterMyselfRecordsItemBinding.bind(view)
            binding.tvCount.text = record.strValue.orEmpty()
            binding.tvCount.setTextColor(IdentityStyle.getPrimaryTextColor(identity))
            binding.tvItemTitle.text = record.content.orEmpty()
            binding.tvItemTitle.setTextColor(IdentityStyle.getSecondaryTextColor(identity))
            binding.fmImg.removeAllViews()
            // Empty URLs are dropped before take(3), so up to three non-empty photos show; with
            // none, the photo area is hidden.
            val photos = record.photoList.orEmpty().filter { it.isNotEmpty() }.take(3)
            binding.fmImg.visibility = if (photos.isEmpty()) View.GONE else View.VISIBLE
            val size = ServiceRegistry.platformHelper.toInt(20f)
            photos.forEachIndexed { index, url ->
                val photo = ZZSimpleDraweeView(view.context)
                // Photos overlap by a third of their size, the first one on the left.
                val lp = FrameLayout.LayoutParams(size, size)
                // Integer math: with a size of 20 the left edges are 0, 13 and 26; later photos
                // are added later and drawn over earlier ones.
                lp.leftMargin = index * size * 2 / 3
                binding.fmImg.addView(photo, lp)
                ImageUrlUtils.loadImage(photo, url)
            }
            view.layoutParams = params
            // identity goes in as the listener's memberType and isMy as argType; the same item
            // view supplies the navigation context.
            view.setOnClickListener(RecordClickListener(record, authUid, isMy, identity, higerfromrubikid, view))
        }

        /**
         * 主营类目：每个类目一个文字标签，类目间以 " | " 分隔
         */
        fun fillMainProductCatesContainerView(
            context: Context,
            container: ViewGroup,
            mainProductCates: List<String>,
            memberType: Int
        ) {
            // Clearing first lets the method be called again without duplicating tags.
            container.removeAllViews()
            val isVip = memberType == UserIdentity.MEMBER_VIP.value
            TagViewBuilder.addServiceTags(context, container, mainProductCates, false, isVip, false)
            // The text color is set after creation on every TextView child; separator spans keep
            // their own color.
            for (i in 0 until container.childCount) {
                (container.getChildAt(i) as? TextView)?.setTextColor(IdentityStyle.getIdentityTextColor(memberType))
            }
        }

        /**
         * 平台认证标签：有图标的先显示图标，再显示名称
         */
        fun fillPlatformCertifiedLabelsContainerView(
            context: Context,
            container: LinearLayout,
            labels: List<PlatformCertifiedLabelsVo>,
            memberType: Int
        ) {
            val iconSize = ServiceRegistry.platformHelper.toInt(14f)
            val gap = ServiceRegistry.platformHelper.toInt(8f)
            // The container is not cleared here, so each call appends after any existing children.
            for (label in labels) {
                if (!label.icon.isNullOrEmpty()) {
                    val icon = ImageView(context)
                    container.addView(icon, LinearLayout.LayoutParams(iconSize, iconSize))
                    Glide.with(context).load(label.icon).into(icon)
                }
                if (!label.name.isNullOrEmpty()) {
                    val name = TextView(context)
                    name.text = label.name
                    name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
                    name.setTextColor(IdentityStyle.getSecondaryTextColor(memberType))
                    val lp = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    // Only the name carries the right margin, so each icon sits directly against
                    // its name and the gap falls between labels.
                    lp.rightMargin = gap
                    container.addView(name, lp)
                }
            }
        }
    }
}
