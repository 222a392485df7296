package media.editor.ui

import android.view.View

/**
 * Callbacks for the editor toolbar; each receives the button view that was clicked.
 */
interface EditActionListener {
    /**
     * 点击取消的时候
     * @param v 点击的按钮
     */
    fun onClickClose(v: View)

    /**
     * 点击涂鸦的时候
     * @param v 点击的按钮
     */
    fun onClickBrush(v: View)

    /**
     * 点击打码的时候
     * @param v 点击的按钮
     */
    fun onClickMosaic(v: View)

    /**
     * 点击剪裁的时候
     * @param v 点击的按钮
     */
    fun onClickCrop(v: View)

    /**
     * 点击磨皮的时候
     * @param v 点击的按钮
     */
    fun onClickBeauty(v: View)

    /**
     * 点击删除的时候
     * @param v 点击的按钮
     */
    fun onClickDelete(v: View)

    /**
     * 点击提交的时候
     * @param v 点击的按钮
     */
    fun onClickSubmit(v: View)
}
