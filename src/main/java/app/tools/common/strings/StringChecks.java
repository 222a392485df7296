package app.tools.common.strings;

import androidx.annotation.Nullable;

/**
 * Text checks of the ui library's dialogs.
 */
public final class StringChecks {

    private StringChecks() {
    }

    /**
     * True for null or empty text.
     */
    public static boolean isEmpty(@Nullable CharSequence text) {
        return text == null || text.length() == 0;
    }
}
