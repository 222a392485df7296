/*
 * Acts as a Glide target that rebuilds the title once the avatar bitmap arrives. It scales the
 * bitmap to a text-size square and attaches a ClueImageSpan to the character at nicknameStart. It
 * then swaps the following range for the nickname and, when a listener exists, makes the nickname
 * clickable. The TextView is untouched until a load succeeds.
 */
package i.d0.e.k.c.clue.span

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.widget.TextView
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.ralsavex.zennolio.business.clue.bean.UserInfo

class TitleImageTarget(
        private val title: String,
        private val textView: TextView,
        private val spanOffset: Int,
        private val listener: ClueSpans.UserClickListener?,
        private val userInfo: UserInfo,
        private val textColor: Int,
        private val nicknameStart: Int,
        private val replaceEnd: Int
) : CustomTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        val ssb = SpannableStringBuilder(title)
        val textSize = textView.textSize.toInt()
        val newBitmap = Bitmap.createScaledBitmap(resource, textSize, textSize, true)
        val drawable = BitmapDrawable(textView.resources, newBitmap)
        val span = ClueImageSpan(drawable, spanOffset, textView, listener, userInfo, textColor)
        // The span is set before the replace, and the replace starts one character later, so the
        // exclusive image span still covers only its own character.
        ssb.setSpan(span, nicknameStart, nicknameStart + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Requires nicknameStart+1 <= replaceEnd <= title length. For nicknameStart 3, replaceEnd
        // 8 and nickname "Ann", characters 4..7 become "Ann", which now sits at 4..6.
        ssb.replace(nicknameStart + 1, replaceEnd, userInfo.nickname)

        if (listener != null) {
            val colorClickSpan = ClueSpans.ColorClickSpan(textColor, { listener.onUserClick(userInfo) })
            val start = nicknameStart + 1
            ssb.setSpan(colorClickSpan, start, start + userInfo.nickname.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        textView.text = ssb
        if (listener != null) {
            // A ClickableSpan only receives taps through LinkMovementMethod, and the transparent
            // highlight hides the pressed-link tint.
            textView.movementMethod =  LinkMovementMethod.getInstance()
            textView.highlightColor = Color.TRANSPARENT
            textView.setLinkTextColor(textColor)
        }
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        // do nothing
    }
}
