package lib.core.log.trace.tag;

/**
 * The tags bound to trace log lines; the uid of the signed-in user, or null after logout.
 */
public class TraceTag {

    public static final TraceTag instance = new TraceTag();

    private volatile String uid;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }
}
