/*
 * Orders service dependency nodes so that fewer dependencies sort first. Among nodes with equal
 * counts, the higher priority sorts first.
 */
package app.service.order;

import com.tencent.qcloud.tuicore.ServiceInitializer;

import java.util.Comparator;

public final class DependencyNodeComparator implements Comparator {
    public static final DependencyNodeComparator INSTANCE = new DependencyNodeComparator();

    @Override
    public final int compare(Object o1, Object o2) {
        ServiceInitializer.DependencyNode node1 = (ServiceInitializer.DependencyNode) o1;
        ServiceInitializer.DependencyNode node2 = (ServiceInitializer.DependencyNode) o2;
        if (node1.dependencyCount() != node2.dependencyCount()) {
            return node1.dependencyCount() - node2.dependencyCount();
        } else {
            // Example: counts 2 and 2 with priorities 5 and 1 give 1 - 5 = -4, so the priority-5
            // node sorts first.
            return node2.priority - node1.priority;
        }
    }
}
