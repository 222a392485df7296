package lib.base.trace.api;

/**
 * The process-wide trace log; its lines carry the tags held by TraceTag.
 */
public class Trace {

    private static volatile Trace instance;

    public static Trace getInstance() {
        if (instance == null) {
            synchronized (Trace.class) {
                if (instance == null) {
                    instance = new Trace();
                }
            }
        }
        return instance;
    }
}
