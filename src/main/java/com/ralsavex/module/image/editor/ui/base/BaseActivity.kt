package com.ralsavex.module.image.editor.ui.base

import android.app.ProgressDialog
import android.view.Window
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the image editor's pages: full screen, a runtime permission request answered through
 * [isPermissionGranted], and a loading dialog.
 */
open class BaseActivity : AppCompatActivity() {

    private var requestedPermission: String? = null

    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        isPermissionGranted(granted, requestedPermission)
    }

    private var loadingDialog: ProgressDialog? = null

    /** Hides the title and the status bar; call before setContentView. */
    fun makeFullScreen() {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    fun requestPermission(permission: String) {
        requestedPermission = permission
        permissionLauncher.launch(permission)
    }

    /** The answer to [requestPermission]. */
    open fun isPermissionGranted(isGranted: Boolean, permission: String?) {
    }

    fun showLoading(message: String) {
        hideLoading()
        loadingDialog = ProgressDialog(this).apply {
            setMessage(message)
            setCancelable(false)
            show()
        }
    }

    fun hideLoading() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }
}
