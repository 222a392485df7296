/*
 * Reads CPU facts from procfs and caches the ones that do not change: the core count from
 * /proc/cpuinfo and clock ticks per second from sysconf. getProcessCpuTime is not cached, so
 * callers such as measureCpuUsage can sample it twice and take the difference.
 */
package com.networkbench.agent.impl.performance.cpu;

import android.system.Os;
import android.system.OsConstants;

import com.networkbench.agent.impl.log.AgentLog;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;

public class CpuStats {
  private static long clockTicksPerSecond = -1L;
  private static long cachedTotalCpuTime = -1L;
  private static int cachedCoreCount;
  /**
   * Maps an unknown or zero core count to -1, so callers can tell it apart from a real count.
   */
  public static long getCoreCount() {
    int coreCount = getCpuCoreCount();
    if (coreCount <= 0) {
      return -1L;
    } else {
      return coreCount;
    }
  }

  /**
   * Counts the lines beginning with processor. The count is cached only after a full read, so a
   * failure leaves 0 and the next call reads the file again.
   */
  public static synchronized int getCpuCoreCount(){
    if (cachedCoreCount != 0){
      return cachedCoreCount;
    }

    int count = 0;
    BufferedReader reader = null;
    try {
      reader = new BufferedReader(new FileReader("/proc/cpuinfo"), 50);
      String line;
      while ((line = reader.readLine()) != null) {
        if (line.startsWith("processor")) {
          count++;
        }
      }
      reader.close();
      cachedCoreCount = count;
    }catch (Throwable throwable){
      if (reader != null){
        try {
          reader.close();
        } catch (Throwable throwable1) {
          AgentLog.error("getCpuCoreCount error :"+throwable1.getMessage(),throwable1);
        }
      }
      AgentLog.error("getCpuCoreCount error :"+throwable.getMessage(),throwable);
    }
    return cachedCoreCount;
  }
  /**
   * Sums utime, stime, cutime and cstime, the 14th to 17th fields of the stat line, in clock
   * ticks; any read or parse failure returns -1.
   */
  public static long getProcessCpuTime() {
    BufferedReader reader = null;
    try {
      reader = new BufferedReader(new InputStreamReader(new FileInputStream("/proc/" + android.os.Process.myPid() + "/stat")), 1000);
      String line = reader.readLine();
      reader.close();
      String[] cpuFields = line.split(" ");
      long userTime = Long.parseLong(cpuFields[13]);
      long kernelTime = Long.parseLong(cpuFields[14]);
      long childUserTime = Long.parseLong(cpuFields[15]);
      long childKernelTime = Long.parseLong(cpuFields[16]);
      return userTime + kernelTime + childUserTime + childKernelTime;
    } catch (Throwable e) {
    } finally {
      FileLineReader.closeQuietly(reader);
    }
    return -1;
  }
    /**
     * @return the clock ticks per second for the currently running system.
     */
    public static long getClockTicksPerSecond() {
      // The value is cached after the first call; -1 marks it as not yet read.
      if (clockTicksPerSecond == -1L) {
        long ticks = Os.sysconf(OsConstants._SC_CLK_TCK);
        // Fall back to 1000 when sysconf gives no positive value
        clockTicksPerSecond = ticks <= 0 ? 1000L : ticks;
      }
      return clockTicksPerSecond;
    }


    private static long getClockTicksFromLibcore() {
      long ticks;
      try {
        Class constantsClass = Class.forName("libcore.io.OsConstants");
        int sc_clk_tck = constantsClass.getField("_SC_CLK_TCK").getInt(null);
        Class libcoreClass = Class.forName("libcore.io.Libcore");
        Object osInstance = libcoreClass.getField("os").get(null);
        Class osClass = Class.forName("libcore.io.Os");
        Method sysconf = osClass.getMethod("sysconf", int.class);
        ticks = (Long) sysconf.invoke(osInstance, sc_clk_tck);
      } catch (Exception e) {
        ticks = 1000L;
      }
      return ticks;
    }
}
