/*
 * Danmaku controller that builds and owns the config, render engine, state and touch holder, and
 * also acts as their state listener and a monitor. Data goes in through setData, and start
 * advances the state and invalidates the view. The view's own drawing then calls draw, which keeps
 * requesting frames while playback runs, so this forms a self-sustaining redraw loop. The loop
 * only ends when stop or reset clears the started flag, or when nothing is left to show. Touch
 * events are routed to whichever layer claims the press.
 */
package danmaku.control

import android.graphics.Canvas
import android.view.MotionEvent
import android.view.View
import app.ui.danmaku.DanmakuDebugFormatter
import app.ui.danmaku.invalidateView
import app.ui.touch.TouchListenerHolder
import app.ui.touch.TouchRegionListener
import app.ui.touch.TouchTargetFinder
import com.ralsavex.zennolio.danmaku.engine.control.DanmakuConfig
import com.ralsavex.zennolio.danmaku.engine.render.RenderEngine
import danmaku.engine.model.DanmakuItem
import danmaku.engine.model.DanmakuState

/**
 * 弹幕控制器
 *
 * 负责组装弹幕所需的[DanmakuConfig]，[DanmakuMonitor]，[RenderEngine]，[DanmakuState]等对象，并提供控制方法。
 */
class DanmakuController constructor(mDanmakuView: View) : OnStateChangedListener, DanmakuMonitor {
    /**
     * 弹幕view
     */
    var view: View

    /**
     * 弹幕配置信息
     */
    val config: DanmakuConfig

    /**
     * 控制器对象监听器，见 [addMonitor] [removeMonitor]
     */
    val monitors: MutableList<DanmakuMonitor> = mutableListOf()

    /**
     * 事件接收器，传递当前发生的事件
     */
    val eventListeners: MutableList<DanmakuEventListener> = mutableListOf()

    /**
     * [RenderEngine] 实例对象
     */
    val renderEngine: RenderEngine

    /**
     * [DanmakuState] 实例对象
     */
    val dataSource: DanmakuState

    /**
     * touch事件接收器
     */
    val clock: TouchListenerHolder

    /**
     * 内部帮助调试的类
     */
    val layoutHelper: DanmakuDebugFormatter

    /**
     * 开关，设置当前是否可用
     */
    var enabled: Boolean

    /**
     * 是否已启动
     */
    private var started = false

    /**
     * touch事件接收器
     */
    internal var drawer: TouchRegionListener? = null

    /**
     * 将弹幕事件发送给监听器，随后回收该事件
     */
    fun dispatchEvent(event: DanmakuEvent) {
        // Listeners must not keep the event after this returns, since recycling resets its type to
        // 0 and the pool may hand it out again.
        for (listener in eventListeners) {
            listener.onEvent(event)
        }
        DanmakuEventPool.instance.recycle(event)
    }

    /**
     * 增加当前控制器的监听器
     */
    fun addMonitor(monitor: DanmakuMonitor) {
        monitors.add(monitor)
    }

    /**
     * 为当前控制器指定数据
     */
    fun setData(dataList: List<DanmakuItem>, startPosition: Long) {
        dataSource.setData(dataList)
        // A zero or negative start position skips advancing. For example, setData(list, 5000)
        // positions the state at 5000.
        if (startPosition > 0) {
            dataSource.advance(startPosition)
        }
    }

    /**
     * 启动当前动画
     */
    fun start(startTime: Long = 0L) {
        // A second start is ignored until stop or reset clears the flag, so its startTime is not
        // applied again.
        if (started) {
            return
        }
        started = true
        dataSource.advance(startTime)
        // This invalidate triggers the first draw, and draw keeps the frame loop going from there.
        view.invalidateView()
    }

    /**
     * 在弹幕 view 的绘制中调用：排版当前应显示的弹幕并画到画布上；播放中还有弹幕要显示时请求下一帧
     */
    fun draw(canvas: Canvas) {
        val shown = renderEngine.draw(canvas, dataSource.snapshot(), started, dataSource.currentTime, view.width, view.height)
        // Frames keep being requested while started and something was drawn or items are still
        // pending or active. Once all three are empty the loop stops until something invalidates
        // again.
        if (started && (shown > 0 || dataSource.pendingItems.isNotEmpty() || dataSource.activeItems.isNotEmpty())) {
            view.invalidateView()
        }
    }

    /**
     * 弹幕 view 的触摸事件：按下时由图层找出按住弹幕的行，交给 [clock] 持有，之后的事件（抬起时点击交给
     * [drawer]）都给它，直到抬起或取消
     */
    fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            // The first layer implementing TouchTargetFinder that returns a non-null target wins,
            // in the iteration order of the layers map.
            clock.listener = renderEngine.layers.values.filterIsInstance<TouchTargetFinder>()
                .firstNotNullOfOrNull { it.findTouchTarget(event) }
            return clock.listener != null
        }
        // Without a target from the press, every later event of the gesture returns false.
        val target = clock.listener ?: return false
        val handled = target.onTouchEvent(event)
        // The holder is cleared on up or cancel so the next gesture starts its own search. The
        // target's result is still returned for that final event.
        if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
            clock.listener = null
        }
        return handled
    }

    /**
     * 停止播放，之后可再次 [start]
     */
    fun stop() {
        // Unlike reset, this keeps the data and the engine's content, so a later start resumes
        // from the state.
        started = false
        dataSource.stop()
        view.invalidateView()
    }

    /**
     * 清空数据和绘制内容，回到未启动状态
     */
    fun reset() {
        started = false
        dataSource.clear()
        renderEngine.clear()
        view.invalidateView()
    }

    /**
     * 移除弹幕事件接收器
     */
    fun removeAdvancedDanmakuListener(listener: DanmakuEventListener) {
        eventListeners.remove(listener)
    }

    /**
     * 移除弹幕控制对象
     */
    fun removeMonitor(monitor: DanmakuMonitor) {
        monitors.remove(monitor)
    }

    /**
     * 刷新当前弹幕视图
     */
    fun refresh(state: Int = 1000) {
        // Only the default value 1000 also redraws; any other value just sets the engine state.
        renderEngine.setState(state)
        if (state == 1000) {
            view.invalidateView()
        }
    }

    /**
     * 状态发生变化后，该控制器应执行的行为
     *
     * @param state 变化后的状态
     */
    override fun onStateChanged(state: Int) {
        when (state) {
            1101 -> {
                dataSource.switchToBufferState()
            }

            1100 -> {
                // The config alpha on a 0–255 scale becomes a view alpha of 0–1; for example, 128
                // gives about 0.5.
                view.setAlpha(config.display.alpha / 255f)
            }

            1103 -> {
                if (!config.display.fixedVisible) {
                    renderEngine.setState(1002)
                }
            }

            1104 -> {
                if (!config.display.specialVisible) {
                    renderEngine.setState(1003)
                }
            }

            1200 -> renderEngine.render(dataSource.snapshot(), started, true)
            else -> {}
        }
        // Every state, including unmatched ones, ends with a redraw.
        view.invalidateView()
    }

    init {
        view = mDanmakuView
        config = DanmakuConfig()
        config.attach(this)
        renderEngine = RenderEngine(this)
        dataSource = DanmakuState(this)
        clock = TouchListenerHolder()
        layoutHelper = DanmakuDebugFormatter(config)
        enabled = true
        // The controller registers itself as the first monitor; monitors is already initialised
        // because its declaration comes before this block.
        monitors.add(this)
    }
}
