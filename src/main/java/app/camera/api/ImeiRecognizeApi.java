/*
 * Declares a Retrofit form-encoded POST that sends an uploaded image's URL and a draft id and
 * yields an ImeiCodeVo wrapped in NetworkCall.
 */
package app.camera.api;

import com.ralsavex.zennolio.scan.imei.vo.ImeiCodeVo;

import app.callback2.NetworkCall;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ImeiRecognizeApi {
    @FormUrlEncoded
    @POST("/bellania/hunterpub/listImeiByImage")
    NetworkCall<ImeiCodeVo> get(@Field("url") String urlOfUploadedImage, @Field("draftId") String
            draftIdInUIThread);
}
