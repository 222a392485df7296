/*
 * Holds a list of ABTestConfig entries, null until something assigns it.
 */
package app.abtest;

import java.util.List;

public class ABTestGroup {
    public List<ABTestConfig> items;

}
