/*
 * Collects battery-related usage data for the agent as one shared module, reached through
 * getInstance. initModule builds the metric containers and the runner, registers traffic,
 * location, wake-lock and alarm trackers in the event manager, and swaps the real location,
 * wake-lock and alarm binders in the platform service cache for proxies. At each harvest,
 * getModuleData first settles pending GPS and wake-lock usage. It then returns abnormal data, and
 * adds full battery metrics only once per interval or when the app was backgrounded.
 * lastHarvestTime, applicationBackgrounded and the two metric holders are shared between these
 * calls, so initModule must run before harvesting yields anything.
 */
package com.networkbench.agent.impl.performance.coulometry;

import com.networkbench.agent.impl.performance.coulometry.tracker.TrackerCallback;
import android.content.Context;
import android.os.IBinder;

import com.networkbench.agent.impl.common.AgentConfigSection;
import com.networkbench.agent.impl.common.AgentLog;
import com.networkbench.agent.impl.harvest.metric.manager.HarvestMetricManager;
import com.networkbench.agent.impl.harvest.metric.manager.MetricManager;
import com.networkbench.agent.impl.module.AgentModule;
import com.networkbench.agent.impl.performance.PerformanceMetrics;
import com.networkbench.agent.impl.performance.coulometry.data.abnormal.AbnormalMetrics;
import com.networkbench.agent.impl.performance.coulometry.event.AlarmManagerMonitor;
import com.networkbench.agent.impl.performance.coulometry.tracker.CoulometryEvent;
import com.networkbench.agent.impl.performance.coulometry.tracker.CoulometryRunner;
import com.networkbench.agent.impl.performance.coulometry.event.EventManager;
import com.networkbench.agent.impl.performance.coulometry.event.LocationMonitor;
import com.networkbench.agent.impl.performance.coulometry.tracker.TrafficEvent;
import com.networkbench.agent.impl.performance.coulometry.event.WakeLockMonitor;
import com.networkbench.agent.impl.performance.coulometry.hooks.ServiceHook;
import com.networkbench.agent.impl.performance.coulometry.hook.ServiceProxyHandler;
import com.networkbench.agent.impl.util.NBSGlobalSettings;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Map;

public class CoulometryModuleWrapper implements AgentModule
{
    /**
     * Created lazily under the class lock by getInstance; the constructor is private, so every
     * caller shares this one object.
     */
    private static CoulometryModuleWrapper instance = null;
    public CoulometryRunner runner;
    public HarvestMetricManager harvestMetric;
    public PerformanceMetrics batteryMetrics;
    public AbnormalMetrics abnormalMetrics;
    /**
     * Throttle window for full metric extraction, also handed to batteryMetrics. With 300, a full
     * extraction needs at least (300 - 5) * 1000 = 295000 ms since lastHarvestTime.
     */
    private int intervalSeconds = 300;

    /**
     * Set when initModule runs and after each full extraction; getModuleData measures the throttle
     * window from it.
     */
    private long lastHarvestTime;
    /**
     * Set from outside through setApplicationBackgrounded and cleared at the end of each
     * non-throttled getModuleData call. While true, a harvest skips the interval check.
     */
    private boolean applicationBackgrounded = false;

    public volatile EventManager eventManager = new EventManager();

    private CoulometryModuleWrapper() { }


    /**
     * Looks up the hidden getService method and sCache field once and hooks three services with
     * them. If either lookup fails, nothing is hooked and the error is only logged. Each
     * hookService call catches its own errors, so one failed service does not stop the others.
     */
    private void hookServices(ServiceHook locationHook, ServiceHook wakeLockHook , ServiceHook alarmManagerHook)
    {
        try
        {
            // 获取系统类和方法
            final Class<?> serviceManagerClass = Class.forName("android.os.ServiceManager");

            final Method getServiceMethod = serviceManagerClass.getDeclaredMethod("getService", String.class);

            final Field cacheField = serviceManagerClass.getDeclaredField("sCache");
            cacheField.setAccessible(true);

            // Hook 服务
            hookService(serviceManagerClass, getServiceMethod, cacheField, locationHook);
            hookService(serviceManagerClass, getServiceMethod, cacheField, wakeLockHook);
            hookService(serviceManagerClass, getServiceMethod, cacheField, alarmManagerHook);

        } catch (Throwable e)
        {
            AgentLog.debug("CoulometryModuleWrapper hookManager error:" + e.getMessage());
        }
    }

