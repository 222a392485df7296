/*
 * Declares the Retrofit endpoints for the permission flow. The status request takes its full
 * address from the caller through @Url. The authority refresh always posts to a fixed path with no
 * body.
 */
package app.userpermission.api

import com.ralsavex.zennolio.common.vo.ZZRequestVo
import com.ralsavex.zennolio.userpermission.vo.UserPermissionDeniedVo
import com.ralsavex.zennolio.userpermission.vo.UserPermissionVo
import app.callback2.NetworkCall
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface UserPermissionApi {
    /**
     * 请求权限判断
     *
     * @param url 权限点对应地址
     */
    @POST
    fun postPermissionStatus(@Url url: String, @Body params: ZZRequestVo<Map<String, Any?>>): NetworkCall<UserPermissionDeniedVo?>

    /**
     * 权限更新
     */
    @get:POST("/bellania/hero_member/getAuthority")
    val authority: NetworkCall<UserPermissionVo?>
}
