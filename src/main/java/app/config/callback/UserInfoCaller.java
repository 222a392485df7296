/*
 * Handles the user-info response. A non-null UserVo gets the logged-in user's id from
 * LoginInfoService and is stored in UserSessionCache.INSTANCE; it takes the address detail from
 * the home page when one is already loaded, and then a TokenRequest event is posted. Errors and
 * failures are ignored.
 */
package app.config.callback;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralsavex.hunter.login.vo.HomePageVo;
import com.ralsavex.hunter.login.vo.UserVo;
import com.ralsavex.netcontroller.entity.ResponseErrorEntity;
import com.ralsavex.netcontroller.error.ReqError;
import com.ralsavex.netcontroller.interfaces.IReqWithEntityCaller;
import com.ralsavex.netcontroller.interfaces.IRequestEntity;

import app.login.request.TokenRequest;
import app.net.request.EventBusHelper;
import app.service.adapter.ServiceRegistry;

/**
 * 用户信息请求
 */
public class UserInfoCaller implements IReqWithEntityCaller<UserVo> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The cache argument is unused; onSuccess always works on UserSessionCache.INSTANCE.
     */
    public UserInfoCaller(final UserSessionCache cache) {
    }

    @Override
    public void onSuccess(@Nullable UserVo data, IRequestEntity entity) {
        if (PatchProxy.proxy(new Object[]{data, entity}, this, changeQuickRedirect, false, 19068, new Class[]{Object.class, IRequestEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        UserVo vo = data;
        if (PatchProxy.proxy(new Object[]{vo, entity}, this, changeQuickRedirect, false, 19067, new Class[]{UserVo.class, IRequestEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        if (vo != null) {
            // The order service's getLong turns the string uid into a long, with 0L passed as the
            // default.
            vo.setUid(ServiceRegistry.getOrderService().getLong(LoginInfoService.getInstance().getUid(), 0L));
            UserSessionCache cache = UserSessionCache.INSTANCE;
            // A Robust patch on the cache's store step can take over storing and posting, in which
            // case neither happens here.
            if (!PatchProxy.proxy(new Object[]{vo}, cache, UserSessionCache.changeQuickRedirect, false, 19056, new Class[]{UserVo.class}, Void.TYPE).isSupported) {
                HomePageVo homePageVo = cache.homePageVo;
                if (homePageVo == null) {
                    cache.setUserVo(vo);
                } else {
                    // keep the address already loaded with the home page
                    cache.setUserVo(vo);
                    // Runs after setUserVo so that getUserVo returns the new vo, whose address
                    // detail is then replaced by the home page's.
                    cache.getUserVo().setAddressDetail(homePageVo.getAddressDetail());
                }
                // Posted only after the vo is stored, so handlers of TokenRequest can read it from
                // the cache.
                EventBusHelper.post(new TokenRequest());
            }
        }
    }

    @Override
    public void onError(ReqError error, IRequestEntity entity) {
    }

    @Override
    public void onFail(ResponseErrorEntity responseError, IRequestEntity requestEntity) {
    }
}
