/* Stand-in for com.tencent.qcloud.tuicore.ServiceInitializer of Tencent TUIKit: a module's start-up step, ordered by its dependencies and priority. */
package com.tencent.qcloud.tuicore;

import java.util.ArrayList;
import java.util.List;

public class ServiceInitializer {
    public static class DependencyNode {
        public final String name;
        public int priority;
        public final List<String> dependencies = new ArrayList<>();

        public DependencyNode(String name, int priority) {
            this.name = name;
            this.priority = priority;
        }

        public int dependencyCount() {
            return dependencies.size();
        }
    }
}
