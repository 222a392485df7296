/*
 * Declares Retrofit endpoints for password login, SMS-code login and account registration. Each
 * one is sent as a form-encoded POST and returns the app's NetworkCall wrapper around the parsed
 * response object.
 */
package app.login.api2;

import com.ralsavex.hunter.login.vo.AccountRegisterVo;
import com.ralsavex.hunter.login.vo.AccountVo;

import app.callback2.NetworkCall;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface LoginApi {

    /**
     * The leading slash makes this path resolve from the base URL's host root, which replaces any
     * path the base URL has. Retrofit leaves a null field argument out of the form.
     */
    @POST("/zz/transfer/loginByMobileAndPasswd")
    @FormUrlEncoded
    NetworkCall<AccountVo> loginByPassword(
            @Field("type") String loginType,
            @Field("mobile") String phoneNumber,
            @Field("password") String password);


    @POST("/zz/transfer/loginBySms")
    @FormUrlEncoded
    NetworkCall<AccountVo> loginBySms(
            @Field("type") String loginType,
            @Field("xxzl_cp") String xxzl_cp,
            @Field("mobile") String phoneNumber,
            @Field("captcha_input") String code,
            @Field("captcha_type") String captcha_type);

    @POST("/bellania/hero_user/registerV2")
    @FormUrlEncoded
    NetworkCall<AccountRegisterVo> registerAccount(
            @Field("param") String param);

}
