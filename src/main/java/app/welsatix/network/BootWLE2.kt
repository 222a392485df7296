/*
 * Boot task on the main process that sets up the kit entry. It initializes the egg and entry
 * trigger, and enables and initializes the kit only while ZZKitEntry reports it is within expiry.
 * Whatever that check returns, it then adds the egg listener and registers EntryTrigger for
 * activity lifecycle callbacks.
 */
package app.welsatix.network

import app.boot3.ModuleConfig
import app.boot.task.TaskAction
import com.ralsavex.module.core.boot.Boot
import com.ralsavex.module.core.boot.BootDispatcher
import com.ralsavex.module.core.boot.BootProcess
import com.ralsavex.zzkit.entry.ZZKit
import com.ralsavex.zzkit.entry.trigger.EntryTrigger

/**
 * 真正的初始化是在初始化SP，判断初始时间，判断是否超过30天
 *
 */
@Boot(name = "ZZKitEntryTrigger初始化", process = BootProcess.MAIN, dispatcher = BootDispatcher.MAIN)
class BootWLE2 : TaskAction {

    override fun execute2(config: ModuleConfig) {
        ZZKitEntry.initEggAndEntryTrigger(config.application, config.debug)
        //此处判断是否需要展示, 是否是在限定时候内
        if (ZZKitEntry.isWithinExpiry()) {
            //可展示
            ZZKitEntry.enableKit()
            ZZKitEntry.initKit()
        }
        // 彩蛋监听：入口关闭时结束期限；入口触发：页面上连续三次三指触摸，经服务器校验后打开小工具
        ZZKit.addListener(ZZKitEggListener())
        config.application.registerActivityLifecycleCallbacks(EntryTrigger)
    }
}
