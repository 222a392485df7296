/*
 * Restarts the label danmaku loop. Each event of type 1001 increments playCount, and once that
 * count reaches the label count, the list is rebuilt from labelList and the controller restarts
 * from time zero. A restart needs labels, an unpaused view, a controller and a danmaku view with a
 * parent.
 */
package app.mine.footer

import com.ralsavex.zennolio.business.mine.view.MinePersonalInfoView
import danmaku.control.DanmakuEvent
import danmaku.control.DanmakuEventListener

class PersonalInfoEventListener(private val view: MinePersonalInfoView) : DanmakuEventListener {

    override fun onEvent(event: DanmakuEvent) {
        if (event.type == 1001) {
            view.playCount++
            val labels = view.labelList
            // With 3 labels, the third event passes this check; a null list counts as 0 labels.
            if (view.playCount < (if (labels == null) 0 else labels.size)) {
                return
            }
            if (view.labelList != null && !view.isPaused && view.danmakuController != null) {
                try {
                    if (view.binding.headView.danmakuView.parent == null) {
                        return
                    }
                } catch (e: Exception) {
                    return
                }
                view.playCount = 0
                view.danmakuList.clear()
                val labels = view.labelList
                view.fillDanmakuList(labels ?: return)
                view.danmakuController?.stop()
                view.danmakuController?.setData(view.danmakuList, 0L)
                view.danmakuController?.start(0L)
            }
        }
    }
}
