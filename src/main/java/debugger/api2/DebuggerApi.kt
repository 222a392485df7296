package debugger.api2

import com.ralsavex.module.rn.debugger.databean.DevelopersInfoBean
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * 文件名: DebuggerApi
 */
interface DebuggerApi {

	/**
	 * 获取URL信息
	 */
	@GET("appcicd/apptool/geturlmessage")
	fun getUrlMessage(@Query("url") url: String): Call<DevelopersInfoBean>
}
