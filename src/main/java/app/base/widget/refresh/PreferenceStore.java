/*
 * Holds only the RefreshLoading styleable array and its five attribute indexes: two radii, two
 * distances and a move duration.
 */
package app.base.widget.refresh;

import com.ralsavex.zennolio.R;

/** Resource ids of the app, read by name from the generated R. */
public final class PreferenceStore {
    /**
     * The index constants below are positions in this array and apply to a TypedArray obtained
     * with it.
     */
    public static final int[] RefreshLoading = R.styleable.RefreshLoading;
    public static final int RefreshLoading_bigRadius = R.styleable.RefreshLoading_bigRadius;
    public static final int RefreshLoading_breakDistance = R.styleable.RefreshLoading_breakDistance;
    public static final int RefreshLoading_maxDistance = R.styleable.RefreshLoading_maxDistance;
    public static final int RefreshLoading_moveDuration = R.styleable.RefreshLoading_moveDuration;
    public static final int RefreshLoading_smallRadius = R.styleable.RefreshLoading_smallRadius;
}