    public static synchronized CoulometryModuleWrapper getInstance()
    {
        if (instance == null)
        {
            instance = new CoulometryModuleWrapper();
        }
        return instance;
    }

    public void clearCount()
    {
        if (eventManager != null)
        {
            eventManager.clearCount();
        }
    }

    /**
     * Returns the tracker registered under eventName, for example MetricNames.LOCATION_EVENT; the
     * service's extract methods cast the result to ServiceMonitor or TrafficEvent.
     */
    public synchronized TrackerCallback getEvent(String eventName)
    {
        if (eventManager == null)
        {
            AgentLog.debug("CoulometryModuleWrapper getEvent eventManager is null");
        }
        return eventManager.getEvent(eventName);
    }

    @Override
    public String getModuleData()
    {
        // Both holders are assigned in initModule, so before a successful init every harvest
        // returns an empty string.
        if (abnormalMetrics == null || batteryMetrics == null)
        {
            AgentLog.debug("CoulometryModuleWrapper not initModule !");
            return "";
        }

        String otelMetricData = "";
        String abnormalData = "";


        // 处理遗忘的 GPS 和 WakeLock
        this.processForgetData(applicationBackgrounded);

        // With metric collection off, only abnormal data is returned, no throttle applies and
        // lastHarvestTime is left unchanged.
        if(!NBSGlobalSettings.getInstance().getCoulometryConfig().isMetricEnabled()){
            abnormalData = takeAbnormalData();
        }
        else
        {
            // 检查数据收集间隔
            if (System.currentTimeMillis() - lastHarvestTime < (intervalSeconds - 5) * 1000)
            {
                AgentLog.debug("CoulometryModuleWrapper get otelMetricData  interval is not enough");
                AgentLog.debug("applicationBackgrounded :"+applicationBackgrounded);
                // 不在后台时只返回异常数据
                if (!applicationBackgrounded){
                    otelMetricData += takeAbnormalData();
                    AgentLog.debug("CoulometryModuleWrapper getModuleData  otelMetricData: abnormalData:"+otelMetricData);
                    return otelMetricData;
                }
            }

            // 拿到异常数据
            abnormalData = takeAbnormalData();
            // Counts are extracted and formatted before clearCount and reset run, so nothing is
            // lost between reading the counts and zeroing them.
            this.runner.getCounter().extractAll(batteryMetrics);
            otelMetricData = batteryMetrics.formatInfo();
            // 重置收集的事件
            this.clearCount();
            this.batteryMetrics.reset();
            // Restarts the throttle window only after a full extraction.
            lastHarvestTime = System.currentTimeMillis();
        }
        AgentLog.debug("CoulometryModuleWrapper getModuleData  otelMetricData:"+otelMetricData+" abnormalData:"+abnormalData);
        // 重置应用在后台的标记
        applicationBackgrounded = false;

        // 返回合并的字符串
        return otelMetricData + abnormalData;
    }

    @Override
    public String getModuleName()
    {
        return "nbs_module_coulometry";
    }

    @Override
    public void harvestRestart()
    {
        // Restarts the runner built in initModule.
        if (eventManager != null)
        {
            this.runner.restart();
        }
    }

    @Override
    public void harvestStop()
    {
        if (eventManager != null)
        {
            this.runner.stop();
        }
    }

