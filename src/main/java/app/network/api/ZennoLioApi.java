package app.network.api;

import com.ralsavex.zennolio.common.net.RequestRelateUserGroupLabels;
import com.ralsavex.zennolio.common.vo.QueryUserGroupLabelsVo;

import app.callback2.NetworkCall;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The user relation requests of the follow dialog: the group labels of a followed user and the
 * notes, labels, block and invisible settings set for that user.
 */
public interface ZennoLioApi {

    @FormUrlEncoded
    @POST("/bellania/hero_social_interaction/queryUserGroupLabels")
    NetworkCall<QueryUserGroupLabelsVo> queryUserGroupLabels(@Field("toUid") String toUid);

    @POST("/bellania/hero_social_interaction/relateUserGroupLabels")
    NetworkCall<Object> relateUserGroupLabels(@Body RequestRelateUserGroupLabels request);
}
