/*
 * Retrofit interface that posts strategy, source, user name, card number, auth type and token as
 * form fields and returns a UserAuthSignVo through NetworkCall. userName and cardNo go out under
 * the keys name and cardid.
 */
package faceverify.api;

import com.ralsavex.zennolio.business.faceverify.vo.UserAuthSignVo;

import app.callback2.NetworkCall;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 人脸识别Api：获取人脸识别sign
 */
public interface FaceVerifySignApi {

    @FormUrlEncoded
    @POST("/zz/transfer/getsdkuserauthsign")
    NetworkCall<UserAuthSignVo> getSdkUserAuthSign(
            @Field("strategyid") String strategyId,
            @Field("sourcecode") String source,
            @Field("name") String userName,
            @Field("cardid") String cardNo,
            @Field("authtype") String authType,
            @Field("zljToken") String zljToken
    );
}
