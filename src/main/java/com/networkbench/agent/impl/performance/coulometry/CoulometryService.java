/*
 * Samples battery current and temperature on a scheduled executor while the app is in the
 * foreground and not charging. Consecutive readings on the same activity are grouped into one
 * BatterySample. extractAll turns those samples, plus the traffic, wake-lock, GPS and alarm
 * trackers fetched from the module wrapper's event manager, into metrics appended to a
 * PerformanceMetrics. start and stop manage a single scheduled task, and the executor is rebuilt
 * after a stop. addSample and extractBattery lock on the service instance, so the timer thread and
 * a harvest never touch the sample list at the same time. VendorDetector caches brand and hardware
 * checks based on Build fields.
 */
package com.networkbench.agent.impl.performance.coulometry;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.common.AgentLog;
import com.networkbench.agent.impl.harvest.Harvest;
import com.networkbench.agent.impl.performance.PerformanceMetrics;
import com.networkbench.agent.impl.performance.coulometry.battery.metrics.NameValue;
import com.networkbench.agent.impl.performance.coulometry.data.metric.BatterySample;
import com.networkbench.agent.impl.performance.coulometry.battery.metrics.DataPoint;
import com.networkbench.agent.impl.performance.coulometry.battery.metrics.Metric;
import com.networkbench.agent.impl.performance.coulometry.battery.metrics.MetricArray;
import com.networkbench.agent.impl.performance.coulometry.event.ServiceMonitor;
import com.networkbench.agent.impl.performance.coulometry.tracker.TrafficEvent;
import com.networkbench.agent.impl.util.NBSGlobalSettings;
import com.networkbench.agent.impl.util.SafeRunnable;
import com.networkbench.agent.impl.util.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class CoulometryService
{
    private ScheduledFuture<?> scheduledTask;
    /**
     * The constructor replaces this default only when its argument is above 5, and the value is
     * used as milliseconds. For example, 3 keeps 5000 ms and 1000 gives 1000 ms.
     */
    private int sampleIntervalMs = 5000;                    //电池数据采样间隔
    private int maxSampleAgeMs = 10 * 60 * 1000;

    /**
     * Per-page samples in arrival order; addSample and extractBattery read and change it under
     * this instance's lock.
     */
    public List<BatterySample> samples = new ArrayList<>();
    private boolean enabled = true;
    private ScheduledExecutorService executor;
    /**
     * Fetched from the context on the first foreground tick and reused afterwards.
     */
    public BatteryManager batteryManager;

    public CoulometryService(int sampleInterval,  boolean isCoulometry)
    {
        if (sampleInterval > 5)
        {
            sampleIntervalMs = sampleInterval;
        }
        this.enabled = isCoulometry;
        // Starts with a pool of two threads; after stop shuts it down, start rebuilds it through
        // createExecutor with one thread.
        this.executor = Executors.newScheduledThreadPool(2);
    }

    private void createExecutor() {
        this.executor = Executors.newScheduledThreadPool(1);
    }

    public boolean isRunning() {
        // Running means a task is scheduled; stop sets the future back to null.
        return this.scheduledTask != null;
    }

    public synchronized void stop() {
        if (!isRunning()) {
            AgentLog.debug("NBSCoulometryService: Attempting to stop when not running");
            return;
        }
        try {
            // cancel(true) interrupts a tick in progress. The executor is then shut down, so the
            // next start must create a new one.
            this.scheduledTask.cancel(true);
            this.scheduledTask = null;
            if (executor != null && !executor.isShutdown()) {
                executor.shutdown();

            }
        } catch (Throwable e) {
            AgentLog.error("HarvestTimer stop " + " has an error : " + e.getMessage());
        }
    }

    private void extractLocation(long timestamp, MetricArray metricArray)//提取 location 摘要
    {
        long locationDruation = 0;
        // Looks up the tracker the module wrapper registered under this name during initModule.
        ServiceMonitor locationEvent = (ServiceMonitor) CoulometryModuleWrapper.getInstance().getEvent(MetricNames.LOCATION_EVENT);
        if (locationEvent != null)
        {
            locationDruation = locationEvent.getLocationDuration();
            AgentLog.debug("extractedLocation  locationDruation:" + locationDruation);
            Metric metric = new Metric(MetricNames.GPS_DURATION, "", "s");
            // Converts the duration from milliseconds to seconds: 12500 ms becomes 12.5.
            metric.addDataPoint(createMetric((float) locationDruation / 1000, timestamp), metric.getName());
            metricArray.addMetric(metric);
        } else
        {
            AgentLog.debug("event is null");
        }
    }

    private void extractTraffic(long timestamp, MetricArray metricArray)//提取 traffic 摘要
    {
        long trafficCount = 0;
        TrafficEvent trafficEvent = (TrafficEvent) CoulometryModuleWrapper.getInstance().getEvent(MetricNames.TRAFFIC_EVENT);
        if (trafficEvent != null)
        {
            // The value from getCollectedTime is reported under the KB unit as it stands.
            trafficCount = trafficEvent.getCollectedTime();
            AgentLog.debug("extractedTrafficCount  trafficCount:" + trafficCount);
            Metric metric = new Metric(MetricNames.TRAFFIC_EVENT, "", "KB");
            metric.addDataPoint(createMetric(trafficCount, timestamp), metric.getName());
            metricArray.addMetric(metric);
        }
    }

    /**
     * Order matters: an already-running service returns first. A missing or shut-down executor is
     * then rebuilt, even when a later check stops start from scheduling anything.
     */
    public synchronized void start()
    {
        // 检查是否已经在运行中
        if (isRunning())
        {
           return ;
        }

        // 如果线程池为空或已经关闭，则创建新的线程池
        if (executor == null || executor.isShutdown())
        {
            createExecutor();
        }

        // 检查全局配置
        if(!NBSGlobalSettings.getInstance().getCoulometryConfig().isMetricEnabled()){
            return;
        }
        AgentLog.debug("NBSGlobalSettings.isMainProcess :" + NBSGlobalSettings.isMainProcess);
        // 只在主进程中运行
        if (!enabled || NBSGlobalSettings.isMainProcess != 0)
        {
           return;
        }

        // 启动定时任务，定期收集电池数据
        this.scheduledTask = executor.scheduleWithFixedDelay(new SafeRunnable()
        {
            // 首次读取的电流值
            public float lastCurrent = 0;
            @Override
            public void tryCatchRun()
            {
                //前台才采集电池数据
                if(NBSApplicationStateMonitor.getInstance().isForegrounded())
                {
                    if(batteryManager == null)
                    {
                        batteryManager = (BatteryManager) NBSGlobalSettings.getInstance().getContext().getSystemService(Context.BATTERY_SERVICE);
                    }

                    // 获取电池状态信息
                    IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
                    // Passing a null receiver returns the last sticky ACTION_BATTERY_CHANGED
                    // intent without registering anything.
                    Intent batteryStatus = NBSGlobalSettings.getInstance().getContext().registerReceiver(null, ifilter);

                    if(batteryStatus !=null)
                    {
                        int chargePlug = batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
                        // While charging or full, current and temperature stay 0, so the check
                        // below records no sample for that tick.
                        boolean isCharging =  (chargePlug ==BatteryManager.BATTERY_STATUS_CHARGING||
                                chargePlug ==BatteryManager.BATTERY_STATUS_FULL);

                        float current = 0;
                        int temperature = 0;
                        if(!isCharging)
                        {
                            if(lastCurrent == 0)
                            {
                                lastCurrent = readCurrent(batteryManager);
                            }

                            if(lastCurrent>10000)
                            {
                                current = readCurrent(batteryManager)/1000;
                            }else {
                                current = readCurrent(batteryManager);
                            }

                            // The extra is in tenths of a degree; addSample divides by 10, so 315
                            // becomes 31.5.
                            temperature = batteryStatus.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);


                        }

                        // 0 and -1 mean a missing value; both readings must be present for a
                        // sample to be recorded.
                        if(current != 0 && current != -1 && temperature != 0 && temperature != -1){
                            recordSample(CoulometryService.this,temperature,current);
                        }

                    }

                }

            }
        }, 0, sampleIntervalMs, TimeUnit.MILLISECONDS);
    }

    private void extractWakeLock(long timestamp, MetricArray metricArray)//提取 wakeLock 摘要
    {
        long wakeLockDruation = 0;
        ServiceMonitor wakeLockEvent = (ServiceMonitor) CoulometryModuleWrapper.getInstance().getEvent(MetricNames.WAKE_LOCK_EVENT);
        if (wakeLockEvent != null)
        {
            wakeLockDruation = wakeLockEvent.getWakeLockDuration();
            AgentLog.debug("extractedWakeLock  wakeLockDruation:" + wakeLockDruation);
            Metric metric = new Metric(MetricNames.WAKE_LOCK_DURATION, "", "s");
            metric.addDataPoint(createMetric((float) wakeLockDruation / 1000, timestamp), metric.getName());
            metricArray.addMetric(metric);
        } else
        {
            AgentLog.debug("event is null");
        }
    }

    public void extractAll(PerformanceMetrics performanceMetrics)//提取所有摘要
    {
        if(!NBSGlobalSettings.getInstance().getCoulometryConfig().isMetricEnabled()){
            return;
        }

        long now = System.currentTimeMillis();

        // All five extractors append to the same MetricArray, starting with the per-page battery
        // metrics.
        extractBattery(performanceMetrics.getMetrics());
        extractTraffic(now, performanceMetrics.getMetrics());
        extractWakeLock(now, performanceMetrics.getMetrics());
        extractLocation(now, performanceMetrics.getMetrics());
        extractAlarm(now, performanceMetrics.getMetrics());
    }

    /**
     * Appends to the last sample when it belongs to the current activity and otherwise starts a
     * new one. Visiting pages A, A, B, A therefore yields three samples. Zero or -1 values are
     * dropped, and any error is only logged.
     */
    private synchronized void addSample(float temperature, float electric)
    {
        try
        {
            int sampleSize = this.samples.size();
            if (sampleSize != 0)
            {
                BatterySample sample = this.samples.get(sampleSize - 1);
                if (sample != null && sample.pageName.equals(Harvest.currentActivity))
                {
                    if (temperature != 0 && temperature != -1)
                    {
                        sample.temperatures.add(temperature / 10);
                    }
                    if (electric != 0 && electric != -1)
                    {
                        sample.electrics.add(electric);
                    }
                    return;
                }
            }

            BatterySample sample = new BatterySample(Harvest.currentActivity);
            if (temperature != 0 && temperature != -1)
            {
                sample.temperatures.add(temperature / 10);
            }
            if (electric != 0 && electric != -1)
            {
                sample.electrics.add(electric);
            }
            this.samples.add(sample);

        } catch (Throwable e)
        {
            AgentLog.debug("addTemperatureAndElectric has an error : " + e.getMessage());
        }
    }

    private void extractAlarm(long timestamp, MetricArray metricArray)//提取 alarm 摘要
    {
        long alarmSetCount = 0;
        ServiceMonitor alarmEvent = (ServiceMonitor) CoulometryModuleWrapper.getInstance().getEvent(MetricNames.ALARM_EVENT);
        if (alarmEvent != null)
        {
            alarmSetCount = alarmEvent.getAlarmCount();
            AgentLog.debug("extractedAlarm alarmSetCount:" + alarmSetCount);
            Metric metric = new Metric(MetricNames.ALARM_COUNT, "", "");
            metric.addDataPoint(createMetric(alarmSetCount, timestamp), metric.getName());
            metricArray.addMetric(metric);
        } else
        {
            AgentLog.debug("event is null");
        }
    }

    /**
     * Synchronized with addSample, which runs on the timer thread under the same lock.
     */
    private synchronized void extractBattery(MetricArray metricArray) //提取 battery 摘要
    {
        AgentLog.debug("extractedBattery " + samples.size());

        // An empty list adds no battery metrics at all.
        if (samples.size() > 0)
        {
            Metric temperatureMetric = new Metric(MetricNames.TEMPERATURE_METRIC, "", "°C"); //摘要温度
            Metric electricMetric = new Metric(MetricNames.ELECTRIC_METRIC, "", "mA");       //摘要电流

            for (BatterySample sample : samples)
            {
                // Averages are computed before they are read; a page whose average is 0 gets no
                // data point for that metric.
                sample.computeAverages();

                if (sample.getTemperature() != 0)
                {
                    temperatureMetric.addDataPoint(createPageMetric(sample.getTemperature(), sample.startTime, sample.pageName), temperatureMetric.getName());
                }
                if (sample.getElectric() != 0)
                {
                    electricMetric.addDataPoint(createPageMetric(sample.getElectric(), sample.startTime, sample.pageName), electricMetric.getName());
                }
            }

            metricArray.addMetric(electricMetric);
            metricArray.addMetric(temperatureMetric);
            // Clearing under the same lock means each sample is reported once, and new ticks start
            // a fresh list.
            samples.clear();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static float readCurrent(BatteryManager batteryManager)
    {
            // Readings beyond ±10,000,000 are treated as 0. The absolute value is returned so that
            // the sign convention does not matter: -450000 becomes 450000.
            float current = batteryManager.getLongProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW);
            if (current < -10000000 || current > 10000000)
            {
                current = 0;
            }
            return Math.abs(current);
    }

    private DataPoint createMetric(float count, long startTime)
    {
        DataPoint metric = new DataPoint(startTime, count);
            // Non-page data points always carry app.on_background set to "0".
            metric.addAttribute(new NameValue("app.on_background", "0"));
            return metric;
    }

    private DataPoint createPageMetric(float count, long startTime,String pageName)
    {
        DataPoint metric = new DataPoint(startTime, count);
        metric.addAttribute(new NameValue("page.name", pageName));
        metric.addAttribute(new NameValue("app.on_background", "0"));
        return metric;
    }

    /**
     * 判断手机品牌与硬件平台
     */
    public final static class VendorDetector {

        /**
         * Each field is a cache with three states: 0b11 means not yet checked, 0b01 means matched
         * and 0b10 means not matched.
         */
        private static int samsungState = 0b11;
        private static int brandState = 0b11;
        private static int hardwareState = 0b11;

        public static boolean isOppo() {
            if (brandState != 0b11) {
                return brandState == 0b01;
            }

            final String brand = Build.BRAND;

            brandState = StringUtil.isEmpty(brand) || !brand.toLowerCase().contains("oppo")
                    ? 0b10
                    : 0b01;

            return brandState == 0b01;
        }

        /**
         * 判断手机系统是否为Realme
         */
        public static boolean isRealme() {
            if (brandState != 0b11) {
                return brandState == 0b01;
            }

            final String brand = Build.BRAND;

            brandState = StringUtil.isEmpty(brand) || !brand.toLowerCase().contains("realme")
                    ? 0b10
                    : 0b01;

            return brandState == 0b01;
        }


        public static boolean isKirin() {
            if (hardwareState != 0b11) {
                return hardwareState == 0b01;
            }

            final String hardware = Build.HARDWARE;
            // Matches when the lower-cased hardware name contains "hi" or "kirin"; an empty name
            // counts as no match.
            hardwareState = !StringUtil.isEmpty(hardware) && (
                    hardware.toLowerCase().contains("hi") ||
                    hardware.toLowerCase().contains("kirin"))
                    ? 0b01
                    : 0b10;

            return hardwareState == 0b01;
        }

        public static boolean isSamsung() {
            if (samsungState != 0b11) {
                return samsungState == 0b01;
            }

            final String brand = Build.BRAND;

            samsungState = StringUtil.isEmpty(brand) || !brand.toLowerCase().contains("samsung")
                    ? 0b10
                    : 0b01;

            return samsungState == 0b01;
        }
    }

    /**
     * Static entry that lets the anonymous sampling task call the private, synchronized addSample
     * on the outer instance.
     */
    public static void recordSample(CoulometryService coulometryService , float temperature, float electric) {
        coulometryService.addSample(temperature,electric);
    }

}
