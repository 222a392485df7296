/*
 * Holds the state of a media picker screen: album directories, the current directory, the selected
 * files, and template slots that pair a template with a chosen or captured image. loadMediaData
 * queries and sorts albums on the IO dispatcher. It reopens the previously shown directory when it
 * can and fills in missing covers. It then pushes the directories and rebuilds templateMediaList
 * from the current selection on the main thread. Selection checks compare either the selected
 * count or the number of filled templates against imageOptions.maxCount, read from the options
 * that MediaPicker returns for launchUniqueId. Results go back through MediaPicker before the
 * activity is finished.
 */
package com.ralsavex.module.media.store.picker.business.mediapicker.viewmodel

import android.app.Activity
import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.image.util.MediaStoreFileUtils
import app.media.dir.MediaDir
import com.ralsavex.module.media.store.base.ImageFile
import com.ralsavex.module.media.store.base.MediaFile
import com.ralsavex.module.media.store.base.TemplateFile
import com.ralsavex.module.media.store.base.TemplateModel
import com.ralsavex.module.media.store.picker.MediaPicker
import com.ralsavex.module.media.store.picker.business.medialist.TemplateMediaData
import com.ralsavex.module.privacy.permission.UsageScene
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The application from AndroidViewModel is what getApplication() supplies for the gallery save and
 * the max-count tip, so neither depends on an activity.
 */
class MediaPickerViewModel(application: Application) : AndroidViewModel(application) {

    companion object {
        private const val TAG = "MediaPicker"
    }

    //是否正在加载
    private val loadingFiles: AtomicBoolean by lazy { AtomicBoolean(false) }

    /**
     * 区域列表
     */
    val mediaDirs: ObservableArrayList<MediaDir> by lazy { ObservableArrayList() }

    /**
     * 当前区域
     */
    val currentMediaDir: MutableLiveData<MediaDir> by lazy { MutableLiveData() }

    //已选中的图片集合
    val selectedMediaFiles: MutableLiveData<List<MediaFile>> by lazy { MutableLiveData() }

    /**
     * 扫描出来的包含模板关系的 图片数据
     */
    val templateMediaList = MutableLiveData<List<TemplateMediaData>>()

    /**
     * 计算 扫描出来的模板图片数量
     */
    val templateMediaCount: LiveData<Int> = templateMediaList.switchMap { list ->
        return@switchMap list.map2Count()
    }

    /**
     * 自动增加的模板
     */
    var autoAddTemplate: TemplateModel? = null

    /**
     * 统计所有已拍摄模板的数量
     */
    private fun List<TemplateMediaData>.map2Count() = filter {
        //如果存在图片 或者 模板图片 则认为是已拍摄的模板数据
        it.mediaFile != null || !it.template.realPic.isNullOrEmpty()
    }.let { MutableLiveData(it.size) }

    /**
     * 向外层通知 拍摄模板列表的高度
     */
    private val _captureTemplateListContainerHeight: MutableLiveData<Int> = MutableLiveData(0)

    //最后一张已选中的图片事件
    private val _selectMediaFile: MutableLiveData<MediaFile> by lazy { MutableLiveData() }

    //是否当前正在录制视频
    private val _videoRecordStarted: MutableLiveData<Boolean> by lazy { MutableLiveData() }

    //最后一张取消选中的图片事件
    private val _unSelectMediaFile: MutableLiveData<MediaFile> by lazy { MutableLiveData() }

    //当前选中的模板
    private val _selectedTemplate: MutableLiveData<TemplateMediaData> by lazy { MutableLiveData() }

    /**
     * Stays 0 until a caller assigns it. mediaPickerOptions, showImageMaxSelectedCountTip and both
     * submit methods all pass this value to MediaPicker, so it should be set before any of them is
     * used.
     */
    var launchUniqueId: Long = 0L

    /**
     * 获取图片选择器的配置参数
     */
    val mediaPickerOptions get() = MediaPicker.getOptionsOrDefault(launchUniqueId)

    /**
     * 是否支持模板剪切选图能力
     */
    fun supportTemplate(): Boolean {
        // Templates count as supported only when the options list at least one; a null list and an
        // empty list both mean no support.
        return !mediaPickerOptions.imageOptions.templates.isNullOrEmpty()
    }

