package app.channel2

import androidx.fragment.app.FragmentManager
import com.ralsavex.base.page.BaseActivity

/**
 * 频道图标点击上下文（不可变传递载体）
 *
 * @property activity 点击发生的 Activity
 * @property fragmentManager 弹窗展示使用的 FragmentManager
 * @property zpmPageId ZPM 埋点页面 id
 * @property onDismiss 弹窗消失时回调
 *
 */
data class ChannelClickContext(
    val activity: BaseActivity,
    val fragmentManager: FragmentManager,
    val zpmPageId: String?,
    val onDismiss: () -> Unit
)
