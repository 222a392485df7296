package app.tracking.click.member

import app.callback2.NetworkCall
import com.ralsavex.zennolio.common.config.member.MemberMaterialVo
import retrofit2.http.POST

/**
 * 会员素材接口
 */
interface MemberMaterialApi {

    /**
     * 获取会员素材
     */
    @POST("/bellania/hero_member/getMemberMaterial")
    fun fetchMemberMaterial(): NetworkCall<MemberMaterialVo>
}
