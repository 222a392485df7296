/*
 * A singleton created on first use that holds two public counters, pendingCount and activeCount,
 * both starting at zero.
 */
package app.push;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class PushConfig2 {
	public static ChangeQuickRedirect changeQuickRedirect;
    public static PushConfig2 instance;

    public PushConfig2() {}

    /**
     * A patch result that reports isSupported replaces the shared instance. Otherwise the first
     * call creates the instance and later calls return that same object.
     */
    public static PushConfig2 getInstance(){
		PatchProxyResult patch = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 16710, new Class[0], PushConfig2.class);
		if (patch.isSupported) {
			return (PushConfig2) patch.result;
		}
        if(instance==null){
            instance = new PushConfig2();
        }
        return instance;
    }

    /**
     * This field has no accessors, so callers read and write it directly.
     */
    public int pendingCount=0;
    public int activeCount=0;
}
