/* Stand-in for com.networkbench.agent.impl.instrumentation.NBSFragmentSession of the Tingyun APM agent: enter/exit hooks of the fragment lifecycle; they do nothing. */
package com.networkbench.agent.impl.instrumentation;

import android.view.ViewGroup;

public class NBSFragmentSession {
    private static final NBSFragmentSession INSTANCE = new NBSFragmentSession();

    public static NBSFragmentSession getInstance() {
        return INSTANCE;
    }

    public static void fragmentOnCreateViewBegin(Object fragment, ViewGroup container) {
    }

    public static void fragmentOnCreateViewBegin(String name, String className, ViewGroup container) {
    }

    public static void fragmentOnCreateViewEnd(Object fragment) {
    }

    public static void fragmentOnCreateViewEnd(String name, String className) {
    }

    public static void fragmentOnCreateEnd(String name) {
    }

    public static void fragmentStartBegin(Object fragment) {
    }

    public static void fragmentStartEnd(Object fragment) {
    }

    public static void fragmentStartEnd(String name, String className) {
    }

    public static void fragmentResumeBegin(Object fragment) {
    }

    public static void fragmentResumeEnd(Object fragment) {
    }

    public static void fragmentSessionResumeBegin(String name, String className) {
    }

    public static void fragmentSessionResumeEnd(String name, String className) {
    }

    public static void setUserVisibleHint(boolean isVisibleToUser, String name) {
    }

    public void fragmentSessionStarted(String name, String className, Object fragment) {
    }

    public void fragmentSessionPause(String name, Object fragment) {
    }
}
