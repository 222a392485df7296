package module.account.info;

import android.content.Context;

/**
 * The current account as the share dialog reads it: its one caller passes getUid() on as the
 * Context of an EventReporter report, so the account hands out the application context there.
 */
public interface AccountInfo {

    Context getUid();
}
