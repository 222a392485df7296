/*
 * Glide listener for the bitmap of one digg item: once the image is ready, it posts a
 * DanmakuPrefixIconRunnable to the view's message queue with the data, position and bitmap. Both
 * callbacks return false, so Glide still delivers the result or failure to the target.
 */
package app.mine.footer

import android.graphics.Bitmap
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.meituan.robust.ChangeQuickRedirect
import com.ralsavex.zennolio.business.mine.view.MinePersonalInfoView
import com.ralsavex.zennolio.danmaku.advanced.DiggData

class DiggImageLoadListener(
    private val view: MinePersonalInfoView,
    private val diggData: DiggData,
    private val position: Int
) : RequestListener<Bitmap> {

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>, isFirstResource: Boolean): Boolean {
        return false
    }

    override fun onResourceReady(resource: Bitmap, model: Any, target: Target<Bitmap>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        view.post(DanmakuPrefixIconRunnable(view, diggData, position, resource))
        return false
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
