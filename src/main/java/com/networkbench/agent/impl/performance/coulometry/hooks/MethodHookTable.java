/*
 * Maps method names to handlers and keeps integer-keyed events that all handlers of one table
 * share. Subclasses fill the handlers in install, which this constructor calls.
 */
package com.networkbench.agent.impl.performance.coulometry.hooks;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

abstract public class MethodHookTable {
    public Map<String, MethodHook> handlers = new HashMap<>(10);
    public ConcurrentHashMap<Integer, HookEvent> events = new ConcurrentHashMap<>();

    public MethodHookTable() {
        install();
    }

    abstract public void install();

    /**
     * Lookup is by name only, so every overload of a method shares one handler.
     */
    public MethodHook getHandler(Method method) {
        if (method != null) {
            return handlers.get(method.getName());
        }

        return null;
    }

    public ConcurrentHashMap<Integer, HookEvent> getEvents() {
        return events;
    }
 }
