/*
 * Plain data holder for one config entry: name, enabled flag, index.
 */
package app.abtest;

public class ABTestConfig {
    public String name;
    public boolean enabled;
    public int index;
}
