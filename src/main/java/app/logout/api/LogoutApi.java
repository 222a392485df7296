package app.logout.api;

import app.callback2.NetworkCall;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 用户登出行为 retrofit接口类
 */
public interface LogoutApi {


    /** 用户登出 **/
    @FormUrlEncoded
    @POST("https://app.market.example/zz/v2/zzlogic/logoutbehavior")
    NetworkCall<Object> logout(@Field("androidId") String androidId,
                               @Field("equipmentIdAndr") String equipmentIdAndr,
                               @Field("equipmentIdRawAndr") String equipmentIdRawAndr);
}
