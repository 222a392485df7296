/*
 * Reads CPU topology from sysfs and system properties and caches each result in a static field
 * after the first call. getCpuCount feeds listCpuIdleStates, and listClusterCoreCounts is derived
 * from listCpuPolicies, which reads each policy's files through FileLineReader.
 * SystemPropertiesAccessor reaches android.os.SystemProperties by reflection, so getBoardPlatform
 * can fall back to an empty string. measureCpuUsage takes two CpuStats samples of process CPU
 * ticks across a fixed wait.
 */
package com.networkbench.agent.impl.performance.cpu;

import java.io.File;
import java.io.FilenameFilter;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Pattern;

public class CpuFrequencyInfo {
    /**
     * One cpufreq policy directory: its name, the frequencies listed in
     * scaling_available_frequencies and the CPU numbers listed in affected_cpus.
     */
    public static class CpuPolicy {
        public String name;
        public List<Long> availableFrequencies = new ArrayList();
        public List<Integer> affectedCpus = new ArrayList();

        public CpuPolicy(String name) {
            this.name = name;
        }
    }

    /**
     * Looks up android.os.SystemProperties once, at class load, and keeps the last public method
     * seen for each of get, set, getLong and getInt; if the class is absent, all four stay null.
     */
    public static class SystemPropertiesAccessor {
        
        private static Method getLongMethod;
        private static Method getIntMethod;
        private static Method getMethod;
        private static Method setMethod;

        static {
            try {
                Class<?> clz = Class.forName("android.os.SystemProperties");
                Method[] methods = clz.getMethods();
                for (Method method : methods) {
                    String name = method.getName();
                    if (name.equals("get")) {
                        getMethod = method;
                    } else if (name.equals("set")) {
                        setMethod = method;
                    } else if (name.equals("getLong")) {
                        getLongMethod = method;
                    } else if (name.equals("getInt")) {
                        getIntMethod = method;
                    }
                }
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }

        /**
         * Falls back to def when the get method was not found or invoking it throws, so reflection
         * failures reach the caller as the default value.
         */
        public static String getProperty(String key, String def) {
            if (getMethod == null) {
                return def;
            }
            try {
                return (String) getMethod.invoke(null, key, def);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
            return def;
        }
    }

    /**
     * -1 marks the count as not yet taken; the three list caches below use null for the same
     * purpose.
     */
    private static int cpuCount = -1;
    private static String cpuModelName;
    private static String boardPlatform;
    private static List<CpuPolicy> cpuPolicies;
    private static List<Integer> clusterCoreCounts;
    private static List<Integer> cpuIdleStateCounts;

    /**
     * Counts entries named cpu followed by one digit, so cpu0 through cpu9 match but cpu10 does
     * not; a directory that cannot be listed gives 1.
     */
    public static int getCpuCount() {
        if (cpuCount == -1) {
            File[] listFiles = new File("/sys/devices/system/cpu").listFiles(new FilenameFilter() {
                @Override
                public final boolean accept(File file, String str) {
                    return Pattern.matches("cpu[0-9]", str);
                }
            });
            cpuCount = listFiles == null ? 1 : listFiles.length;
        }
        return cpuCount;
    }

    /**
     * Builds one count per CPU index of its stateN idle directories, in CPU order; a CPU without a
     * readable cpuidle directory counts 0. Example: two CPUs that each have state0 to state2 give
     * [3, 3].
     */
    public static synchronized List<Integer> listCpuIdleStates() {
        List<Integer> list = cpuIdleStateCounts;
        if (list != null) {
            return list;
        }
        int cpuCount = getCpuCount();
        if (cpuCount == -1) {
            return null;
        }
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < cpuCount; i++) {
            File[] listFiles = new File("/sys/devices/system/cpu/cpu" + i + "/cpuidle").listFiles(new FilenameFilter() {
                @Override
                public final boolean accept(File file, String str) {
                    return Pattern.matches("state[0-9]", str);
                }
            });
            arrayList.add(Integer.valueOf(listFiles == null ? 0 : listFiles.length));
        }
        cpuIdleStateCounts = arrayList;
        return arrayList;
    }

    /**
     * Caches the first answer, including the empty string returned when the property or the
     * reflective accessor is unavailable, so later calls do not retry.
     */
    public static String getBoardPlatform() {
        String str = boardPlatform;
        if (str != null) {
            return str;
        }
        String platform = SystemPropertiesAccessor.getProperty("ro.board.platform", "");
        boardPlatform = platform;
        return platform;
    }

