/*
 * Hosts an IMEI scanning screen and hands the read code back to whoever opened it. onCreate styles
 * the status bar, shows the bound layout, then places a ScanAndCameraFragment built from the
 * scan_type route value into the content container. When a screen started with REQ_CLIP_IMAGE
 * returns RESULT_OK, its KEY_IMEI_CODE extra is passed on as this activity's result and the
 * activity finishes.
 */
package com.ralsavex.zennolio.scan.imei

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.base.activity.HeroBaseActivity
import com.ralsavex.zennolio.databinding.ActivityImeiCodeBinding
import com.ralsavex.zennolio.scan.imei.fragment.ScanAndCameraFragment
import com.ralsavex.zzrouter.annotation.Route
import com.ralsavex.zzrouter.annotation.RouteParam

import app.base.util.ServiceRegistry

/**
 * desc: imei识别页
 */
@Route(action = "jump", pageType = "imeiCodeReaderNew", tradeLine = "core")
@RouteParam
class ImeiCodeActivity : HeroBaseActivity(), View.OnClickListener {

    companion object {
        const val REQ_CLIP_IMAGE = 1
        const val KEY_IMEI_CODE = "imei_code"
    }

    /**
     * Filled from the scan_type route parameter and passed unchanged to the fragment.
     */
    @RouteParam(name = "scan_type")
    private val mGetType: String = ""

    private val mBinding: ActivityImeiCodeBinding by lazy { ActivityImeiCodeBinding.inflate(layoutInflater) }


    private fun initView() {
        // commitAllowingStateLoss lets the replace go through even after state was saved, though
        // it may then be lost on restore.
        supportFragmentManager.beginTransaction().replace(
            R.id.layout_content_fragment,
            ScanAndCameraFragment.newInstance(mGetType)
        ).commitAllowingStateLoss()
    }

    private fun sendResultAndClose(imeiCode: String?) {
        val intent = Intent()
        // The code may be null if the returned intent lacked it; the caller still gets RESULT_OK.
        intent.putExtra(KEY_IMEI_CODE, imeiCode)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQ_CLIP_IMAGE && resultCode == Activity.RESULT_OK) {
            sendResultAndClose(data?.getStringExtra(KEY_IMEI_CODE))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ServiceRegistry.statusBarHelper.setTransparentStatusBar(window)
        ServiceRegistry.statusBarHelper.applyDarkMode(window, true)
        // Must run before initView so the fragment container exists when the replace commits.
        setContentView(mBinding.root)
        initView()
    }
}
