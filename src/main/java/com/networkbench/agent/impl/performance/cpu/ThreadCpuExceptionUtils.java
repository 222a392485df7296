/*
 * Parses /proc/<pid>/task/<tid>/stat lines to find threads that use a lot of CPU.
 * collectThreadExceptionData takes a baseline for each thread of the current process (ticks, wall
 * time, nice). filterBusyThreads later reads each thread again and keeps those whose tick rate
 * since that baseline reaches a threshold. fillCpuInfoMap takes a similar snapshot for any pid
 * into a map keyed by thread id, without a collection time. Threads that disappear between listing
 * and reading are skipped.
 */
package com.networkbench.agent.impl.performance.cpu;

import com.networkbench.agent.impl.log.AgentLog;
import com.networkbench.agent.impl.performance.cpu.data.ThreadExceptionItem;

import app.analytics.AppUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ThreadCpuExceptionUtils {
  /**
   * A thread is added only with a nonzero id, a nonempty name and nonzero CPU ticks; an existing
   * map entry with the same id is replaced, and collectTime is not set.
   */
  public static void fillCpuInfoMap(int pid,Map<Integer, ThreadExceptionItem> cpuInfoMap) {
    AgentLog.debug("ThreadCpuExceptionUtils setCpuInfoMap: "+pid);
    File taskDir = new File(AppUtils.concatStringIntString("/proc/", pid, "/task/"));
    File[] files = taskDir.listFiles();
    if (files == null) {
      AgentLog.debug("ThreadCpuExceptionUtils setCpuInfoMap: "+"No files in /proc/"+pid+"/task/");
      return;
    }

    int length = files.length;

    AgentLog.debug("ThreadCpuExceptionUtils setCpuInfoMap  length  : "+ length);

    BufferedReader bufferedReader = null;

    for (int i = 0; i < length; i++) {
      try{
        bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream(files[i].getPath() + "/stat")), 1000);
        String readLine = bufferedReader.readLine();
        // 41 and 40 are ')' and '(' around the thread name in the stat line
        int lastIndexOf = readLine.lastIndexOf(41);
        String substring = readLine.substring(0, lastIndexOf);
        // Skips the ')', a space, the state letter and another space, so split[0] is the parent
        // pid and split[k] is stat field k+4; split[10] and split[11] are then utime and stime.
        readLine = readLine.substring(lastIndexOf + 4);

        AgentLog.debug("ThreadCpuExceptionUtils setCpuInfoMap  readLine: "+ readLine.toString());

        int indexOf = substring.indexOf(40);
        // Drops the space before '(' to get the id: "1234 (worker" gives 1234 and the name
        // "worker".
        int threadID= Integer.valueOf(substring.substring(0, indexOf - 1));
        String threadName = substring.substring(indexOf + 1);

        String[] split = readLine.split(" ");

        long cpuTime = Long.parseLong(split[10]) + Long.parseLong(split[11]);

        // 过滤某些数据
        if (threadID != 0 && !threadName.isEmpty() && cpuTime != 0) {
          ThreadExceptionItem info = new ThreadExceptionItem();
          info.name = threadName;
          info.tid = threadID;
          info.cpuTime = cpuTime;
          cpuInfoMap.put(threadID, info);
          AgentLog.debug("add ThreadExceptionItem: " + info.toString());
        }
      }catch (FileNotFoundException e){
        AgentLog.debug("ThreadCpuExceptionUtils setCpuInfoMap  FileNotFoundException");
      } catch (Throwable e) {
        AgentLog.error("ThreadCpuExceptionUtils setCpuInfoMap  Throwable", e);
      } finally {
        CloseUtils.closeQuietly(bufferedReader);
      }
    }

  }

  /**
   * threadId serves as the process id in the task path, and the entry whose tid equals it is the
   * main thread, renamed main. Each item is updated in place, and the returned list holds only the
   * busy ones.
   */
  public static List filterBusyThreads(int threadId,List<ThreadExceptionItem> list,double cpuBusyPercent1) {
    BufferedReader bufferedReader =null;
    AgentLog.debug("setCpuInfoMap  Process.myPid() : "+ threadId);
    ArrayList<ThreadExceptionItem> badList = new ArrayList<ThreadExceptionItem>();
    String tidPath = AppUtils.concatStringIntString("/proc/", threadId, "/task/");

    for (ThreadExceptionItem thread:list
         ) {
      if (thread != null){
        if (thread.tid == threadId) {
          thread.name = "main";
        }

        try{
          bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream(tidPath + thread.tid + "/stat")), 1000);
          String readLine = bufferedReader.readLine();
          readLine = readLine.substring(readLine.lastIndexOf(41) + 4);
          String[] split = readLine.split(" ");
          long cpuTime = Long.parseLong(split[10]) + Long.parseLong(split[11]);
          // The rate is ticks used per tick of elapsed time: 50 ticks over 1000 ms at 100 ticks/s
          // gives 50 / (1000 × 100 / 1000) = 0.5, so a threshold of 0.5 keeps the thread.
          float cpuBusyPercent = (float) (cpuTime - thread.cpuTime) / ((System.currentTimeMillis() - thread.collectTime) * CpuStats.getClockTicksPerSecond() / 1000);

          AgentLog.debug(thread.name + " judge: "+ cpuTime + " "+ thread.cpuTime + " "+ cpuBusyPercent + " "+  cpuBusyPercent1);

          if (cpuBusyPercent >= cpuBusyPercent1){
            thread.cpuUsage = cpuBusyPercent;
            // split[15] is stat field 19, the nice value, and it is refreshed only for flagged
            // threads.
            thread.nice = Integer.parseInt(split[15]);
            badList.add(thread);
          }

          AgentLog.debug("after item: "+ thread.toString());

        }catch (Throwable e){
          AgentLog.debug("error: "+ e.getLocalizedMessage());
        }finally {
          CloseUtils.closeQuietly(bufferedReader);
        }
      }

    }
    AgentLog.debug(AppUtils.newBuilderFromString("after size: ").append(badList.size()).toString());

    return badList;
  }


  /**
   * Appends one baseline item per qualifying thread, stamped with the current wall time that
   * filterBusyThreads later subtracts.
   */
  public static void collectThreadExceptionData(List<ThreadExceptionItem> listDatas){
    BufferedReader bufferedReader = null;
    File taskDir = new File(AppUtils.concatStringIntString("/proc/", android.os.Process.myPid(), "/task/"));
    File[] files = taskDir.listFiles();

    int length = files.length;
    for (int i = 0; i < length; i++) {
        try{
              bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream(files[i].getPath() + "/stat")), 1000);
              String readLine = bufferedReader.readLine();
              int lastIndexOf = readLine.lastIndexOf(41);
              String substring = readLine.substring(0, lastIndexOf);
              readLine = readLine.substring(lastIndexOf + 4);
              int indexOf = substring.indexOf(40);
              int threadID= Integer.valueOf(substring.substring(0, indexOf - 1));
              String threadName = substring.substring(indexOf + 1);

              String[] split = readLine.split(" ");

              long cpuTime = Long.parseLong(split[10]) + Long.parseLong(split[11]);

              if (threadID != 0 && !threadName.isEmpty() && cpuTime != 0) {
                // skip the thread doing the collection
                if (Thread.currentThread().getName().contains(threadName)) {
                  FileLineReader.closeQuietly(bufferedReader);
                  continue;
                }
                ThreadExceptionItem info = new ThreadExceptionItem();
                info.name = threadName;
                info.tid = threadID;
                info.cpuTime = cpuTime;
                info.collectTime = System.currentTimeMillis();
                info.nice = Integer.parseInt(split[15]);
                AgentLog.debug("collectThreadExceptionData  add ThreadExceptionItem  15 nice : " + split[15]);

                listDatas.add(info);
              }
        }catch (Throwable e){
        }finally {
          FileLineReader.closeQuietly(bufferedReader);
        }
    }

  }

}
