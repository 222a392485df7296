/*
 * Shows a list of glory items as an auto-flipping strip, with one HeroGloryLabel per item.
 * fillData adapts the untyped DataFiller call to populate. populate clears the old children,
 * builds and styles the labels in updatelabel, then starts flipping and makes the view visible.
 * iconSize and textSize are read only while labels are built, so they must be set before populate
 * to take effect. Click handling is set on the flipper itself, not on the individual labels.
 */
package com.ralsavex.zennolio.business.mine.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.base.util.ServiceRegistry
import app.callback.DataFiller
import app.callback.DataItem
import app.callback.ItemClickListener
import app.dialog.promotion.IdentityStyle
import app.mine.footer.HonorClickListener
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.common.view.HeroFlipperView

class HeroGloryFlipperView @JvmOverloads constructor(
    mContext: Context, attr: AttributeSet? = null
) : HeroFlipperView(mContext, attr), DataFiller<Any, Any, Any> {

    /**
     * Icon edge in dp; null keeps the icon size from the label's layout.
     */
    var iconSize: Float? = null
    /**
     * Title size in dip units; null keeps the size from the layout.
     */
    var textSize: Float? = null
    @JvmField
    var trackSingleClickRunnable: Runnable? = null
    var onItemClick: ItemClickListener? = null

  companion object {
      @JvmField
     var changeQuickRedirect: ChangeQuickRedirect?=null
  }

    fun setTrackSingleClickRunnable(trackSingleClickRunnable: Runnable) {
          if (PatchProxy.proxy(arrayOf(trackSingleClickRunnable), this, changeQuickRedirect, false, 8006, arrayOf(Runnable::class.java), Void.TYPE).isSupported) return
            this.trackSingleClickRunnable = trackSingleClickRunnable
    }

    override fun fillData(data: Any?, uid: Any?, isCurrentUser: Any?) {
        if (PatchProxy.proxy(
                arrayOf(
                    data,
                    uid,
                    isCurrentUser
                ), this, changeQuickRedirect, false, 8008, arrayOf(
                    Any::class.java,
                    Any::class.java,
                    Any::class.java
                ), Void.TYPE
            ).isSupported
        ) return
        // These are unchecked casts: data must be a list of DataItem or null, uid a String and
        // isCurrentUser a Boolean, otherwise a ClassCastException is thrown.
        populate(data as List<DataItem>?, uid as String?, isCurrentUser as Boolean?)
    }

    fun populate(glories: List<DataItem>?, uid: String?, isCurrentUser: Boolean?) {
        if (PatchProxy.proxy(
                arrayOf(
                    glories,
                    uid,
                    isCurrentUser
                ), this, changeQuickRedirect, false, 8002, arrayOf(
                    MutableList::class.java,
                    String::class.java,
                    Boolean::class.javaObjectType
                ), Void.TYPE
            ).isSupported
        ) return
        // A null or empty list returns early, so the previous labels, interval and visibility stay
        // as they were.
        if (glories.isNullOrEmpty()) return

        // Old labels are removed first, so repeated calls replace the labels instead of stacking
        // them.
        removeAllViews()
        // 添加荣耀
        updatelabel(glories, isCurrentUser, uid)

        // The interval is set before beginAutoFlip, so flipping starts with this value.
        interval = 1000L
        beginAutoFlip()
        visibility = View.VISIBLE
    }


    private fun updatelabel(
        glories: List<DataItem>,
        isCurrentUser: Boolean?,
        uid: String?
    ) {
        if (PatchProxy.proxy(
                arrayOf(glories, isCurrentUser, uid),
                this,
                changeQuickRedirect,
                false,
                8003,
                arrayOf(
                    MutableList::class.java,
                    Boolean::class.javaObjectType,
                    String::class.java
                ),
                Void.TYPE
            ).isSupported
        ) return
        // Each item gets a fresh label, and its index travels with it into the click listener.
        glories.forEachIndexed { index, gloryItem ->
            val label = HeroGloryLabel(context, null)
            // Children are found by id in the label's inflated layout, so their size and color can
            // be overridden after gloryBind.
            val icon = label.findViewById<ImageView>(R.id.icon_glory)
            val title = label.findViewById<TextView>(R.id.glory_title)

            label.apply {
                gloryBind(gloryItem)
                layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, // 宽度根据内容自适应
                    ViewGroup.LayoutParams.MATCH_PARENT  // 高度填满父容器
                ).apply {
                    gravity = Gravity.CENTER_VERTICAL // 在父容器中垂直居中
                }
                gravity = Gravity.CENTER_VERTICAL  // 自身内容垂直居中

                // The size applies only when the icon already has layout params; the same px value
                // sets both width and height, e.g. iconSize 14 gives a 14dp square.
                iconSize?.let { size ->
                    icon.layoutParams?.apply {
                        val px = ServiceRegistry.dimens.dp2px(size)
                        width = px
                        height = px
                        // Assigning layoutParams back makes the view lay out again; changing the
                        // fields alone would not.
                        icon.layoutParams = this
                    }
                }
                textSize?.let {
                    title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, it)
                }
                setPadding(ServiceRegistry.dimens.dp2px(3.0f), 0, ServiceRegistry.dimens.dp2px(4.0f), 0) // 设置内边距


                // Only an explicit true selects the current-user color and background; null and
                // false share the other style.
                if (isCurrentUser==true){
                    title.setTextColor(IdentityStyle.parseHexColor("#F88426"))
                    setBackgroundResource(R.drawable.bg_glory_other_filpper)
                }else{
                    title.setTextColor(IdentityStyle.parseHexColor("#FFFFFF"))
                    setBackgroundResource(R.drawable.bg_glory_filpper)
                }

                // The listener sits on the flipper, so each pass replaces the previous one and,
                // after the loop, the last item and its index are kept; with no uid, any existing
                // listener is removed.
                if (uid.isNullOrEmpty()) {
                    if (this@HeroGloryFlipperView.hasOnClickListeners()) {
                        this@HeroGloryFlipperView.setOnClickListener(null)
                    }
                } else {
                    this@HeroGloryFlipperView.setOnClickListener(
                        HonorClickListener(
                            this@HeroGloryFlipperView,
                            gloryItem,
                            index,
                            uid
                        )
                    )

                }
            }
            // Labels are added after styling and in list order, which is the order they flip in.
            addView(label)
        }
    }
}
