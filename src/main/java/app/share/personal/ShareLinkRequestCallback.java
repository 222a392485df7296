/*
 * Turns the outcome of a share-link request into clipboard text for the dialog it was built with.
 * On error or failure it copies the dialog's share url. On success it casts the payload to
 * ShareLinkContentVo and copies its share wording, or the url when the payload is null. Each
 * callback first asks PatchProxy whether a hot patch handles the call and returns early if so.
 * Every path ends in ShareDialog.accessCopyToClipboard with the same presenter.
 */
package app.share.personal;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralsavex.base.share.vo.ShareLinkContentVo;
import com.ralsavex.netcontroller.entity.ResponseErrorEntity;
import com.ralsavex.netcontroller.error.ReqError;
import com.ralsavex.netcontroller.interfaces.IReqWithEntityCaller;
import com.ralsavex.netcontroller.interfaces.IRequestEntity;

/**
 * Callback for the share link request.
 */
public class ShareLinkRequestCallback implements IReqWithEntityCaller {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Host share dialog.
     */
    public final ShareDialog presenter;

    /**
     * Create a callback.
     *
     * @param presenter share dialog
     */
    public ShareLinkRequestCallback(final ShareDialog presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(final ReqError reqError, final IRequestEntity requestEntity) {
        // Each method passes its own id to PatchProxy; when isSupported is true the body below is
        // skipped.
        if (PatchProxy.proxy(new Object[]{reqError, requestEntity}, this, changeQuickRedirect, false,
                2273, new Class[]{ReqError.class, IRequestEntity.class}, void.class).isSupported) {
            return;
        }
        // A transport error brings no wording, so the plain share url is copied instead.
        ShareDialog.accessCopyToClipboard(presenter, ShareDialog.accessShareUrl(presenter));
    }

    @Override
    public void onFail(final ResponseErrorEntity responseErrorEntity, final IRequestEntity requestEntity) {
        if (PatchProxy.proxy(new Object[]{responseErrorEntity, requestEntity}, this, changeQuickRedirect, false,
                2272, new Class[]{ResponseErrorEntity.class, IRequestEntity.class}, void.class).isSupported) {
            return;
        }
        // A server-reported failure takes the same url fallback as onError.
        ShareDialog.accessCopyToClipboard(presenter, ShareDialog.accessShareUrl(presenter));
    }

    @Override
    public void onSuccess(final Object o, final IRequestEntity requestEntity) {
        if (PatchProxy.proxy(new Object[]{o, requestEntity}, this, changeQuickRedirect, false,
                2274, new Class[]{Object.class, IRequestEntity.class}, void.class).isSupported) {
            return;
        }
        // A null payload passes this cast unchanged and is handled by the overload; a payload of
        // another type throws ClassCastException.
        final ShareLinkContentVo result = (ShareLinkContentVo) o;
        // This resolves to the private ShareLinkContentVo overload rather than recursing, because
        // result's static type is more specific than Object.
        onSuccess(result, requestEntity);
    }

    /**
     * Copies the requested share text to the clipboard, falling back to the share url.
     *
     * @param result request result
     * @param requestEntity request entity
     */
    private void onSuccess(final ShareLinkContentVo result, final IRequestEntity requestEntity) {
        if (PatchProxy.proxy(new Object[]{result, requestEntity}, this, changeQuickRedirect, false, 2271,
                new Class[]{ShareLinkContentVo.class, IRequestEntity.class}, void.class).isSupported) {
            return;
        }
        String content = (result == null)
                ? ShareDialog.accessShareUrl(presenter) : result.getShareWording();
        ShareDialog.accessCopyToClipboard(presenter, content);
    }
}
