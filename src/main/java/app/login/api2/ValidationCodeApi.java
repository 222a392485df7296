/*
 * Declares one Retrofit endpoint that posts a phone number, channel, action, code id and code
 * token as form fields to request a validation code.
 */
package app.login.api2;

import com.ralsavex.hunter.login.vo.GetvalidationCodeVo;

import app.callback2.NetworkCall;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ValidationCodeApi {
    /**
     * Retrofit drops null arguments from the form instead of sending them, so any field passed as
     * null is left out.
     */
    @POST("/zz/transfer/getvalidationcode")
    @FormUrlEncoded
    NetworkCall<GetvalidationCodeVo> getValidationCode(@Field("tel") String tel,
                                                       @Field("channel") String channel,
                                                       @Field("action") String action,
                                                       @Field("codeid") String codeId,
                                                       @Field("codetoken") String codeToken);
}
