package app.offline

import app.webview.offline.OfflineCacheDirs
import app.webview.offline.OfflinePaths
import com.google.gson.Gson
import com.ralsavex.module.zzwebresource.entity.PackageConfig
import offline.util.OfflinePackageManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.RecordingWebView
import testsupport.WebPage
import java.io.ByteArrayOutputStream
import java.io.File
import java.math.BigInteger
import java.net.ProxySelector
import java.security.MessageDigest
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * Offline packages: the web boot at launch asks the offline config; a package it names that the
 * device lacks is asked for (getofflinepkg) and its base zip is downloaded. The package's md5 fields are
 * checked as signatures of the maker's key, which the stand-in cannot make, so the package is dropped and
 * the page it covers is not served from it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RecordingWebView::class])
class OfflinePackageTest {

    @After fun noProxy() = ProxySelector.setDefault(null)

    @Test
    fun aStoredPackageIsFetchedAtLaunchAndDroppedUnsigned() {
        val zip = ByteArrayOutputStream().also { out ->
            ZipOutputStream(out).use { it.putNextEntry(ZipEntry("h5/demo/index.html")); it.write("<p>demo</p>".toByteArray()) }
        }.toByteArray()
        val md5 = BigInteger(1, MessageDigest.getInstance("MD5").digest(zip)).toString(16).padStart(32, '0')
        val api = WebPage.net.server.api()
        api.putConfig("/api/offline/getofflineconfig", "[{\"bizid\":\"demo\",\"ver\":\"2\"}]")
        api.putConfig("/api/offline/getofflinepkg", "[{\"bizid\":\"demo\",\"ver\":\"2\",\"baseVersion\":\"2\"," +
            "\"offlinePath\":[\"m.market.example/h5/demo/\"],\"baseUrl\":\"https://cdn.h5offline.example/demo/2.base.zip\"," +
            "\"baseMd5\":\"$md5\",\"allMd5\":\"$md5\"}]")
        api.putFile("/demo/2.base.zip", zip)

        WebPage.boot()
        val page = WebPage.open("https://m.market.example/h5/demo/index.html")
        val saved = File(OfflinePaths.configJsonPath)
        page.until("the fetched package merged into the saved configs") { saved.length() > 0 }
        page.idle()

        assertEquals(listOf("h5offline.example/api/offline/getofflineconfig", "h5offline.example/api/offline/getofflinepkg",
            "cdn.h5offline.example/demo/2.base.zip"), api.log.filter { it.contains("/api/offline/") || it.contains("/demo/") })
        assertEquals("[]", saved.readText())
        assertNull(shadowOf(page.webView).webViewClient.shouldInterceptRequest(page.webView, "https://m.market.example/h5/demo/index.html"))
    }

    @Test
    fun aBaseZipAnsweredWithAServerErrorIsAFailedDownload() {
        WebPage.boot()
        WebPage.net.server.api().on("/gone/3.base.zip") { _, _ -> throw IllegalStateException("cdn down") }
        val config = Gson().fromJson("{\"bizid\":\"gone\",\"ver\":\"3\",\"baseVersion\":\"3\"," +
            "\"baseUrl\":\"https://cdn.h5offline.example/gone/3.base.zip\",\"baseMd5\":\"x\",\"allMd5\":\"x\"}", PackageConfig::class.java)

        // -1: the download failed; the error page is not kept as the package's base zip.
        assertEquals(-1, OfflinePackageManager.upgradePackage(config))
        assertFalse(File(OfflineCacheDirs.packageDir, "gone/3.base.zip").exists())
    }
}
