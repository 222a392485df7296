/*
 * Boot task for video upload: it sets the uploader's path sign, initialises UploadManager with a
 * PpuAuth config, and then registers a licence for the video SDK against the host application
 * taken from the module config.
 */
package app.boot2

import app.boot3.ModuleConfig
import app.boot.task.TaskAction
import app.upload.video.VideoUploader
import com.tencent.ugc.TXUGCBase
import com.ralsavex.module.core.boot.Boot
import com.ralsavex.module.media.upload.base.UploadAuthConfig
import com.ralsavex.module.media.upload.base.UploadManager

/**
 * 视频上传模块配置
 */
@Boot(
    name = "video"
)
class VideoUploadBoot : TaskAction {
    override fun execute2(config: ModuleConfig) {
        VideoUploader.cosPathSign = ""

        UploadManager.init(UploadAuthConfig.PpuAuth(""))

        // 腾讯视频云
        TXUGCBase.getInstance().setLicence(
            config.application,
            "https://YOUR_APP_ID.trtcube-license.cn/license/v2/YOUR_APP_ID_1/v_cube.license",
            ""
        )
    }
}
