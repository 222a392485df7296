/*
 * Keeps the ordered list of picture or video entries for the publish screen and shows each as an
 * image tile, a video tile or an add tile, chosen by the entry's type. One shared add-tile
 * instance is put in the caller's list at construction. The add, remove and check methods then
 * keep that tile present or absent depending on the count and on whether the first entry is a
 * video. Upload progress enters through updateItemProgress, which changes the matching entry in
 * place. It then sends that entry as a payload, so only its status text and cover-change button
 * are redrawn. Clicks are passed out through four lateinit callbacks, which must be set before the
 * user can tap any tile.
 */
package com.ralsavex.zennolio.business.publish.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.media.model.MediaFileList.MediaFile2
import app.media.model.MediaFileList.VideoFile2
import app.base.util.ServiceRegistry
import app.util2.ImageUrlUtils
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.business.publish.vo.PublishImgVo
import com.ralsavex.uilib.image.ZZSimpleDraweeView
import kotlin.math.roundToInt

/**
 * 发布物品页面图片adapter
 */
class PublishCommodityAdapter(
    var imageUrlList: MutableList<PublishImgVo>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val TAG = "PublishCommodityAdapter"

        /**
         * 更新类型，更新状态
         */
        const val UPDATE_TYPE_STATE = 1

        /**
         * 更新类型，更新进度
         */
        const val UPDATE_TYPE_PROGRESS = 0
    }

    /**
     * Inserts the entries at the given index, which defaults to the list size at call time.
     * checkAddView then runs before the full redraw, so the add tile is dropped once the list
     * passes nine entries or a video leads it.
     */
    fun addAllDada(list: List<PublishImgVo>, position: Int = imageUrlList.size) {
        imageUrlList.addAll(position, list)
        checkAddView()
        notifyDataSetChanged()
    }

    /**
     * Clearing first also removes the add tile, so video mode holds exactly one entry.
     */
    fun addVideoData(data: PublishImgVo) {
        imageUrlList.clear()
        imageUrlList.add(data)
        notifyDataSetChanged()
    }

    /**
     * 更换视频封面
     */
    fun changeVideoCover(data: PublishImgVo) {
        // Does nothing to the list unless a video entry is first, yet item 0 is still redrawn
        // afterwards.
        if (isVideoModel()) {
            imageUrlList[0].let {
                val videoFile = it.file as? VideoFile2
                // A missing cover file becomes an empty path, which the bind step treats as no
                // local cover and so falls back to videoCoverUrl.
                val coverFilePath = data.file?.filePath ?: ""
                imageUrlList[0] = it.copy(
                    file = if (videoFile != null) {
                        VideoFile2(
                            videoFile.videoFilePath,
                            coverFilePath,
                            videoFile.duration,
                            videoFile.width,
                            videoFile.height,
                            videoFile.sizeInBytes,
                            videoFile.fromCamera,
                            videoFile.createTime
                        )
                    } else {
                        // If the first entry holds no VideoFile2, a new one is built with an empty
                        // video path and zeroed size, time and dimensions, carrying only the new
                        // cover.
                        VideoFile2("", coverFilePath, 0L, 0, 0, 0L, false, 0L)
                    }
                )
            }
        }
        notifyItemChanged(0)
    }

    /**
     * 是否是视频模式
     */
    private fun isVideoModel(): Boolean {
        // The mode is set only by the first entry: type 2 means video mode and type 1 means image
        // mode.
        return imageUrlList.isNotEmpty() && imageUrlList[0].type == 2
    }

    /**
     * 是否是图片模式
     */
    private fun isImageModel(): Boolean {
        return imageUrlList.isNotEmpty() && imageUrlList[0].type == 1
    }

    fun isMediaEmpty(): Boolean {
        // True when type 0, the type the code treats as the add tile, is first, meaning no media
        // has been picked.
        return imageUrlList.isNotEmpty() && imageUrlList[0].type == 0
    }

    /**
     * One shared instance, so contains and remove find it by equality with this object.
     */
    private val addViewData = PublishImgVo()

    /**
     * Changes the list the caller passed in, so the caller's list also gains the add tile.
     */
    init {
        imageUrlList.add(addViewData)
    }

    class ViewHolderImg(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val draweeView: ZZSimpleDraweeView = itemView.findViewById<View>(R.id.drawee_view) as ZZSimpleDraweeView
        val imgRemove: View = itemView.findViewById(R.id.img_remove)
        val stateTv: TextView = itemView.findViewById<View>(R.id.state_text) as TextView
    }

    class ViewHolderVideo(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val draweeView: ZZSimpleDraweeView = itemView.findViewById<View>(R.id.drawee_view) as ZZSimpleDraweeView
        val imgRemove: View = itemView.findViewById(R.id.img_remove)
        val imgChange: View = itemView.findViewById(R.id.img_change)
        val stateTv: TextView = itemView.findViewById<View>(R.id.state_text) as TextView
    }

    class ViewHolderAdd(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * 是否有添加按钮
     */
    fun containAddView(): Boolean {
        /**
         * contains uses equals, so any entry equal to addViewData counts as the add tile.
         */
        return imageUrlList.contains(addViewData)
    }

    /**
     * 添加添加按钮
     */
    fun addAddView() {
        // Does not notify the RecyclerView, so the caller must trigger a redraw afterwards.
        if (!containAddView()) {
            imageUrlList.add(addViewData)
        }
    }

    /**
     * 检查按钮是否显示
     */
    private fun checkAddView() {
        // The count includes the add tile: eight images plus the tile give nine entries, and
        // adding one more makes ten, which removes the tile.
        if (imageUrlList.count() > 9) {
            if (containAddView()) {
                imageUrlList.remove(addViewData)
            }
        }
        if (isVideoModel()) {
            if (containAddView()) {
                imageUrlList.remove(addViewData)
            }
        }
    }

    /**
     * 删除添加按钮
     */
    fun removeAddView() {
        imageUrlList.remove(addViewData)
        notifyDataSetChanged()
    }

    /**
     * 删除某一项
     */
    fun removeItem(position: Int) {
        // Does not put the add tile back, so after deleting from a full list the caller must call
        // addAddView.
        imageUrlList.removeAt(position)
        notifyDataSetChanged()
    }

    /**
     * 是否可以添加视频
     */
    fun enableVideo(): Boolean {
        // Allows a video when nothing is picked yet or a video is already first, and blocks it
        // once an image leads.
        return imageUrlList.isNotEmpty() && imageUrlList[0].type != 1
    }

    /**
     * 获取数据，去掉添加按钮
     */
    fun getAdapterRealData(): List<PublishImgVo> {
        // Removes every type 0 entry and keeps the order of the rest.
        val list = mutableListOf<PublishImgVo>()
        imageUrlList.forEach {
            if (it.type != 0) {
                list.add(it)
            }
        }
        return list
    }

    /**
     * 是否有正在加载的视频、图片
     */
    fun isLoadingMedia(): Boolean {
        return getLoadingMediaType() != 0
    }

    /**
     * 0：无加载中，1：图片加载中，2：视频加载中
     */
    private fun getLoadingMediaType(): Int {
        return when {
            isVideoModel() -> {
                // In video mode only the first entry is checked, and any state other than 3 counts
                // as loading.
                if (imageUrlList[0].state == 3) 0 else 2
            }
            isImageModel() -> {
                var result = 0
                // State 4, shown as a failed upload, is not 3, so a failed image still counts as
                // loading.
                if (imageUrlList.any { it.type == 1 && it.state != 3 }) {
                    result = 1
                }
                result
            }
            else -> 0
        }
    }

    /**
     * 获取总数量
     */
    fun getAdapterItemCount(): Int {
        // Includes the add tile when it is present, the same value as getItemCount.
        return imageUrlList.size
    }

    /**
     * 获取图片数量
     */
    fun getAdapterImgCount(): Int {
        // Counts entries whose type is not 0, so the add tile is left out of the total.
        val list = mutableListOf<PublishImgVo>()
        imageUrlList.forEach {
            if (it.type != 0) {
                list.add(it)
            }
        }
        return list.size
    }

    override fun getItemViewType(position: Int): Int {
        // The entry's type is used directly as the view type: 1 means image, 2 means video, and
        // any other value gives the add tile.
        return imageUrlList[position].type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                ViewHolderImg(LayoutInflater.from(parent.context).inflate(R.layout.item_publish_img, parent, false))
            }
            2 -> {
                ViewHolderVideo(LayoutInflater.from(parent.context).inflate(R.layout.item_publish_video, parent, false))
            }
            else -> {
                ViewHolderAdd(LayoutInflater.from(parent.context).inflate(R.layout.item_publish_img_add, parent, false))
            }
        }
    }

    override fun getItemCount(): Int {
        return imageUrlList.size
    }

    /**
     * 删除按钮点击后回调
     */
    lateinit var deleteCallback: ((position: Int) -> Unit)

    /**
     * 点击条目后回调
     */
    lateinit var detailCallback: ((position: Int) -> Unit)

    /**
     * 点击更换封面回调
     */
    lateinit var coverChangeCallback: ((position: PublishImgVo) -> Unit)

    /**
     * 添加视图按钮点击后回调
     */
    lateinit var addCallback: (() -> Unit)

    /**
     * 更新文件信息
     */
    fun updateItemProgress(
        file: MediaFile2,
        state: Int,
        progress: Double,
        mediaUrl: String,
        videoCover: String = ""
    ) {
        // A video entry is found by type alone, since video mode holds one entry, so the file
        // passed in is not compared.
        if (file is VideoFile2) {
            handleInfo(
                imageUrlList.find { it.type == 2 },
                state,
                getProgress(state, progress),
                mediaUrl,
                videoCover
            )
        } else {
            // An image is matched by equality of its file, and when no entry matches, handleInfo
            // gets null and nothing changes.
            handleInfo(
                imageUrlList.find { it.file == file },
                state,
                getProgress(state, progress),
                mediaUrl,
                videoCover
            )
        }
    }

    /**
     * 处理文件更新，统一更新item
     */
    private fun handleInfo(
        vo: PublishImgVo?,
        state: Int,
        progress: Double?,
        mediaUrl: String,
        videoCover: String
    ) {
        // Changes the entry in place, so the list and the payload refer to the same object.
        vo?.apply {
            // A null progress, for state 3 or 4, keeps the last uploadProgress.
            progress?.let { uploadProgress = it }
            this.state = state
            this.mediaUrl = mediaUrl
            videoCoverUrl = videoCover
            // Passing the entry as payload sends the bind through the payload overload, which
            // updates status only and does not reload the image.
            notifyItemChanged(imageUrlList.indexOf(vo), vo)
        }
    }

    private fun getProgress(state: Int, progress: Double): Double? {
        // State 2 keeps the reported progress, 3 and 4 keep the old value, and any other state
        // resets it to 0.0.
        return when (state) {
            2 -> progress
            3, 4 -> null
            else -> 0.0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        // With no payload, a full bind runs, which also reloads images and click listeners.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
            return
        }
        // Only the first payload is read, and a payload of any other type leaves the view
        // unchanged.
        if (payloads[0] is PublishImgVo) {
            val item = payloads[0] as PublishImgVo
            when (holder) {
                is ViewHolderImg -> {
                    when (item.state) {
                        3 -> {
                            holder.stateTv.visibility = View.GONE
                        }
                        4 -> {
                            holder.stateTv.text = "上传失败"
                            holder.stateTv.visibility = View.VISIBLE
                        }
                        else -> {
                            // The progress is a fraction, so 0.456 becomes 45.6 and then rounds to
                            // "46%".
                            holder.stateTv.text = "${(item.uploadProgress * 100).roundToInt()}%"
                            holder.stateTv.visibility = View.VISIBLE
                        }
                    }
                }
                is ViewHolderVideo -> {
                    when (item.state) {
                        3 -> {
                            holder.stateTv.visibility = View.GONE
                            // The cover can be changed only once the upload is in state 3.
                            holder.imgChange.isEnabled = true
                        }
                        4 -> {
                            holder.stateTv.text = "上传失败"
                            holder.stateTv.visibility = View.VISIBLE
                            holder.imgChange.isEnabled = false
                        }
                        else -> {
                            holder.stateTv.text = "${(item.uploadProgress * 100).roundToInt()}%"
                            holder.stateTv.visibility = View.VISIBLE
                            holder.imgChange.isEnabled = false
                        }
                    }
                }
                else -> {
                    // 是添加view，不需要管
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // When the lookup returns null for this position, binding stops and the views keep their
        // old content.
        val item = ServiceRegistry.displayUtils.getItem(imageUrlList, position) ?: return
        when (holder) {
            is ViewHolderImg -> {
                when (item.state) {
                    3 -> {
                        holder.stateTv.visibility = View.GONE
                    }
                    4 -> {
                        holder.stateTv.text = "上传失败"
                        holder.stateTv.visibility = View.VISIBLE
                    }
                    else -> {
                        holder.stateTv.text = "${(item.uploadProgress * 100).roundToInt()}%"
                        holder.stateTv.visibility = View.VISIBLE
                    }
                }
                if (!item.file?.filePath.isNullOrEmpty()) {
                    ImageUrlUtils.loadImage(holder.draweeView, "file://${item.file?.filePath}")
                } else if (!item.mediaUrl.isNullOrEmpty()) {
                    if (item.mediaUrl.startsWith("https")) {
                        ImageUrlUtils.loadImage(holder.draweeView, item.mediaUrl)
                    } else {
                        ImageUrlUtils.loadImage(holder.draweeView, ImageUrlUtils.buildImageUrl(item.mediaUrl, 0))
                    }
                }
                // The listener captures the position at bind time, and the full redraws in the add
                // and remove methods rebind it.
                holder.imgRemove.setOnClickListener {
                    deleteCallback.invoke(position)
                }
                holder.itemView.setOnClickListener {
                    detailCallback.invoke(position)
                }
            }
            is ViewHolderVideo -> {
                when (item.state) {
                    3 -> {
                        holder.stateTv.visibility = View.GONE
                        holder.imgChange.isEnabled = true
                    }
                    4 -> {
                        holder.stateTv.text = "上传失败"
                        holder.stateTv.visibility = View.VISIBLE
                        holder.imgChange.isEnabled = false
                    }
                    else -> {
                        holder.stateTv.text = "${(item.uploadProgress * 100).roundToInt()}%"
                        holder.stateTv.visibility = View.VISIBLE
                        holder.imgChange.isEnabled = false
                    }
                }
                val videoFile = item.file as? VideoFile2
                // The cover follows the same order as images: a local coverFilePath first, then
                // videoCoverUrl, either used directly or passed through buildImageUrl.
                if (videoFile != null && !videoFile.coverFilePath.isNullOrEmpty()) {
                    ImageUrlUtils.loadImage(holder.draweeView, "file://${videoFile.coverFilePath}")
                } else if (!item.videoCoverUrl.isNullOrEmpty()) {
                    if (item.videoCoverUrl.startsWith("https")) {
                        ImageUrlUtils.loadImage(holder.draweeView, item.videoCoverUrl)
                    } else {
                        ImageUrlUtils.loadImage(holder.draweeView, ImageUrlUtils.buildImageUrl(item.videoCoverUrl, 0))
                    }
                }
                holder.imgRemove.setOnClickListener {
                    deleteCallback.invoke(position)
                }
                holder.itemView.setOnClickListener {
                    detailCallback.invoke(position)
                }
                // The callback gets the entry captured at bind time, not a position.
                holder.imgChange.setOnClickListener {
                    coverChangeCallback.invoke(item)
                }
            }
            else -> {
                // Every view type except 1 and 2 ends here and only opens the picker through
                // addCallback.
                holder.itemView.setOnClickListener {
                    addCallback.invoke()
                }
            }
        }
    }
}
