/*
 * Extends the retry callback with a button click that receives the clicked view and the
 * placeholder state.
 */
package app.resources2

import android.view.View
import com.ralsavex.uilib.zzplaceholder.IPlaceHolderLayout

/** 带按钮点击的占位图状态回调 */
interface ButtonPlaceholderCallback : PlaceHolderRetryCallback {

    fun onButtonClick(btn: View?, state: IPlaceHolderLayout.State?)
}
