/*
 * Retrofit interface that posts a face-verification error code with its agreement, source,
 * description, reason, sign and token as form fields and returns a UserAuthErrorToastVo through
 * NetworkCall. source is sent under the key sourcecode and authType under authtype.
 */
package faceverify.api;

import com.ralsavex.zennolio.business.faceverify.vo.UserAuthErrorToastVo;

import app.callback2.NetworkCall;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 人脸识别Api：获取人脸识别错误信息
 */
public interface FaceVerifyErrorApi {

    @FormUrlEncoded
    @POST("/zz/transfer/getsdkuserautherrormsg")
    NetworkCall<UserAuthErrorToastVo> getSdkUserAuthErrorMsg(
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
