package com.ralsavex.zennolio.common.config

import android.os.Looper
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import app.base.context.AppGlobals
import testsupport.PageBoot
import testsupport.StandInHost
import testsupport.StandInNetwork
import java.time.Duration

/**
 * The dialogs the main page asks for (HeroDialogCacheManager): the promotion dialog the server
 * holds shows on the page; a new glory outranks it (the glory dialog shows, the promotion is
 * dropped); with no new glory nothing shows.
 */
@RunWith(RobolectricTestRunner::class)
class PromotionDialogTest {
    private val net = StandInNetwork()
    private lateinit var page: FragmentActivity

    private val promotionPath = "/bellania/hero_social_interaction/getDialog"
    private val gloryPath = "/bellania/hero_user/checkGetNewHonorLabel"

    @Before fun setUp() {
        net.start()
        // The utils keep the current page through callbacks registered at app start; each test here
        // has an application of its own.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(AppGlobals.GlobalsHolder.instance.lifecycleCallbacks)
        PageBoot.boot(StandInHost.config())
        page = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    }

    @After fun tearDown() { net.stop() }

    private fun settle(vararg paths: String) {
        net.await("the dialog requests") { paths.all { p -> net.server.api().log.any { it.endsWith(p) } } }
        // Both answers reach the main thread before it runs their 300 ms waits.
        Thread.sleep(300)
        repeat(5) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        }
    }

    private fun shown(type: String) = page.supportFragmentManager.findFragmentByTag(type) as DialogFragment?

    @Test
    fun thePromotionTheServerHoldsShowsOnThePage() {
        net.server.api().putConfig(promotionPath, "[{\"id\":\"p1\",\"type\":1,\"imgUrl\":\"https://img.example/p1.png\",\"jumpUrl\":\"https://m.example/act\"}]")

        HeroDialogCacheManager.showPromotionDialog(page)
        settle(promotionPath)

        val dialog = shown("promotional")
        assertNotNull(page.supportFragmentManager.fragments.map { it.tag }.toString(), dialog)
        assertTrue(dialog!!.isAdded)
    }

    @Test
    fun ofTwoStoredPromotionsOneStaysShowing() {
        // The first shows; the main page's glory check (none new) shows the queue again, so the second promotion
        // replaces the first under the same tag, and the first's teardown removes itself only.
        net.server.api().putConfig(promotionPath, "[{\"id\":\"p3\",\"type\":1,\"imgUrl\":\"https://img.example/p3.png\",\"jumpUrl\":\"\"}," +
            "{\"id\":\"p4\",\"type\":1,\"imgUrl\":\"https://img.example/p4.png\",\"jumpUrl\":\"\"}]")
        net.server.api().putConfig(gloryPath, "{\"list\":[]}")

        val looper = shadowOf(Looper.getMainLooper())
        HeroDialogCacheManager.showPromotionDialog(page)
        net.await("the first promotion") { looper.idleFor(Duration.ofMillis(400)); shown("promotional") != null }
        val first = shown("promotional")
        HeroDialogCacheManager.getGloryDialog(page)
        net.await("the second promotion") { looper.idleFor(Duration.ofMillis(400)); shown("promotional") !== first }

        val dialog = shown("promotional")
        assertNotNull(page.supportFragmentManager.fragments.map { it.tag }.toString(), dialog)
        assertTrue(dialog!!.isAdded)
    }

    @Test
    fun aNewGloryOutranksThePromotionWhichIsDropped() {
        net.server.api().putConfig(promotionPath, "[{\"id\":\"p2\",\"type\":1,\"imgUrl\":\"https://img.example/p2.png\",\"jumpUrl\":\"\"}]")
        net.server.api().putConfig(gloryPath, "{\"list\":[{\"id\":\"g1\",\"name\":\"诚信商家\",\"desc\":\"连续30天无纠纷\"}]}")

        HeroDialogCacheManager.showPromotionDialog(page)
        HeroDialogCacheManager.getGloryDialog(page)
        settle(promotionPath, gloryPath)

        val glory = shown("glory")
        assertNotNull(page.supportFragmentManager.fragments.map { it.tag }.toString(), glory)
        val texts = StandInNetwork.texts(glory!!.dialog?.window?.decorView ?: glory.requireView())
        assertTrue(texts.toString(), texts.containsAll(listOf("恭喜您拥有了1个新标签!", "诚信商家", "连续30天无纠纷")))
        assertNull(shown("promotional"))
    }

    @Test
    fun noNewGloryShowsNothing() {
        net.server.api().putConfig(gloryPath, "{\"list\":[]}")

        HeroDialogCacheManager.getGloryDialog(page)
        settle(gloryPath)

        assertEquals(emptyList<String>(), page.supportFragmentManager.fragments.mapNotNull { it.tag })
    }
}