    /**
     * 获取权限检测场景
     */
    val permissionScene: UsageScene get() {
        // Read again on every access, because mediaPickerOptions is itself a getter that looks the
        // options up by launchUniqueId each time.
        return mediaPickerOptions.usageScene
    }

    /**
     * 更新视频录制是否开始状态
     */
    fun changeVideoStarted(started: Boolean) {
        // postValue lets this be called from any thread. If several posts happen before the main
        // thread runs, observers see only the latest value.
        _videoRecordStarted.postValue(started)
    }

    /**
     * 校验图片是否允许选中
     */
    fun checkImageAllowSelect(mediaFile: MediaFile): Boolean {
        // With no selection list yet, any file is allowed. A file already in the list is always
        // allowed, so it can be toggled off. Only a new file is refused once the limit is reached,
        // for example 9 selected with maxCount 9.
        val selectedFiles = selectedMediaFiles.value ?: return true
        if (!selectedFiles.contains(mediaFile) && isReachImageMaxSelectedCount()) {
            showImageMaxSelectedCountTip()
            return false
        }
        return true
    }

    /**
     * 校验图片是否允许选中
     */
    fun checkImageTemplateAllowSelect(mediaFile: MediaFile): Boolean {
        // Collects the images of filled slots, meaning those with a mediaFile or a non-empty
        // realPic. A slot filled only by realPic adds null here. With no template list at all, the
        // selection is allowed.
        val selectedFiles = templateMediaList.value?.let { list ->
            //过滤出已拍摄的照片数据
            list.filter {
                //如果存在图片 或者 模板图片 则认为是已拍摄的模板数据
                it.mediaFile != null || !it.template.realPic.isNullOrEmpty()
            }.map { templateList ->
                //取出模板对应的图片
                templateList.mediaFile
            }
        } ?: return true
        // The limit here counts filled template slots through templateMediaCount, not
        // selectedMediaFiles, so an image already held by a slot can still be toggled.
        if (!selectedFiles.contains(mediaFile) && isReachTemplateMaxSelectedCount()) {
            showImageMaxSelectedCountTip()
            return false
        }
        return true
    }

    /**
     * 初始化模板显示数据
     */
    fun fillTemplateMediaFiles() {
        //如果有数据了 则不进行覆盖
        val templateDataList = templateMediaList.value
        // Fills the list only once: a non-empty list, including one rebuilt by loadMediaData, is
        // kept as it is.
        if (!templateDataList.isNullOrEmpty()) return
        val templates = mediaPickerOptions.imageOptions.templates
        // The first template with autoAdd true goes through copy() and reset() and is kept in
        // autoAddTemplate. loadMediaData pairs it with loaded images that no filled slot holds.
        // When no template has autoAdd set, it becomes null.
        autoAddTemplate = templates?.firstOrNull {
            it.autoAdd == true
        }?.copy()?.apply {
            reset()
        }
        // Each template becomes one TemplateMediaData, in option order. With templates null,
        // nothing is assigned and templateMediaList keeps its value.
        val templateList = templates?.map {
            TemplateMediaData(it)
        }
        // This assigns through value rather than postValue, and LiveData.setValue requires the
        // main thread.
        templateList?.let { templateMediaList.value = it }
    }

    fun updateCaptureTemplateListHeight(templateTop: Int) {
        // setValue requires the main thread; observers of captureTemplateListContainerHeight
        // receive the new top.
        _captureTemplateListContainerHeight.value = templateTop
    }

