/* Stand-in for com.networkbench.agent.impl.plugin.logtrack.LogFileDateSelector of the Tingyun APM agent: picks the day files of a time span. */
package com.networkbench.agent.impl.plugin.logtrack;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class LogFileDateSelector {
    private static final long DAY = 24L * 60 * 60 * 1000;
    private final long start;
    private final long end;
    private final Map<String, Long> files;
    private final String logPath;

    LogFileDateSelector(long start, long end, Map<String, Long> files, String logPath) {
        this.start = start;
        this.end = end;
        this.files = files;
        this.logPath = logPath;
    }

    /** Dates ("yyyy-MM-dd") of the non-empty day files that overlap start..end, oldest first. */
    String[] selectDates() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        List<String> dates = new ArrayList<>();
        for (Map.Entry<String, Long> file : files.entrySet()) {
            try {
                long day = format.parse(file.getKey()).getTime();
                if (file.getValue() > 0 && day <= end && day + DAY > start && new File(logPath, file.getKey()).isFile()) {
                    dates.add(file.getKey());
                }
            } catch (ParseException ignored) {
            }
        }
        Collections.sort(dates);
        return dates.toArray(new String[0]);
    }
}
