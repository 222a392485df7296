/*
 * A dialog presenter that lists a user's authenticated labels and the labels still open to
 * authentication, each in its own flexbox. The framework is expected to call initViews first,
 * which binds the lateinit views and the click handlers, and then bindData, which reads args and
 * fills both flexboxes. Taps on unauthenticated labels go to AuthLabelClickListener, which keeps
 * selectedStates and selectedLabelIds in step. The finish button passes those ids back through
 * callback. The cancel-auth button opens a routed page with the authenticated ids and the title.
 */
package app.mine.auth

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.google.android.flexbox.FlexboxLayout
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.ralsavex.autotrack.sdk.AutoTrackClick
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.business.mine.vo.AuthFraternityAuthLabelVo
import com.ralsavex.zennolio.business.mine.vo.AuthenticatedLabelsVo
import com.ralsavex.uilib.common.ZZTextView
import com.ralsavex.uilib.dialog.config.DialogDataType
import app.base.util.ServiceRegistry
import app.router2.RouteDispatcher
import app.util2.RouteUrlBuilder
import app.toast.ToastStyle
import app.toast.ToastUtils
import app.dialog.model2.PopupInfo
import app.dialog3.DialogPresenter

@NBSInstrumented
@DialogDataType(name = "mine_bottom_dialog_auth")
class MineAuthDialog : DialogPresenter<Any?>(), View.OnClickListener {
    lateinit var rlAuthed: RelativeLayout
    lateinit var rlUnAuthed: RelativeLayout
    lateinit var fbAuthed: FlexboxLayout
    lateinit var fbUnAuthed: FlexboxLayout
    lateinit var tvCancel: ZZTextView
    lateinit var tvFinish: ZZTextView
    lateinit var tvCancelAuth: ZZTextView
    lateinit var tvUnauthTitle: ZZTextView
    /**
     * Holds the ids of the unauthenticated labels currently chosen. In this code only
     * AuthLabelClickListener changes it, and the finish button reads it.
     */
    var selectedLabelIds: MutableList<Int> = ArrayList()
    /**
     * Holds one entry per rendered unauthenticated label, in render order. An entry's index is the
     * position handed to that label's listener.
     */
    var selectedStates: MutableList<Boolean> = ArrayList()
    /**
     * Kept from bindData so that the cancel-auth action can build its id list. It is null when the
     * data carries no authenticated list.
     */
    var authenticatedLabels: List<AuthenticatedLabelsVo?>? = ArrayList()
    /**
     * Holds the args title set in bindData, which is sent as the targetId parameter on
     * cancel-auth.
     */
    var titleText = ""

    override fun getLayoutId(): Int {
        return R.layout.dialog_mine_auth
    }

    override fun initViews(presenter: DialogPresenter<Any?>?, root: View) {
        // This is a PatchProxy redirect check: when it is supported, a patched version ran and the
        // view lookup below is skipped.
        if (PatchProxy.proxy(arrayOf<Any?>(presenter, root), this, changeQuickRedirect, false, 7356, arrayOf<Class<*>>(DialogPresenter::class.java, View::class.java), Void.TYPE).isSupported) {
            return
        }
        rlAuthed = root.findViewById(R.id.rl_authed)
        rlUnAuthed = root.findViewById(R.id.rl_un_auth)
        fbAuthed = root.findViewById(R.id.fl_authed)
        fbUnAuthed = root.findViewById(R.id.fl_unauth)
        tvCancel = root.findViewById(R.id.tv_cancel)
        tvFinish = root.findViewById(R.id.tv_finish)
        tvUnauthTitle = root.findViewById(R.id.tv_unauth_title)
        tvCancelAuth = root.findViewById(R.id.tv_cancel_auth)
        tvCancelAuth.setOnClickListener(this)
        tvFinish.setOnClickListener(this)
        tvCancel.setOnClickListener(this)
    }

