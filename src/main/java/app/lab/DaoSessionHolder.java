/*
 * Hands out one shared holder, held only through a weak reference; building a holder calls
 * DaoSessionUtil.getDaoSessionUtil().
 */
package app.lab;

import androidx.collection.LruCache;

import com.ralsavex.storagelibrary.dao.DaoSessionUtil;

import java.lang.ref.WeakReference;

@Deprecated
public class DaoSessionHolder {
    private static LruCache<String,DaoSessionHolder> mCache = new LruCache<String, DaoSessionHolder>(10);
    public static WeakReference<DaoSessionHolder> instanceRef = new WeakReference<>(new DaoSessionHolder());

    /**
     * Synchronized so that two callers cannot both build a holder.
     */
    public static synchronized DaoSessionHolder getInstance(){
        DaoSessionHolder daoSessionHolder = instanceRef.get();
        // This is null once the garbage collector has cleared the holder; a new one is built,
        // which repeats the session call.
        if (daoSessionHolder == null) {
            daoSessionHolder = new DaoSessionHolder();
            instanceRef = new WeakReference<>(daoSessionHolder);
        }
        return daoSessionHolder;
    }

    public DaoSessionHolder(){
        // Makes sure the shared DAO session is initialized
        DaoSessionUtil.getDaoSessionUtil();
    }

}