    /**
     * Builds one CpuPolicy per policyN directory, filling frequencies and CPU numbers by splitting
     * each line on single spaces; a missing file leaves its list empty. A token that is not a
     * number throws NumberFormatException out of the call, and nothing is cached.
     */
    public static synchronized List<CpuPolicy> listCpuPolicies() {
        List<CpuPolicy> list = cpuPolicies;
        if (list != null) {
            return list;
        }
        ArrayList arrayList = new ArrayList();
        File[] listFiles = new File("/sys/devices/system/cpu/cpufreq").listFiles(new FilenameFilter() {
            @Override
            public final boolean accept(File file, String fileName) {
                return Pattern.matches("policy[0-9]", fileName);
            }
        });
        if (listFiles != null && listFiles.length > 0) {
            // listFiles gives no order, so sorting by name puts the policies in name order, for
            // example policy0 before policy4.
            Arrays.sort(listFiles, new Comparator<File>() {
                @Override
                public int compare(File file, File file2) {
                    return file.getName().compareTo(file2.getName());
                }
            });
            for (File file : listFiles) {
                CpuPolicy cpuPolicy = new CpuPolicy(file.getName());
                final List<Long> availableFrequencies = new ArrayList();
                final List<Integer> affectedCpus = new ArrayList();
                FileLineReader.readLinesFromPath(file.getAbsolutePath() + "/scaling_available_frequencies", new FileLineReader.LineCallback() {
                    @Override
                    public final boolean onLine(String line) {
                        if (line != null && !line.isEmpty()) {
                            for (String freq : line.split(" ")) {
                                availableFrequencies.add(Long.parseLong(freq));
                            }
                        }
                        return true;
                    }
                });
                FileLineReader.readLinesFromPath(file.getAbsolutePath() + "/affected_cpus", new FileLineReader.LineCallback() {
                    @Override
                    public final boolean onLine(String line) {
                        if (line != null && !line.isEmpty()) {
                            for (String cpu : line.split(" ")) {
                                affectedCpus.add(Integer.parseInt(cpu));
                            }
                        }
                        return true;
                    }
                });
                // The callbacks fill these locals, so the policy's lists are replaced only after
                // both files have been read.
                cpuPolicy.availableFrequencies = availableFrequencies;
                cpuPolicy.affectedCpus = affectedCpus;
                arrayList.add(cpuPolicy);
            }
        }
        cpuPolicies = arrayList;
        return arrayList;
    }

    /**
     * One count per policy, in the same sorted order: policy0 with affected_cpus "0 1 2 3" and
     * policy4 with "4 5 6 7" give [4, 4]. The result is empty when there are no policy
     * directories.
     */
    public static synchronized List<Integer> listClusterCoreCounts() {
        List<Integer> list = clusterCoreCounts;
        if (list != null) {
            return list;
        }
        List<CpuPolicy> listCpuPolicies = listCpuPolicies();
        ArrayList arrayList = new ArrayList();
        for (CpuPolicy cpuPolicy : listCpuPolicies) {
            arrayList.add(Integer.valueOf(cpuPolicy.affectedCpus.size()));
        }
        clusterCoreCounts = arrayList;
        return arrayList;
    }
    
    /**
     * Samples process CPU ticks 360 ms apart. Example: 36 ticks over 360 ms at 100 ticks/s gives
     * 36*1000/360/100 = 1.0, one fully busy core. An interrupt does not shorten the wait and its
     * status is kept; a -1 from either read skews the result.
     */
    public static double measureCpuUsage() {
        long currentTimeMillis = System.currentTimeMillis();
        // The wait is timed on the monotonic clock, so a wall-clock change cannot stretch it.
        long startNanos = System.nanoTime();
        long processCpuTime = CpuStats.getProcessCpuTime();
        boolean interrupted = false;
        long remaining = 360L;
        while (remaining > 0) {
            try {
                Thread.sleep(remaining);
            } catch (InterruptedException e) {
                interrupted = true;
            }
            // Recomputes the rest of the wait from elapsed monotonic time, so a wake after 200 ms
            // sleeps only the remaining 160 ms.
            remaining = 360L - (System.nanoTime() - startNanos) / 1000000L;
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
        long processCpuTime2 = CpuStats.getProcessCpuTime();
        // The divisor is the elapsed wall time, not the nominal 360 ms, so any overshoot in the
        // sleep is accounted for.
        return (((processCpuTime2 - processCpuTime) * 1000.0d) / (System.currentTimeMillis() - currentTimeMillis)) / CpuStats.getClockTicksPerSecond();
    }
}
