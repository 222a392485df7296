/*
 * Keeps the signed-in user's UserVo in memory and mirrors it in a serialized private file named
 * user.vo. getUserVo loads the object lazily: it tries the file first, falls back to an empty
 * UserVo, then sends a QueryUserRequest whose reply goes to UserInfoCaller, which is handed this
 * cache. setUserVo replaces the memory copy and rewrites the file. clear drops both and posts a
 * BaseRequestStub event. A failed file read schedules logout on the IO scheduler. Each method
 * first asks Robust's PatchProxy whether a patch takes over, and returns early if so.
 */
package app.config.callback;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.ralsavex.netcontroller.entity.FormRequestEntity;

import app.service.adapter.ServiceRegistry;
import app.net.request.EventBusHelper;
import app.login.request.BaseRequestStub;
import bellania.login.QueryUserRequest;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public final class UserSessionCache {

    /**
     * Robust redirect hook: when a patch sets it, the PatchProxy.proxy calls below can report
     * isSupported, and the method returns the patch's result instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Shared instance, so every caller sees the same userVo field and the same file.
     */
    public static final app.config.callback.UserSessionCache INSTANCE = new app.config.callback.UserSessionCache();
    /**
     * Null means nothing is loaded yet; getUserVo fills it on first access, and clear sets it back
     * to null to force a reload.
     */
    public com.ralsavex.hunter.login.vo.UserVo userVo;
    // Set with the home page; UserInfoCaller copies its address onto a fresh UserVo.
    public com.ralsavex.hunter.login.vo.HomePageVo homePageVo;

    public com.ralsavex.hunter.login.vo.UserVo getUserVo() {
        com.meituan.robust.PatchProxyResult patchProxyResult = com.meituan.robust.PatchProxy.proxy(new Object[0], this, UserSessionCache.changeQuickRedirect, false, 19055, new Class[0], com.ralsavex.hunter.login.vo.UserVo.class);
        if (patchProxyResult.isSupported) {
            return (com.ralsavex.hunter.login.vo.UserVo) patchProxyResult.result;
        }
        // The load and the server query run only when the field is null. After the first call
        // nothing is re-queried until clear or setUserVo(null) empties it.
        if (null == userVo) {
            userVo = getCacheUserVo();
            // getCacheUserVo returns null only when reading threw; logout is already scheduled
            // then, and callers still get a non-null empty UserVo.
            if (null == userVo) {
                userVo = new com.ralsavex.hunter.login.vo.UserVo();
            }
            // Callers get the local copy right away. The fresh server data comes back later
            // through UserInfoCaller.
            syncUserVo();
        }
        return userVo;
    }

    private void syncUserVo() {
        com.meituan.robust.PatchProxyResult patchProxyResult = com.meituan.robust.PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19053, new Class[0], Void.TYPE);
        if (patchProxyResult.isSupported) return;
        // The reply is handled by UserInfoCaller, which receives this cache so it can update it.
        FormRequestEntity.get().addReqParamInfo(QueryUserRequest.class).send(null, new UserInfoCaller(this));
    }

    private com.ralsavex.hunter.login.vo.UserVo getCacheUserVo() {
        com.meituan.robust.PatchProxyResult patchProxyResult = com.meituan.robust.PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19062, new Class[0], com.ralsavex.hunter.login.vo.UserVo.class);
        if (patchProxyResult.isSupported) {
            return (com.ralsavex.hunter.login.vo.UserVo) patchProxyResult.result;
        }
        com.ralsavex.hunter.login.vo.UserVo result = null;
        ObjectInputStream inputStream = null;
        FileInputStream fileInputStream = null;
        try {
            File file = ServiceRegistry.getBaseService().getAppContext().getFileStreamPath("user.vo");
            // A missing file, a directory or a zero-length file all yield an empty UserVo instead
            // of null. This keeps ObjectInputStream from failing on an empty file, which would
            // trigger logout.
            if (file.exists() && file.isFile() && file.length() > 0) {
                fileInputStream = new FileInputStream(file);
                inputStream = new ObjectInputStream(fileInputStream);
                result = (com.ralsavex.hunter.login.vo.UserVo) inputStream.readObject();
            } else {
                result = new com.ralsavex.hunter.login.vo.UserVo();
            }
        } catch (Exception e) {
            e.printStackTrace();
            logout();
        } finally {
            // Both streams are closed in finally, so the file handle is released on success and on
            // failure.
            StreamUtils.closeQuietly(inputStream);
            StreamUtils.closeQuietly(fileInputStream);
        }
        return result;
    }

    public void clear() {
        com.meituan.robust.PatchProxyResult patchProxyResult = com.meituan.robust.PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19065, new Class[0], Void.TYPE);
        if (patchProxyResult.isSupported) {
            return;
        }
        // A second patch point covers only the reset-and-delete step. If a patch takes it, memory
        // and file are left alone, but the event below is still posted.
        com.meituan.robust.PatchProxyResult deleteResult = com.meituan.robust.PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19060, new Class[0], Boolean.TYPE);
        if (!deleteResult.isSupported) {
            // With the file deleted as well, the next getUserVo builds an empty UserVo and sends a
            // fresh query.
            userVo = null;
            File file = ServiceRegistry.getBaseService().getAppContext().getFileStreamPath("user.vo");
            if (file != null && file.exists()) {
                file.delete();
            }
        }
        // Posted after the reset, so listeners see the cleared state.
        EventBusHelper.post(new BaseRequestStub());
    }

    public void setUserVo(com.ralsavex.hunter.login.vo.UserVo userVo) {
        com.meituan.robust.PatchProxyResult patchProxyResult = com.meituan.robust.PatchProxy.proxy(new Object[]{userVo}, this, UserSessionCache.changeQuickRedirect, false, 19054, new Class[]{com.ralsavex.hunter.login.vo.UserVo.class}, Void.TYPE);
        if (patchProxyResult.isSupported) return;
        // A null empties only the memory copy, because updateUserCache ignores null. The old file
        // stays, and the next getUserVo reads it back.
        this.userVo = userVo;
        updateUserCache(userVo);
    }


    /**
     * MODE_PRIVATE replaces the file's contents. writeObject needs UserVo to be Serializable. Any
     * failure is only printed, while the memory copy already holds the new value.
     */
    private void updateUserCache(com.ralsavex.hunter.login.vo.UserVo info) {
        com.meituan.robust.PatchProxyResult patchProxyResult = com.meituan.robust.PatchProxy.proxy(new Object[]{info}, this, changeQuickRedirect, false, 19061, new Class[]{com.ralsavex.hunter.login.vo.UserVo.class}, Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return;
        }
        if (info == null) {
            return;
        }
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = ServiceRegistry.getBaseService().getAppContext().openFileOutput("user.vo", Context.MODE_PRIVATE);
            new ObjectOutputStream(fileOutputStream).writeObject(info);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void logout() {
        com.meituan.robust.PatchProxyResult patchProxyResult = com.meituan.robust.PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19066, new Class[0], Void.TYPE);
        if (patchProxyResult.isSupported) return;
        // Runs UserSessionOnSubscribe on the IO scheduler and observes on the main thread.
        // subscribe() passes no callbacks, so emitted values are not used here.
        rx.Observable.create(new UserSessionOnSubscribe(this)).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe();
    }


}
