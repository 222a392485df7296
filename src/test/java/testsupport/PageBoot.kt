package testsupport

import app.boot3.ModuleConfig

/** The boot tasks that pages with image views and click tracking rest on (Fresco, ZPM), as at launch. */
object PageBoot {
    @JvmStatic
    fun boot(config: ModuleConfig) {
        app.boot2.ZpmBoot().execute2(config)
        app.boot2.FrescoBoot().execute2(config)
    }
}
