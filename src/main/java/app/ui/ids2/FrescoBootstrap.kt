/*
 * At boot, installs a Fresco-backed loader as the shared ImageLoaders loader, replacing any loader
 * set before.
 */
package app.ui.ids2

import app.boot.task.TaskAction
import app.boot3.ModuleConfig
import com.ralsavex.module.core.boot.Boot
import media.picker.image.ImageLoaders

@Boot(name = "MediaStore-Fresco图片加载引擎")
class FrescoBootstrap : TaskAction {

    override fun execute2(config: ModuleConfig) {
        ImageLoaders.imageLoader = FrescoImageLoader()
    }
}
