/*
 * Backs a RecyclerView grid for a post being composed: each entry holds either images or a single
 * video, and there is an optional trailing "add" tile. imageUrlList is the shared state that
 * drives item types, binding and the media queries; every mutator edits it and then notifies the
 * adapter. Upload reports come in through updateItemProgress, which updates the matching entry and
 * sends a partial bind carrying that entry as payload, so only the status text and the
 * cover-change button are redrawn. Clicks are routed to the four lambda fields, which must be set
 * before any item is tapped.
 */
package com.ralsavex.zennolio.business.publish.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util2.ImageUrlUtils
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.business.publish.vo.PublishImgVo
import app.base.util.ServiceRegistry
import app.media.model.MediaFileList
import com.ralsavex.uilib.image.ZZSimpleDraweeView
import kotlin.math.roundToInt

/**
 * The item type taken from the first entry sets the mode: 1 means image mode, 2 means video mode,
 * and 0 counts as no media. Status 3 means finished, 4 means failed, and any other value shows a
 * percentage.
 */
@kotlin.Suppress("UNCHECKED_CAST", "DEPRECATION", "USELESS_CAST", "UNUSED_EXPRESSION")
class PublishMomentsAdapter(
    var imageUrlList: MutableList<PublishImgVo> = mutableListOf()
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val TAG = "PublishMomentsAdapter"

        const val UPDATE_TYPE_PROGRESS = 0
        const val UPDATE_TYPE_STATE = 1
    }

    /**
     * The add tile's entry, created once. Lookups and removals use list equality, so they hit the
     * first element equal to it.
     */
    private val addViewData = PublishImgVo()

    /**
     * These lateinit callbacks throw UninitializedPropertyAccessException if a click fires before
     * they are assigned.
     */
    lateinit var deleteCallback: (Int) -> Unit

    lateinit var detailCallback: (Int) -> Unit

    lateinit var addCallback: () -> Unit

    lateinit var coverChangeCallback: (PublishImgVo) -> Unit

    init {
        // Every new adapter starts with the add tile appended after any entries passed in.
        imageUrlList.add(addViewData)
    }

    /**
     * Drops the add tile once the list would show more than nine media items, or in video mode.
     * For example, 8 images plus the tile is 9 entries; adding one more image gives 10 > 9, so the
     * tile goes and 9 images remain.
     */
    private fun checkAddView() {
        if (imageUrlList.size > 9 && containAddView()) {
            imageUrlList.remove(addViewData)
        }
        if (isVideoModel() && containAddView()) {
            imageUrlList.remove(addViewData)
        }
    }

    fun removeAddView() {
        imageUrlList.remove(addViewData)
        notifyDataSetChanged()
    }

    /**
     * Makes no notify call, so the RecyclerView only shows the tile after a later notify.
     */
    fun addAddView() {
        if (!containAddView()) {
            imageUrlList.add(addViewData)
        }
    }

    /**
     * The default position is the list size at call time. That is after the add tile when it is
     * present.
     */
    fun addAllDada(list: List<PublishImgVo>, position: Int = imageUrlList.size) {
        imageUrlList.addAll(position, list)
        checkAddView()
        notifyDataSetChanged()
    }

    /**
     * Replaces everything, including the add tile, with the single video entry.
     */
    fun addVideoData(data: PublishImgVo) {
        imageUrlList.clear()
        imageUrlList.add(data)
        notifyDataSetChanged()
    }

    fun removeItem(position: Int) {
        imageUrlList.removeAt(position)
        notifyDataSetChanged()
    }

    fun containAddView(): Boolean {
        return imageUrlList.contains(addViewData)
    }

    /**
     * Builds a new VideoFile2 that keeps every field of the current video except the cover path.
     * The cover comes from data.file, or an empty string if there is none. The first entry is then
     * replaced by a copy holding that file. The cast assumes that entry's file is a VideoFile2.
     */
    fun changeVideoCover(data: PublishImgVo) {
        if (isVideoModel()) {
            val videoImgVo = imageUrlList[0]
            val file = videoImgVo.file as MediaFileList.VideoFile2
            val newFile = MediaFileList.VideoFile2(
                    file.videoFilePath,
                    data.file?.filePath ?: "",
                    file.duration,
                    file.width,
                    file.height,
                    file.sizeInBytes,
                    file.fromCamera,
                    file.createTime)
            imageUrlList[0] = videoImgVo.copy(file = newFile)
        }
        // Runs even when not in video mode, so position 0 is always rebound.
        notifyItemChanged(0)
    }

    /**
     * Drops the add tile, and any other type-0 entry, to leave only media entries.
     */
    fun getAdapterRealData(): List<PublishImgVo> {
        return imageUrlList.filter { it.type != 0 }
    }

    fun getAdapterItemCount(): Int {
        return imageUrlList.size
    }

    fun getAdapterImgCount(): Int {
        return imageUrlList.count { it.type != 0 }
    }

    /**
     * True only when the first entry is type 0, meaning the add tile sits alone at the head.
     */
    fun isMediaEmpty(): Boolean {
        return imageUrlList.isNotEmpty() && imageUrlList[0].type == 0
    }

    /**
     * Allows a video unless the list is already in image mode. An empty list gives false.
     */
    fun enableVideo(): Boolean {
        return imageUrlList.isNotEmpty() && imageUrlList[0].type != 1
    }

    private fun isVideoModel(): Boolean {
        return imageUrlList.isNotEmpty() && imageUrlList[0].type == 2
    }

    private fun isImageModel(): Boolean {
        return imageUrlList.isNotEmpty() && imageUrlList[0].type == 1
    }

    fun isLoadingMedia(): Boolean {
        return getLoadingMediaType() != 0
    }

    // 2: a video is still uploading, 1: an image is still uploading, 0: nothing pending
    private fun getLoadingMediaType(): Int {
        return when {
            isVideoModel() && imageUrlList[0].state != 3 -> 2
            // In image mode, any image not in status 3 counts as loading. A failed image in status
            // 4 therefore keeps this true.
            isImageModel() && imageUrlList.any { it.type == 1 && it.state != 3 } -> 1
            else -> 0
        }
    }

    override fun getItemCount(): Int {
        return imageUrlList.size
    }

    override fun getItemViewType(position: Int): Int {
        return imageUrlList[position].type
    }

    /**
     * Partial bind: only payloads[0] is read, and it must be the PublishImgVo sent by handleInfo.
     * The image is not reloaded and click listeners are not reset; only the status text and the
     * cover-change button are changed.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            val data = payloads[0]
            if (data is PublishImgVo) {
                if (holder is ViewHolderImg) {
                    when (data.state) {
                        3 -> {
                            holder.stateTv.visibility = View.GONE
                        }
                        4 -> {
                            holder.stateTv.text = "上传失败"
                            holder.stateTv.visibility = View.VISIBLE
                        }
                        else -> {
                            // The fraction is turned into a whole percent. For example, 0.456 ×
                            // 100 = 45.6 rounds to "46%".
                            holder.stateTv.text = "${(data.uploadProgress * 100).roundToInt()}%"
                            holder.stateTv.visibility = View.VISIBLE
                        }
                    }
                } else if (holder is ViewHolderVideo) {
                    when (data.state) {
                        3 -> {
                            holder.stateTv.visibility = View.GONE
                            // The cover can only be changed once the video upload has finished.
                            holder.imgChange.isEnabled = true
                        }
                        4 -> {
                            holder.stateTv.text = "上传失败"
                            holder.stateTv.visibility = View.VISIBLE
                            holder.imgChange.isEnabled = false
                        }
                        else -> {
                            holder.stateTv.text = "${(data.uploadProgress * 100).roundToInt()}%"
                            holder.stateTv.visibility = View.VISIBLE
                            holder.imgChange.isEnabled = false
                        }
                    }
                }
            }
        }
    }


    /**
     * For a video report, the first type-2 entry is updated whatever file is passed. For an image
     * report, the entry whose file equals the given one is updated. If nothing matches, nothing
     * happens.
     */
    fun updateItemProgress(file: MediaFileList.MediaFile2, state: Int, progress: Double, mediaUrl: String, videoCover: String = "") {
        if (file is MediaFileList.VideoFile2) {
            val videoFile = imageUrlList.find { it.type == 2 }
            handleInfo(videoFile, state, getProgress(state, progress), mediaUrl, videoCover)
        } else {
            val imgFile = imageUrlList.find { it.file == file }
            handleInfo(imgFile, state, getProgress(state, progress), mediaUrl, videoCover)
        }
    }

    // Finished (3) and failed (4) uploads keep their progress; uploading (2) reports it
    private fun getProgress(state: Int, progress: Double): Double? {
        return when (state) {
            3 -> null
            4 -> null
            2 -> progress
            else -> 0.0
        }
    }

    /**
     * A null progress keeps the stored value, so a finished or failed item shows its last
     * percentage. mediaUrl and videoCoverUrl are overwritten on every call, so an image report
     * resets videoCoverUrl to "". The entry itself is passed as the payload so that the partial
     * onBindViewHolder runs.
     */
    private fun handleInfo(vo: PublishImgVo?, state: Int, progress: Double?, mediaUrl: String?, videoCover: String? = "") {

        if (vo != null) {
            progress?.let {
                vo.uploadProgress = progress
            }
            vo.state = state
            vo.mediaUrl = mediaUrl ?: ""
            vo.videoCoverUrl = videoCover ?: ""

            notifyItemChanged(imageUrlList.indexOf(vo), vo)
        }
    }


    /**
     * Types other than 1 and 2, including 0, get the add tile layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return when (viewType) {
            1 -> ViewHolderImg(LayoutInflater.from(parent.context).inflate(R.layout.item_publish_img, parent, false))
            2 -> ViewHolderVideo(LayoutInflater.from(parent.context).inflate(R.layout.item_publish_video, parent, false))
            else -> ViewHolderAdd(LayoutInflater.from(parent.context).inflate(R.layout.item_publish_img_add, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The result is non-null asserted, so a null from getItem throws here.
        val vo = ServiceRegistry.displayUtils.getItem(imageUrlList, position)!!
        if (holder is ViewHolderImg) {
            when (vo.state) {
                3 -> {
                    holder.stateTv.visibility = View.GONE
                }
                4 -> {
                    holder.stateTv.text = "上传失败"
                    holder.stateTv.visibility = View.VISIBLE
                }
                else -> {
                    holder.stateTv.text = "${(vo.uploadProgress * 100).roundToInt()}%"
                    holder.stateTv.visibility = View.VISIBLE
                }
            }

            if (vo.file?.filePath.isNullOrEmpty().not()) {
                ImageUrlUtils.loadImage(holder.draweeView, "file://${vo.file?.filePath ?: ""}")
            } else if (vo.mediaUrl.isNullOrEmpty().not()) {
                if (vo.mediaUrl!!.startsWith("https")) {
                    ImageUrlUtils.loadImage(holder.draweeView, vo.mediaUrl!!)
                } else {
                    ImageUrlUtils.loadImage(holder.draweeView, ImageUrlUtils.buildImageUrl(vo.mediaUrl!!, 0))
                }
            }
            // The listener captures the position at bind time, and the delete and detail callbacks
            // receive that index.
            holder.imgRemove.setOnClickListener {
                deleteCallback(position)
            }


            holder.itemView.setOnClickListener {
                detailCallback(position)
            }
        } else if (holder is ViewHolderVideo) {
            when (vo.state) {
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
                    holder.stateTv.text = "${(vo.uploadProgress * 100).roundToInt()}%"
                    holder.stateTv.visibility = View.VISIBLE
                    holder.imgChange.isEnabled = false
                }
            }

            // A remote cover is only used when it starts with "https". In every other case the
            // local coverFilePath is used, which needs the entry's file to be a VideoFile2.
            if (vo.videoCoverUrl.isNullOrEmpty().not() && vo.videoCoverUrl!!.startsWith("https")){
                ImageUrlUtils.loadImage(holder.draweeView, vo.videoCoverUrl!!)
            }else{
                ImageUrlUtils.loadImage(holder.draweeView, "file://${(vo.file as MediaFileList.VideoFile2).coverFilePath}")
            }

            holder.imgRemove.setOnClickListener {
                deleteCallback(position)
            }

            holder.itemView.setOnClickListener {
                detailCallback(position)
            }

            holder.imgChange.setOnClickListener {
                // The callback receives the bound entry itself, not its index.
                coverChangeCallback(vo)
            }
        } else {
            // Any holder that is neither image nor video is treated as the add tile.
            holder.itemView.setOnClickListener {
                addCallback()
            }
        }
    }

    class ViewHolderAdd(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * The child views are looked up once per holder and reused on every bind.
     */
    class ViewHolderImg(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val draweeView: ZZSimpleDraweeView = itemView.findViewById(R.id.drawee_view)
        val imgRemove: View = itemView.findViewById(R.id.img_remove)
        val stateTv: TextView = itemView.findViewById(R.id.state_text)
    }

    class ViewHolderVideo(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val draweeView: ZZSimpleDraweeView = itemView.findViewById(R.id.drawee_view)
        val imgRemove: View = itemView.findViewById(R.id.img_remove)
        val imgChange: View = itemView.findViewById(R.id.img_change)
        val stateTv: TextView = itemView.findViewById(R.id.state_text)
    }
}
