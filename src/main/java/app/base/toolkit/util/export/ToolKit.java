package app.base.toolkit.util.export;

import app.base.util.NumberConverter;
import app.base.util.ServiceRegistry;
import app.base.util.UrlUtils;

/**
 * The toolkit's utilities by kind: URL builds URLs (the app's UrlUtils), DIMEN converts dp to
 * pixels (the app's number converter).
 */
public final class ToolKit {

    public static final UrlTool URL = new UrlTool();
    public static final NumberConverter DIMEN = ServiceRegistry.numberConverter;

    private ToolKit() {
    }

    public static final class UrlTool {
        /**
         * The URL with the query appended before any fragment; an empty URL, or one that already
         * holds the query, is returned as it is (see {@link UrlUtils#appendQuerySafely}).
         */
        public String appendQuery(String url, String query) {
            return ServiceRegistry.urlUtils.appendQuerySafely(url, query);
        }
    }
}
