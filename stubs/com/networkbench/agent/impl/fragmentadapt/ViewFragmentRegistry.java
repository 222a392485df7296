/* Stand-in for com.networkbench.agent.impl.fragmentadapt.ViewFragmentRegistry of the Tingyun APM agent: the last fragment seen per fragment class name. */
package com.networkbench.agent.impl.fragmentadapt;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

class ViewFragmentRegistry {
    private static final Map<String, WeakReference<Object>> FRAGMENTS = new ConcurrentHashMap<>();

    static void register(String name, Object fragment) {
        FRAGMENTS.put(name, new WeakReference<>(fragment));
    }
}
