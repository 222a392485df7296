package app.common.base.abtest;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.List;

/**
 * What the AB test mock dialog is shown with: the test's candidate values, in display order.
 */
public class ABTestConfig {
    public static ChangeQuickRedirect changeQuickRedirect;

    public List<ABTestCandidate> candidates = new ArrayList<>();
}
