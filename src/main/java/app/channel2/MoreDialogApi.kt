package app.channel2

import app.callback2.NetworkCall
import com.ralsavex.uilib.moredialog.MoreDialogVo
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * 获取更多弹层组件的远程接口。
 */
interface MoreDialogApi {

    /**
     * 获取更多弹层组件
     *
     * @param pageId ZPM页面Id
     * @param extend 扩展参数
     * @param custom 自定义参数
     */
    @FormUrlEncoded
    @POST("/bellania/userplatform/getmoreitemcomponent")
    fun getMoreItemComponent(
        @Field("pageId") pageId: String,
        @Field("extend") extend: String?,
        @Field("custom") custom: String?
    ): NetworkCall<MoreDialogVo>

}
