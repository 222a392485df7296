/*
 * Retrofit interface that posts a face-verification outcome as a form-encoded request and returns
 * a UserAuthCallbackVo through NetworkCall. Every value, including the success flag and scores, is
 * sent as a string under the key in its @Field annotation.
 */
package faceverify.api;

import com.ralsavex.zennolio.business.faceverify.vo.UserAuthCallbackVo;

import app.callback2.NetworkCall;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 人脸识别Api：获取人脸识别结果
 */
public interface FaceVerifyCallbackApi {

    /**
     * Some wire keys differ from the parameter names: strategyId goes out as strategyid, source as
     * sourcecode.
     */
    @FormUrlEncoded
    @POST("/zz/transfer/getsdkuserauthcallbacktext")
    NetworkCall<UserAuthCallbackVo> getSdkUserAuthCallbackText(
            @Field("strategyid") String strategyId,
            @Field("isSuccess") String isSuccess,
            @Field("liveRate") String liveRate,
            @Field("similarity") String similarity,
            @Field("domain") String domain,
            @Field("code") String code,
            @Field("agreementNo") String agreementNo,
            @Field("sourcecode") String source,
            @Field("desc") String desc,
            @Field("reason") String reason,
            @Field("sign") String sign,
            @Field("authtype") String authType,
            @Field("zljToken") String zljToken
    );
}
