package app.tracking

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.dialog.promotion.IdentityStyle
import com.meituan.robust.ChangeQuickRedirect

object TrackerHolder {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * Fills the line under a user's name: real-person and enterprise badges (icons in the member
     * level's style), then the time on the platform and "营业执照" when a licence was uploaded,
     * parts joined by " | ". The view hides when nothing is left to show.
     */
    fun updateIdentityTag(
        realPersonCertified: Boolean,
        enterpriseCertified: Boolean,
        platformDuration: String?,
        hasUploadBusinessLicense: Boolean?,
        textView: TextView,
        memberState: Int?
    ) {
        val builder = SpannableStringBuilder()
        val icons = listOfNotNull(
            IdentityStyle.getPersonalAuthVipIconRes(memberState, true).takeIf { realPersonCertified },
            IdentityStyle.getCompanyAuthVipIconRes(memberState, true).takeIf { enterpriseCertified }
        )
        icons.forEach { iconRes ->
            ContextCompat.getDrawable(textView.context, iconRes)?.let { icon ->
                icon.setBounds(0, 0, icon.intrinsicWidth, icon.intrinsicHeight)
                val start = builder.length
                builder.append(" ")
                builder.setSpan(ImageSpan(icon), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                builder.append(" ")
            }
        }
        val parts = listOfNotNull(
            platformDuration?.takeIf { it.isNotEmpty() },
            "营业执照".takeIf { hasUploadBusinessLicense == true }
        )
        builder.append(parts.joinToString(" | "))
        textView.setTextColor(IdentityStyle.getSecondaryTextColor(memberState))
        textView.text = builder
        textView.visibility = if (builder.isBlank() && icons.isEmpty()) View.GONE else View.VISIBLE
    }
}