    @Override
    public void initModule(Context context, AgentConfigSection agentConfigSection, MetricManager metricManager, int interval)
    {
        // Any failure during init is swallowed without logging. Fields set after the failing step
        // stay null, which getModuleData detects through its null check.
        try
        {
            AgentLog.debug("CoulometryModuleWrapper initModule");
            lastHarvestTime = System.currentTimeMillis();

            // Assumes the concrete HarvestMetricManager; any other MetricManager throws
            // ClassCastException and ends init through the catch.
            this.harvestMetric = (HarvestMetricManager) metricManager;
            batteryMetrics = new PerformanceMetrics(MetricNames.BATTERY_METRICS, intervalSeconds,"otelMetric");

            // Abnormal data uses the global harvest interval rather than intervalSeconds.
            abnormalMetrics = new AbnormalMetrics(MetricNames.BATTERY_ABNORMAL,(int)NBSGlobalSettings.getInstance().getHarvestInterval());

            runner = new CoulometryRunner(true);

            eventManager.addEvent(MetricNames.TRAFFIC_EVENT, new TrafficEvent());

            // 初始化监控器
            LocationMonitor locationMonitor = new LocationMonitor(abnormalMetrics, this.harvestMetric);
            WakeLockMonitor wakeLockMonitor = new WakeLockMonitor(abnormalMetrics, this.harvestMetric);
            AlarmManagerMonitor alarmManagerMonitor = new AlarmManagerMonitor(abnormalMetrics, this.harvestMetric);

            // Installs the binder proxies before the monitors are registered under their event
            // names.
            hookServices(locationMonitor.getHook(),wakeLockMonitor.getHook(),alarmManagerMonitor.getHook());

            eventManager.addEvent(MetricNames.LOCATION_EVENT, locationMonitor);
            eventManager.addEvent(MetricNames.WAKE_LOCK_EVENT, wakeLockMonitor);
            eventManager.addEvent(MetricNames.ALARM_EVENT, alarmManagerMonitor);
        } catch (Throwable e)
        {
        }
    }

    // 处理遗忘的 GPS 和 WakeLock
    public void processForgetData(boolean background)
    {
        // Forwards to the event manager only when abnormal or metric collection is enabled in the
        // coulometry config.
        if((NBSGlobalSettings.getInstance().getCoulometryConfig().isAbnormalEnabled() || NBSGlobalSettings.getInstance().getCoulometryConfig().isMetricEnabled()) && eventManager != null){
            eventManager.processForgetData(background);
        }
    }

    public void setApplicationBackgrounded(boolean b)
    {
        applicationBackgrounded =b;
    }

    /**
     * Fetches the real binder for the hook's service name, wraps it in a dynamic IBinder proxy
     * whose handler receives the original and the hook, and stores the proxy in the cache under
     * the same name. Later lookups served from that cache then get the proxy. The parameter is
     * used for all three hooks despite its name.
     */
    private void hookService(Class<?> serviceManagerClass ,Method getServiceMethod, Field cacheField, ServiceHook locationHook) {
        try {
            // 获取原始服务实例
            IBinder originalService = (IBinder) getServiceMethod.invoke(null, locationHook.getServiceName());

            // 创建代理服务
            IBinder proxyService = (IBinder) Proxy.newProxyInstance(
                    serviceManagerClass.getClassLoader(),
                    new Class<?>[]{IBinder.class},
                    new ServiceProxyHandler(originalService,locationHook)
            );

            // 替换服务缓存中的服务实例
            cacheField.setAccessible(true);
            Map<String, IBinder> cache = (Map<String, IBinder>) cacheField.get(null);
            cache.put(locationHook.getServiceName(), proxyService);

        } catch (Throwable e) {
            AgentLog.debug("CoulometryModuleWrapper extracted error:"+ e.getMessage());
        }
    }

    //处理异常数据
    private String takeAbnormalData()
    {
        // 处理异常数据
        String abnormalData = "";
        // When abnormal collection is off, this returns an empty string and leaves abnormalMetrics
        // untouched.
        if(NBSGlobalSettings.getInstance().getCoulometryConfig().isAbnormalEnabled())
        {
            abnormalData = abnormalMetrics.formatInfo();

            // Reset and clear run after formatting, so each abnormal record is reported in one
            // harvest only.
            abnormalMetrics.reset();

            abnormalMetrics.clear();
        }
        return abnormalData;
    }

}
