/*
 * Handles state results from vivo push client operations, branching on the pushType chosen at
 * construction. Type 0 starts LanvoLorActivity with a payload. If that start throws, it sends the
 * same intent as a permission-restricted broadcast inside the package instead. Type 6 queries the
 * reg id after a zero state and passes a non-empty id to VivoPushUtils.receiveRegId. Type 1 is the
 * bindAlias result created by VivoPushUtils and broadcasts the regId it was built with; any other
 * type only logs. Each method, including the anonymous query listener, first defers to Robust's
 * PatchProxy.
 */
package app.push.vivo;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;
import com.vivo.push.listener.IPushQueryActionListener;
import com.ralsavex.module.push.core.LanvoLorActivity;

import app.log.Logger2;
import app.common.helper.outline.Outline;
import lanvolor.core.PushConstants;
import lanvolor.core.PushEvents;
import lanvolor.core.PushLogger;

public class VivoPushActionListener implements IPushActionListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public Context context;

    /**
     * Selects the switch branch in onStateChanged: 0, 1 and 6 have branches, and any other value
     * does nothing after the log line.
     */
    public int pushType;

    @Override
    public void onStateChanged(int state) {
        if (PatchProxy.proxy(new Object[]{new Integer(state)}, this, changeQuickRedirect, false, 23327, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The format string is built first, then filled with pushType and state as its two %s
        // arguments.
        Logger2.verbose(Outline.appendOneString(new StringBuilder(), PushLogger.tag, "vivo push onStateChanged, which = %s, state = %s"), pushType, state);
        switch (pushType) {
            case 0:
                // open the push activity, falling back to a broadcast
                int receiveState = state == 0 ? 1 : 0;
                // A zero state becomes receiveState 1 and anything else 0. The value is offered to
                // PatchProxy as a boolean argument, so a patch can replace this whole branch.
                if (!PatchProxy.proxy(new Object[]{new Byte((byte) receiveState)}, this, changeQuickRedirect, false, 23329, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
                    Intent intent = new Intent();
                    int flags = 0;

                    try {
                        String payload = getSendingMessage();
                        Logger2.verbose(PushLogger.tag + "state = %s，payload = %s", receiveState == 1, payload);
                        intent = new Intent(context, LanvoLorActivity.class);
                        intent.setPackage(context.getPackageName());
                        intent.setAction("com.dortefen.ralsavex.push.common");
                        intent.putExtra("action_channel", "16777216");
                        // The flags are read before FLAG_ACTIVITY_NEW_TASK is set, so the fallback
                        // broadcast can restore them.
                        flags = intent.getFlags();
                        // The payload may be null, since getSendingMessage returns null unless a
                        // patch supplies a value.
                        intent.putExtra("payload", payload);
                        intent.putExtra("push_ext_channel", 16777216);
                        // FLAG_ACTIVITY_NEW_TASK lets the activity start from a non-Activity
                        // context such as an Application or Service.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);

                    } catch (Exception e) {
                        Logger2.logError(30, PushLogger.tag, e);
                        PushEvents.logError(PushConstants.logTag, e);
                        intent.setFlags(flags);
                        // Clearing the component turns the activity intent into an implicit one,
                        // matched by package, action and permission instead of by
                        // LanvoLorActivity.
                        intent.setComponent(null);
                        context.sendBroadcast(intent, context.getPackageName() + ".permission.LANVOLOR_RECEIVE");
                    }
                }
                break;
            case 6:
                // query the reg id once the state is ok
                if (state == 0) {
                    // The listener captures state and context from this call; a non-zero state
                    // skips the query entirely.
                    PushClient.getInstance(context).getRegId(new IPushQueryActionListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onSuccess(Object o) {
                            if (PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 23334, new Class[]{Object.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            // The cast relies on the SDK delivering a String; any other type
                            // throws ClassCastException here.
                            doSuccess((String) o);
                        }

                        @Override
                        public void onFail(Object o) {
                            if (PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 23333, new Class[]{Object.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            // The cast relies on the SDK delivering an Integer error code; any
                            // other type throws ClassCastException here.
                            doFail((Integer) o);
                        }

                        private void doSuccess(String regId) {
                            if (PatchProxy.proxy(new Object[]{regId}, this, changeQuickRedirect, false, 23331, new Class[]{String.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            if (state == 0 && !TextUtils.isEmpty(regId)) {
                                // The scene "onStateChanged" only labels the log lines and error
                                // reports inside receiveRegId.
                                VivoPushUtils.receiveRegId(context, regId, "onStateChanged");
                            }
                        }

                        private void doFail(Integer errorCode) {
                            if (PatchProxy.proxy(new Object[]{errorCode}, this, changeQuickRedirect, false, 23332, new Class[]{Integer.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            Logger2.verbose(Outline.appendOneString(new StringBuilder(), PushLogger.tag, "vivo push onStateChanged getRegId fail errorCode=%s"), errorCode);
                        }
                    });
                }
                break;
            case 1:
                // result of bindAlias: broadcast the reg id
                int aliasState = state == 0 ? 1 : 0;
                // aliasState 1 means bindAlias reported state 0. It is only logged, and the
                // broadcast below is sent for either outcome.
                if (!PatchProxy.proxy(new Object[]{new Byte((byte) aliasState)}, this, changeQuickRedirect, false, 23328, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
                    Logger2.verbose(Outline.appendOneString(new StringBuilder(), PushLogger.tag, "state = %s"), aliasState == 1);
                    Intent broadcast = new Intent();
                    broadcast.setPackage(context.getPackageName());
                    broadcast.setAction("com.dortefen.ralsavex.push.common");
                    broadcast.putExtra("push_type", 2);
                    broadcast.putExtra("push_action", 2);
                    // Channel 16777216 equals the 0x1000000 bit that VivoPushUtils tests on
                    // cacheLimit.
                    broadcast.putExtra("push_ext_channel", 16777216);
                    // regId comes from the three-argument constructor; a listener built with the
                    // two-argument constructor would broadcast null here.
                    broadcast.putExtra("push_value", regId);
                    context.sendBroadcast(broadcast, context.getPackageName() + ".permission.LANVOLOR_RECEIVE");
                }
                break;
        }
    }


    private String getSendingMessage() throws Exception {
        // When a patch handles the call, its result is the payload returned to the type 0 branch.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23330, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // no payload is produced here; the failure is reported and null returned
        String payload = null;
        try {
            // Throwing null raises a NullPointerException, which the catch below reports before
            // payload is returned unchanged.
            throw null;

        } catch (Exception e) {

            PushEvents.logError("vivo_push", e);

        }
        return payload;
    }

    /**
     * Leaves regId null; only the type 1 branch reads that field.
     */
    public VivoPushActionListener(Context context, int pushType) {
        this.context = context;
        this.pushType = pushType;
    }

    public String regId;

    /**
     * Used by VivoPushUtils with type 1, so the bindAlias result can broadcast the id that was
     * bound.
     */
    public VivoPushActionListener(Context context, int pushType, String regId) {
        this.pushType = pushType;
        this.context = context;
        this.regId = regId;
    }

}
