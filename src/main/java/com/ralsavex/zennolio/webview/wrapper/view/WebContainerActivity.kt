package com.ralsavex.zennolio.webview.wrapper.view

import android.os.Bundle
import com.ralsavex.base.page.BaseActivity

/**
 * The screen of the "web" route (WebViewEntrance): it hosts a [WebContainerFragment], which gets
 * the route's extras (url and the rest) as its arguments. The fragment is added once; after a
 * state restore the restored one is kept. The back key goes to the fragment first (page back action, web
 * history), as in JumpingEntrancePublicActivity.
 */
class WebContainerActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, WebContainerFragment().apply { arguments = intent.extras })
                .commitAllowingStateLoss()
        }
    }

    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentById(android.R.id.content)
        if (fragment !is WebContainerFragment || !fragment.onBackPressedDispatch()) super.onBackPressed()
    }
}