    /**
     * 加载照片数据集合，重用之前已加载的数据
     */
    fun loadMediaData(mediaType: Int) {
        // A call made while a load is running returns at once, even if it asks for a different
        // mediaType. The flag is cleared in the finally block however the load ends.
        if (loadingFiles.get()) return
        loadingFiles.set(true)
        // The whole scan runs on the IO dispatcher and is tied to viewModelScope, so it stops with
        // the ViewModel.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val dirs = MediaStoreManager.getAlbumDirs()
                dirs?.let {
                    val dirSortRule = MediaDirectorySortingRule().apply {
                        typeCompartor = DirectoryTypeCompartorEnum.PICS_VIDEOS_FIRST_AND_THEN
                    }
                    // Sorting happens before any lookup, so firstOrNull below picks the first
                    // directory in the order this rule defines.
                    it.sortWith(dirSortRule)
                    dirSortRule.clear()
                }
                val dirRessList = dirs?.toMutableList()
                //check whether was cached before;
                val cacheQueryResDirs = currentMediaDir.value ?: null
                var cacheQueryResult: MutableList<MediaFile?>? = null
                // With no albums, mediaDirs is emptied and the current directory is posted as
                // null. cacheQueryResult stays null, so the template step below does nothing.
                if (dirRessList.isNullOrEmpty()) {
                    withContext(Dispatchers.Main.immediate) {
                        mediaDirs.clear()
                    }
                    currentMediaDir.postValue(null)
                } else {
                    //get first dir's image;
                    val findDir = if (cacheQueryResDirs?.somethingWrong == false) {
                        //之前扫描过，找到原来对应的目录数据
                        dirRessList.find {
                            // A directory matches only when its name, id and path all equal the
                            // earlier one. If none matches, or the earlier one is absent or
                            // flagged somethingWrong, the first sorted directory is used.
                            it.dirName == cacheQueryResDirs.dirName &&
                                    it.dirId == cacheQueryResDirs.dirId &&
                                    it.dirPath == cacheQueryResDirs.dirPath
                        } ?: run {
                            //之前没扫描到，返回第一个目录数据
                            dirRessList.firstOrNull()
                        }
                    } else {
                        //之前没扫描过
                        dirRessList.firstOrNull()
                    }
                    // Only the chosen directory has its media queried. The shared delegate from
                    // Option.ListFileOption4Image is set to the given mediaType and to date-taken
                    // ordering before the query.
                    findDir?.let {
                        //find target image resources;
                        val delegate = Option.ListFileOption4Image.delegate
                        //图片类型
                        delegate.mediaFilter = mediaType
                        //图片是否动态修改
                        delegate.isDynamic = true
                        //排序方式
                        delegate.sortRule = MediaSortEnum.DATE_TAKEN.RULE_2_LASTEST

                        // Looks findDir up again with the same three-field match. findDir came
                        // from dirRessList, so a match is found, and the copied mediaList becomes
                        // both that directory's mMediaList and cacheQueryResult.
                        val findImages = dirRessList.find {
                            it.dirName == findDir.dirName &&
                                    it.dirId == findDir.dirId &&
                                    it.dirPath == findDir.dirPath
                        }?.apply {
                            queryMedias(delegate)
                        }?.let {
                            it.mediaList?.toMutableList()
                        }
                        it.mMediaList = findImages
                        cacheQueryResult = findImages
                    }
                    dirRessList.forEach {
                        it.let { dr ->
                            //目录下没有数据 则进行使用封面图进行替换
                            if (dr.thumbPath.isNullOrEmpty() && dr.thumbId != null) {
                                // A directory with no thumbPath but with a thumbId gets its cover
                                // from a one-row query limited to its own dirId, ordered by date
                                // taken. If the query returns nothing, both thumb fields keep
                                // their old values.
                                val mediaFile = Option.ListFileOption.create(dr.isImageDir, true).apply {
                                    val page = MediaStorePage(1).also {
                                        it.mDirIds = mutableSetOf(dr.dirId)
                                        it.rowLimit = 1
                                        it.sortRule = MediaSortEnum.DATE_TAKEN.RULE_2_LASTEST
                                    }
                                    pagination = page
                                }.executeInTask()?.firstOrNull()
                                if (mediaFile != null) {
                                    dr.thumbPath = mediaFile.originFilePath
                                    dr.thumbId = mediaFile.id
                                }
                            }
                        }
                    }
                    // the album list's listeners set views: they change it on the main thread
                    withContext(Dispatchers.Main.immediate) {
                    // mediaDirs is filled before currentMediaDir is posted, so when the
                    // current-directory observer runs, the list already holds that directory.
                    mediaDirs.clear()

                    mediaDirs.addAll(dirRessList)
                    }
                    currentMediaDir.postValue(findDir)
                }
                // Template pairing runs on the main thread because it reads templateMediaList and
                // selectedMediaFiles and assigns templateMediaList through value.
                withContext(context = Dispatchers.Main.immediate) {
                    //此处 切换到主线程进行操作
                    cacheQueryResult?.let {
                        val mediaList = templateMediaList.value
                        val templateDataList = ArrayList<TemplateMediaData>()
                        val selectedList = selectedMediaFiles.value
                        // Each already selected file that is present in the loaded list is paired
                        // with the first template still empty (no image and no template picture).
                        // A template already paired here is skipped, so each selected file gets
                        // its own template.
                        if (!selectedList.isNullOrEmpty()) {
                            selectedList.forEach { file ->
                                val findFile = it.find { fileInfo -> fileInfo?.similar(file) == true }
                                if (findFile != null) {
                                    mediaList?.find { template ->
                                        val realPic = template.template.realPic
                                        return@find (template.mediaFile == null && realPic.isNullOrEmpty() &&
                                                templateDataList.none { data -> data.template === template.template })
                                    }?.let { mediaData ->
                                        templateDataList.add(TemplateMediaData(mediaFile = findFile, template = mediaData.template))
                                    }
                                }
                            }
                        }
                        // Each loaded image that no filled slot holds is paired with
                        // autoAddTemplate. For example, loaded [a, b, c] with a already in a slot
                        // gives b and c one entry each, both with the same template. When
                        // autoAddTemplate is null, nothing is added.
                        if (!mediaList.isNullOrEmpty()) {
                            val selectTemplatePic = mediaList.filter {
                                //如果存在图片 或者 模板图片 则认为是已拍摄的模板数据
                                it.mediaFile != null || !it.template.realPic.isNullOrEmpty()
                            }.map { templateList ->
                                //取出模板对应的图片
                                templateList.mediaFile
                            }
                            it.forEach { data ->
                                val contains = selectTemplatePic.contains(data)
                                if (!contains) {
                                    testLog { "onDeliverMedias >> image not selected ${data?.originFilePath}" }
                                    autoAddTemplate?.let { curAutoAddTemplate ->
                                        val curTemplates = arrayListOf(curAutoAddTemplate)
                                        testLog { "onDeliverMedias >> template[ $curTemplates ] adding with image[ $data ]" }
                                        data?.let { mediaFile ->
                                            templateDataList.add(TemplateMediaData(mediaFile = mediaFile, template = curAutoAddTemplate))
                                        }
                                        // A null image leaves this iteration before the call. The
                                        // callback only logs, and only on success.
                                        assignMediaInfoToTemplate(
                                            data ?: return@forEach,
                                            curTemplates
                                        ) { assignRes ->
                                            if (assignRes) {
                                                testLog { "template[ $curTemplates ] add image[ $data ] success!" }
                                            }
                                        }
                                    }
                                }
                            }
                            // templateMediaList is replaced only when something was paired. The
                            // new list holds just the entries built in this pass.
                            if (templateDataList.isNotEmpty()) {
                                templateMediaList.value = templateDataList.toList()
                            }
                        }
                        // templateMediaList holds a copy of templateDataList, so this clear
                        // leaves the list that LiveData now holds intact.
                        templateDataList.clear()
                    }
                }
                // dirRessList came from toMutableList and mediaDirs received its items through
                // addAll, so clearing dirRessList here leaves mediaDirs as it is.
                cacheQueryResult?.clear()
                dirRessList?.clear()
                cacheQueryResDirs?.clearAllCache()
            } catch (e: Exception) {
                // Any exception ends the load with a stack trace only; mediaDirs and
                // currentMediaDir keep whatever was set before the failure.
                e.printStackTrace()
            } finally {
                loadingFiles.set(false)
            }
        }
    }

    fun updateSelectedTemplate(template: TemplateMediaData?) {
        // A null template is ignored, so selectedTemplate keeps its last value instead of becoming
        // null.
        if (template == null) return
        _selectedTemplate.value = template
    }

    /**
     * 填充已选中的图片文件集合
     */
    val templateFiles: List<TemplateFile>? get() {
        //如果之前没有选择过列表 则返回null
        return templateMediaList.value?.let { list ->
            //过滤出已拍摄的照片数据
            list.filter {
                //有模板id才能算有效
                it.template.templateId != null
            }.filter {
                //如果存在图片 或者 模板图片 则认为是已拍摄的模板数据
                it.mediaFile != null || !it.template.realPic.isNullOrEmpty()
            }.map {
                //取出模板对应的图片，构建 TemplateFile 对象
                TemplateFile(
                    templateId = it.template.templateId ?: "",
                    imageFile = it.mediaFile,
                    realImg = it.template.realPic,
                    md5 = it.template.imageMD5
                )
            }
        }
    }

    fun onImageSelected(mediaFile: MediaFile) {
        // Set through value, so this must run on the main thread; each call replaces the last file
        // seen by selectMediaFile observers.
        _selectMediaFile.value = mediaFile
    }

    /**
     * 拍照已保存：需要时先把照片存入系统相册（IO 线程，失败只打印），再作为最后选中的图片通知出去
     */
    suspend fun onCaptureImageSaved(imageFile: ImageFile, photoFile: File, saveToAlbum: Boolean) {
        // When saveToAlbum is false, the gallery write is skipped. In both cases onImageSelected
        // runs afterwards in the caller's context, because withContext returns there.
        if (saveToAlbum) {
            withContext(Dispatchers.IO) {
                try {
                    MediaStoreFileUtils.saveImageToGallery(getApplication(), photoFile)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }
        onImageSelected(imageFile)
    }

    fun onImageUnSelected(imageFile: MediaFile) {
        // Set through value on the main thread; each call replaces the last file seen by
        // unSelectMediaFile observers.
        _unSelectMediaFile.value = imageFile
    }

    fun isReachImageMaxSelectedCount(): Boolean {
        // Without a selection list the limit is never reached. With 3 selected and maxCount 3, it
        // is.
        val selectedCount = selectedMediaFiles.value?.size ?: return false
        val maxSelectedCount = mediaPickerOptions.imageOptions.maxCount
        return selectedCount >= maxSelectedCount
    }

    fun isReachTemplateMaxSelectedCount(): Boolean {
        // Counts filled template slots, treating an unset count as 0; the maxCount is the same one
        // used for plain images.
        val selectedCount = templateMediaCount.value ?: 0
        val maxSelectedCount = mediaPickerOptions.imageOptions.maxCount
        return selectedCount >= maxSelectedCount
    }

    /**
     * Passes the application context and this launch's launchUniqueId to MediaPicker.
     */
    fun showImageMaxSelectedCountTip(): Unit =
        MediaPicker.showMaxSelectedTip(getApplication(), launchUniqueId)

    /**
     * 对 mediaFiles 进行回调
     * 然后 执行 Activity 的 finish 操作
     */
    fun submitImagesAndFinish(activity: Activity, mediaFiles: List<MediaFile>?) {
        // The result is handed over before finish() is called, and a null list is passed through
        // as it is.
        MediaPicker.deliverResult(
            activity.applicationContext,
            launchUniqueId,
            mediaFiles
        )
        activity.finish()
    }

    /**
     * 对视频 mediaFiles 进行回调
     * 然后 执行 Activity 的 finish 操作
     */
    fun submitVideoAndFinish(activity: Activity, mediaFiles: List<MediaFile>?) {
        // Takes the same steps as submitImagesAndFinish: deliver through MediaPicker with this
        // launch's launchUniqueId, then finish the activity.
        MediaPicker.deliverResult(
            activity.applicationContext,
            launchUniqueId,
            mediaFiles
        )
        activity.finish()
    }

    /**
     * 获取最后择一张已选照片文件
     */
    val selectMediaFile: LiveData<MediaFile> get() = _selectMediaFile

    /**
     * 获取当前选中的模板
     */
    val selectedTemplate: LiveData<TemplateMediaData> get() = _selectedTemplate

    /**
     * 获取最后取消选中的照片文件
     */
    val unSelectMediaFile: LiveData<MediaFile> get() = _unSelectMediaFile

    /**
     * 获取当前是否录制视频状态
     */
    fun getVideoRecordStarted(): LiveData<Boolean> = _videoRecordStarted

    /**
     *  拍摄列表的高度
     */
    val captureTemplateListContainerHeight: LiveData<Int> get() =
        _captureTemplateListContainerHeight
}
