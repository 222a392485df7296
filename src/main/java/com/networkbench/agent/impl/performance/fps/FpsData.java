package com.networkbench.agent.impl.performance.fps;

import com.networkbench.agent.impl.common.AgentLog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * One sampling window for a route: a histogram of skipped-frame counts reduced to an fps value and
 * a weighted drop-frame score.
 */
public class FpsData {
    public String label;
    public long timestamp;

    public double fps;
    public double dropFrame;

    /**
     * Key is how many whole frame intervals a frame overran (0 means on time); value is how many
     * frames did so.
     */
    public HashMap<Integer /*skip frames*/, Integer /*count*/> frameCounts;

    public FpsData(String name, HashMap<Integer, Integer> frameCounts, long timestamp) {
        this.label = name;
        this.frameCounts=frameCounts;
        this.timestamp = timestamp;
    }

    public double getFps() {
        return fps;
    }

    public double getDropFrame() {
        return dropFrame;
    }

    /**
     * Frames counted divided by intervals spent, scaled to 60. Example: {0:50, 2:5} gives 55 / (50
     * + 15) * 60 = 50.77.
     */
    public void computeFps() {
        try {

            // No frames in the window is reported as a full 60 fps rather than zero.
            if (frameCounts == null || frameCounts.isEmpty()) {
                fps = 60;
                return;
            }
            int numerator = 0;
            int denominator = 0;

            for (Map.Entry<Integer, Integer> counts : frameCounts.entrySet()) {
                numerator += counts.getValue();
                // a frame that skipped n intervals takes n + 1 intervals
                if (counts.getKey() == 0) {
                    denominator += counts.getValue();
                } else {
                    denominator += (counts.getKey() * counts.getValue()) + counts.getValue();
                }
            }


            // A zero denominator falls back to 60 so an all-empty histogram never divides by zero.
            double value = (denominator == 0) ? 60 : (60.0 * ((double) numerator / denominator));
            // Rounding goes through a two-decimal string; any failure is logged and fps keeps its
            // previous value.
            DecimalFormat df = new DecimalFormat("#.00");
            fps = Double.parseDouble(df.format(value));
            AgentLog.log(FpsModuleWrapper.TAG,"FpsData getFpsData fps:" + fps);
        }catch (Throwable e){
            AgentLog.logThrowable(FpsModuleWrapper.TAG,"FpsData getFpsData error:" + e.getMessage(),e);
        }

    }

    public void computeDropFrame() {
        if (frameCounts == null || frameCounts.isEmpty()) {
            dropFrame=0;
        }else {
            double value = calculateDropFrame(frameCounts);
            DecimalFormat df = new DecimalFormat("#.00");
            dropFrame = Double.parseDouble(df.format(value));
            AgentLog.log(FpsModuleWrapper.TAG,"FpsData getFpsData dropFrame:" + dropFrame);
        }
    }

    /**
     * Sum over entries of level * 2^level * skipped * count, divided by total intervals (frames
     * plus skipped). Example: {0:50, 2:5} gives 1*2*2*5 / 60 = 0.33.
     */
    public double calculateDropFrame(Map<Integer, Integer> map) {
        if (map.isEmpty()) return 0.0;

        ArrayList<LogLevels> logLevelsList = new ArrayList<>();

        int sumN = 0;
        int sumN1 = 0;

        for (Map.Entry<Integer, Integer> entry : map.entrySet()) {
            int n = entry.getKey();
            int m = entry.getValue();
            sumN += m;
            sumN1 += n * m;

            int c = classifyFrameLevel(n);
            logLevelsList.add(new LogLevels(c, n, m));
        }

        double sum = (double) sumN + sumN1;
        // All counts zero leaves nothing to divide by, so the score is 0.
        if (sum == 0) return 0.0;

        double numerator = 0.0;
        double denominator = sum;

        // each level weighs 2^level * level per skipped frame
        for (LogLevels logLevel :logLevelsList) {
            numerator += logLevel.level * Math.pow(2, logLevel.level) * logLevel.frames * logLevel.count;
        }

        return numerator / denominator;
    }

    /**
     * Buckets: 1-2 skipped is level 1, 3-6 is 2, 7-13 is 3, 14-24 is 4, 25 or more is 5; 0 and
     * negatives are 0 and add nothing.
     */
    private int classifyFrameLevel(int n) {
        if (n == 1 || n == 2) {
            return 1;
        } else if (n >= 3 && n <= 6) {
            return 2;
        } else if (n >= 7 && n <= 13) {
            return 3;
        } else if (n >= 14 && n <= 24) {
            return 4;
        } else if (n >= 25) {
            return 5;
        } else {
            return 0; // 如果 n 不在任何一个范围内的话，返回 0
        }
    }
}
