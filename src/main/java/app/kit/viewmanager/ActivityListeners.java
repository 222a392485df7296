/*
 * Declares callbacks for activity pause and resume and for fragment attach and detach, and keeps
 * implementations in one static list that the whole process shares.
 */
package app.kit.viewmanager;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.List;

public class ActivityListeners {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * A plain ArrayList with no synchronization, which callers add to and iterate directly.
     */
    public static List<LifecycleListener> listeners = new ArrayList<>();

    public ActivityListeners() {
    }

    public interface LifecycleListener {
        void onActivityPaused(Activity activity);

        void onActivityResumed(Activity activity);

        void onFragmentAttached(Fragment fragment);

        void onFragmentDetached(Fragment fragment);
    }
}
