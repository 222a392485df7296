package app.imagehost;

/**
 * DAO of the shared image cache table; its statements live in the generated
 * SharedImageCacheDao_Impl (insert-or-ignore by url, delete of the oldest rows).
 */
public interface ImageDao {
}
