package app.module.infra.tools.data;

import java.util.Collection;

/**
 * Collection helpers.
 */
public final class CollectionUtil {

    public static final CollectionUtil INSTANCE = new CollectionUtil();

    private CollectionUtil() {
    }

    /**
     * Size of the collection, 0 for null.
     */
    public int getSize(Collection<?> collection) {
        return collection == null ? 0 : collection.size();
    }
}