    override fun bindData() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 7357, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        // Without args, the method returns and leaves every view as inflated.
        val contentParams = args ?: return
        titleText = contentParams.title
        // The cast is nullable, so null data also leaves the views as inflated.
        val vo = contentParams.data as AuthFraternityAuthLabelVo?
        if (vo != null) {
            // The authenticated section is hidden when its list is empty, and the heading above
            // the unauthenticated list chooses its wording from the same test.
            rlAuthed.visibility = if (ServiceRegistry.displayUtils.isCollectionEmpty(vo.authenticatedLabels)) View.GONE else View.VISIBLE
            tvUnauthTitle.text = if (ServiceRegistry.displayUtils.isCollectionEmpty(vo.authenticatedLabels)) ServiceRegistry.appInfo.getString2(R.string.mine_auth_can_auth) else ServiceRegistry.appInfo.getString2(R.string.mine_auth_can_auth_more)
            rlUnAuthed.visibility = if (ServiceRegistry.displayUtils.isCollectionEmpty(vo.unAuthenticatedLabels)) View.GONE else View.VISIBLE
            authenticatedLabels = vo.authenticatedLabels
            // Because apply returns the same object, this marks every non-null label selected in
            // place and keeps any nulls in the list. The render helpers skip those nulls.
            val authedTags = vo.authenticatedLabels?.map { it?.apply { isSelected = true } }
            if (null != authedTags) AuthedTags(fbAuthed, authedTags)
            val unauthTags = vo.unAuthenticatedLabels?.map { it?.apply { isSelected = true } }
            if (null != unauthTags) UnauthTags(fbUnAuthed, unauthTags)
        }
    }

    override fun onClick(view: View) {
        NBSActionInstrumentation.onClickEventEnter(view)
        if (PatchProxy.proxy(arrayOf<Any>(view), this, changeQuickRedirect, false, 7360, arrayOf<Class<*>>(View::class.java), Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit()
            return
        }
        AutoTrackClick.autoTrackOnClick(view)
        when (view.id) {
            // Both the title and cancel ids only close the dialog, with no result sent.
            R.id.common_dialog_title_text, R.id.tv_cancel -> closeDialog()
            R.id.tv_cancel_auth -> {
                closeDialog()
                val labels = authenticatedLabels
                if (labels != null) {
                    val labelIds = StringBuilder()
                    // A single label gives just its id, for example 7. More labels give each id
                    // followed by a hyphen, so ids 3 and 5 give 3-5-.
                    if (labels.size == 1) labelIds.append(labels[0]?.labelId) else {
                        for (vo in labels) {
                            labelIds.append(vo?.labelId).append("-")
                        }
                    }
                    val params = mapOf("labelIds" to labelIds.toString(), "targetId" to titleText)
                    RouteDispatcher.buildBusFromString(RouteUrlBuilder.instance.appendParams("https://m.shop.example/u/hunter_m_hero/setting/cancel-reason", params)).start(context)
                }
            }
            // Finishing needs at least one selected label. With none, a red toast is shown and the
            // dialog stays open.
            R.id.tv_finish -> if (selectedLabelIds.isEmpty()) ToastUtils.makeAppText("请选择标签", ToastStyle.redStyle).show() else {
                // Ids are sent as one string joined by comma and space, so 4 and 9 give "4, 9",
                // wrapped with tag 1002.
                callback.onResult(PopupInfo.createWithTag(1002, selectedLabelIds.joinToString(", ")))
                closeDialog()
            }
            else -> {
            }
        }
        // This exit pairs with the enter at the top on every path that reaches it.
        NBSActionInstrumentation.onClickEventExit()
    }

    /**
     * Renders each item that getItem returns as non-null, giving it the label name and an 8dp top
     * margin. These views get no click listener, so the authenticated labels are display-only.
     */
    fun AuthedTags(flexBoxLayout: FlexboxLayout, cookies: List<AuthenticatedLabelsVo?>) {
        if (PatchProxy.proxy(arrayOf(flexBoxLayout, cookies), this, changeQuickRedirect, false, 7358, arrayOf<Class<*>>(FlexboxLayout::class.java, List::class.java), Void.TYPE).isSupported) {
            return
        }
        val max = cookies.size
        for (i in 0 until max) {
            val item = ServiceRegistry.displayUtils.getItem(cookies, i)
            if (item != null) {
                // The view is inflated with no parent, so the layout params are set explicitly
                // just below before it is added.
                val objectView = LayoutInflater.from(flexBoxLayout.context).inflate(R.layout.item_mine_auth, null)
                val textView = objectView.findViewById<ZZTextView>(R.id.tv_lab_name)
                val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                layoutParams.topMargin = ServiceRegistry.platformHelper.dp2px(8.0f)
                objectView.layoutParams = layoutParams
                textView.text = item.labelName
                flexBoxLayout.addView(objectView)
            }
        }
    }

    /**
     * Works like AuthedTags, but each rendered view starts in the unselected style and gets a
     * toggle listener. One false entry is appended to selectedStates per rendered label.
     */
    fun UnauthTags(flexBoxLayout: FlexboxLayout, cookies: List<AuthenticatedLabelsVo?>) {
        if (PatchProxy.proxy(arrayOf(flexBoxLayout, cookies), this, changeQuickRedirect, false, 7359, arrayOf<Class<*>>(FlexboxLayout::class.java, List::class.java), Void.TYPE).isSupported) {
            return
        }
        val max = cookies.size
        for (i in 0 until max) {
            val item = ServiceRegistry.displayUtils.getItem(cookies, i)
            if (item != null) {
                val objectView = LayoutInflater.from(flexBoxLayout.context).inflate(R.layout.item_mine_auth, null)
                val textView = objectView.findViewById<ZZTextView>(R.id.tv_lab_name)
                val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                layoutParams.topMargin = ServiceRegistry.platformHelper.dp2px(8.0f)
                objectView.layoutParams = layoutParams
                // This is the same style AuthLabelClickListener restores on deselect, so the first
                // look matches the false state appended below.
                textView.setBackgroundResource(R.drawable.bg_mine_auth_normal)
                textView.setTextColor(ServiceRegistry.appInfo.getColor2(R.color.RGB_111111))
                selectedStates.add(false)
                // The index of this label's state entry is passed as the position, with the
                // non-null labels so both lists share that index.
                textView.setOnClickListener(AuthLabelClickListener(this, selectedStates.size - 1, cookies.filterNotNull(), textView))
                textView.text = item.labelName
                flexBoxLayout.addView(objectView)
            }
        }
    }

    /**
     * A static Robust redirect field, read by every PatchProxy.proxy call in this class and in
     * AuthLabelClickListener.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
