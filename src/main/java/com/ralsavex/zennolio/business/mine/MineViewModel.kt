/*
 * Backs the user profile page. Each request method builds a body (a data object wrapped in
 * ZZRequestVo, a hand-built JSONObject sent as a string, or a map), gets an API proxy from
 * ZZCallHolder, and enqueues a callback. Named callback classes receive the fragment or lifecycle
 * owner plus this view model. The inline anonymous callbacks write the private events directly.
 * Results reach observers through SingleLiveEvent holders: each has an internal backing field and
 * a public alias that is the same object. Several public methods only forward to another request
 * method, and all error toasts go through interfaceError or netErrToast.
 */
package com.ralsavex.zennolio.business.mine

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import ai.api.AiSearchApi
import app.logout.api.MineApi
import apm.log.ApmLog
import app.callback2.ZZCallHolder
import app.toast.ToastStyle
import app.toast.ToastUtils
import com.ralsavex.base.page.BaseFragment
import com.ralsavex.zennolio.ai.vo.AIProfileEnterVo
import com.ralsavex.zennolio.business.mine.net.RequestSaveOuterInfo
import com.ralsavex.zennolio.business.mine.vo.AuthFraternityAuthLabelVo
import com.ralsavex.zennolio.business.mine.vo.CommodityTradeInfoVo
import com.ralsavex.zennolio.business.mine.vo.ContactInformationsVo
import com.ralsavex.zennolio.business.mine.vo.ContactVo
import com.ralsavex.zennolio.business.mine.vo.EvaluateStatisticsVo
import com.ralsavex.zennolio.business.mine.vo.EvaluateTabAndCountVo
import com.ralsavex.zennolio.business.mine.vo.EvaluateVo
import com.ralsavex.zennolio.business.mine.vo.FirstShareRecycleSheetVo
import com.ralsavex.zennolio.business.mine.vo.FraternityAuthLabelsVo
import com.ralsavex.zennolio.business.mine.vo.HasCertifyReliableQualifyReqVo
import com.ralsavex.zennolio.business.mine.vo.HasCertifyReliableQualifyVo
import com.ralsavex.zennolio.business.mine.vo.LevelLabelVO
import com.ralsavex.zennolio.business.mine.vo.MerchantWhiteConfigVo
import com.ralsavex.zennolio.business.mine.vo.MineGoodsItemVo
import com.ralsavex.zennolio.business.mine.vo.MineGoodsQuickVo
import com.ralsavex.zennolio.business.mine.vo.MineGoodsVo
import com.ralsavex.zennolio.business.mine.vo.MineInfoVo
import com.ralsavex.zennolio.business.mine.vo.PersonalCenterVo
import com.ralsavex.zennolio.business.mine.vo.PriceDownVo
import com.ralsavex.zennolio.business.mine.vo.RecycleSheetListVo
import com.ralsavex.zennolio.business.mine.vo.UserInfoReqVo
import com.ralsavex.zennolio.business.mine.vo.UserStoreVO
import com.ralsavex.zennolio.business.peers.utils.SingleLiveEvent
import com.ralsavex.zennolio.business.peers.vo.AuthDataVo
import com.ralsavex.zennolio.business.peers.vo.CertificationAuthVo
import com.ralsavex.zennolio.business.peers.vo.KaoPuDataVo
import com.ralsavex.zennolio.common.utils.UserUtils
import com.ralsavex.zennolio.common.vo.RelationshipVo
import com.ralsavex.zennolio.common.vo.ZZRequestVo
import com.ralsavex.zennolio.util.CommonUtils
import com.ralsavex.module.network.retrofitzz.ZZCallback
import org.json.JSONObject

/**
 * Holds no state apart from the event holders. Requests are fire-and-forget and nothing here keeps
 * or cancels the enqueued calls. If the same method is called twice, both responses arrive, and
 * the later one to set a value is what observers see last.
 */
class MineViewModel : ViewModel() {

    /**
     * 个人信息
     */
    internal val _mineInfoResp = SingleLiveEvent<MineInfoVo>()

    /**
     * 是否有蓝v标签认证资格
     */
    internal val _hasCertificationAuth = SingleLiveEvent<CertificationAuthVo>()

    /**
     * 已认证的蓝v标签
     */
    internal val _authenticatedLabels = SingleLiveEvent<Any>()

    /**
     * 已认证的兄弟会标签
     */
    private val _authFraternityAuthLabel = SingleLiveEvent<AuthFraternityAuthLabelVo>()

    /**
     * 蓝单列表
     */
    internal val _recycleSheetList = SingleLiveEvent<RecycleSheetListVo>()

    /**
     * 个人中心帖子列表
     */
    internal val _peersList = SingleLiveEvent<PersonalCenterVo>()

    /**
     * 靠谱列表
     */
    internal val _queryEvaluateList = SingleLiveEvent<EvaluateVo>()

    /**
     * 门店列表
     */
    internal val _userStoreVo = SingleLiveEvent<UserStoreVO>()

    /**
     * 用户兄弟会认证标签
     */
    internal val _fraternityAuthLabels = SingleLiveEvent<List<FraternityAuthLabelsVo>>()

    /**
     * 靠谱tab及数量
     */
    internal val _evaluateTabAndCountList = SingleLiveEvent<List<EvaluateTabAndCountVo>>()

    /**
     * 靠谱列表头信息
     */
    internal val _evaluateStatisticsVo = SingleLiveEvent<EvaluateStatisticsVo>()

    /**
     * 用户第一次是否有蓝单的vo
     */
    internal val _firstShareRecycleSheet = SingleLiveEvent<FirstShareRecycleSheetVo>()

    /**
     * 用户是否在白名单内
     */
    internal val _isMerchantInWhite = SingleLiveEvent<MerchantWhiteConfigVo>()

    /**
     * 公主头像昵称信息
     */
    internal val _saveOuterInfo = SingleLiveEvent<String>()

    /**
     * 等级标签
     */
    private val _levelLabel = SingleLiveEvent<List<LevelLabelVO>>()

    /**
     * 帖子置顶
     */
    internal val _topOrCancelTop = SingleLiveEvent<Boolean>()

    /**
     *  删帖子
     */
    internal val _deleteInfo = SingleLiveEvent<Boolean>()

    /**
     * 拍拍列表点赞
     */
    internal val _postApprove = SingleLiveEvent<Boolean>()

    /**
     *  关注/取关
     */
    internal val _attentionRelation = SingleLiveEvent<RelationshipVo>()

    /**
     *拍拍列表取消点赞
     */
    internal val _putCancelApprove = SingleLiveEvent<Boolean>()

    /**
     *   背景图
     */
    private val _backDrop = SingleLiveEvent<Boolean>()

    /**
     * 当前用户是否有权限认证靠谱公主
     */
    private val _certifyReliable = SingleLiveEvent<Boolean>()

    /**
     * 取消靠谱认证
     */
    private val _cancelReliable = SingleLiveEvent<Boolean>()

    /**
     * 查询当前我是否有权限接受靠谱公主
     */
    private val _hasCertifyReliableQualify = SingleLiveEvent<HasCertifyReliableQualifyVo>()

    /**
     *获取个人中心 商品列表
     */
    internal val _listPersonalCenterCommodity = SingleLiveEvent<MineGoodsVo>()

    /**
     *删除商品
     */
    internal val _deleteCommodityStatus = SingleLiveEvent<Boolean>()

    /**
     * 个人中心商品交易信息
     */
    internal val _personalCommodityTradeInfo = SingleLiveEvent<CommodityTradeInfoVo>()

    /**
     * 个人中心商品实时快讯
     */
    internal val _commodityQuickInfo = SingleLiveEvent<List<MineGoodsQuickVo>>()

    /**
     * 购买
     */
    internal val _getPersonalCommodityItem = SingleLiveEvent<MineGoodsItemVo>()

    /**
     * AI入口
     */
    internal val _aiEntrance = SingleLiveEvent<AIProfileEnterVo>()
    /**
     * Forwards a value only when it is not equal to the previous one, so a repeated identical
     * AIProfileEnterVo does not reach observers of aiEntrance. The first value always passes.
     */
    val aiEntrance = Transformations.distinctUntilChanged(_aiEntrance)

    /**
     * 商品属性、价格
     */
    internal val _commodityPriceDataVoResult = SingleLiveEvent<PriceDownVo>()

    /**
     * 联系方式
     */
    internal val _contactVo = SingleLiveEvent<Pair<ContactVo, ContactInformationsVo?>>()

    /**
     * These aliases are the same objects as the backing fields, not copies. Their declared type
     * SingleLiveEvent accepts .value assignments, as the methods below show, so observers holding
     * an alias could also write to it.
     */
    val mineInfoResp: SingleLiveEvent<MineInfoVo> = _mineInfoResp                              //个人信息
    val hasCertificationAuth: SingleLiveEvent<CertificationAuthVo> = _hasCertificationAuth          //是否有蓝v标签认证资格
    val authenticatedLabels: SingleLiveEvent<Any> = _authenticatedLabels                        //已认证的标签
    val authFraternityAuthLabel: SingleLiveEvent<AuthFraternityAuthLabelVo> =
        _authFraternityAuthLabel          //已兄弟会认证的标签
    val recycleSheetList: SingleLiveEvent<RecycleSheetListVo> = _recycleSheetList                     //蓝单列表
    val peersList: SingleLiveEvent<PersonalCenterVo> = _peersList                            //个人中心帖子列表
    val queryEvaluateList: SingleLiveEvent<EvaluateVo> = _queryEvaluateList                           //靠谱列表
    val userStoreVo: SingleLiveEvent<UserStoreVO> = _userStoreVo                                //门店信息
    val fraternityAuthLabels: SingleLiveEvent<List<FraternityAuthLabelsVo>> = _fraternityAuthLabels     //兄弟会标签列表
    val evaluateTabAndCountList: SingleLiveEvent<List<EvaluateTabAndCountVo>> =
        _evaluateTabAndCountList//靠谱tab数量列表
    val evaluateStatisticsVo: SingleLiveEvent<EvaluateStatisticsVo> =
        _evaluateStatisticsVo              //靠谱列表头信息
    val firstShareRecycleSheet: SingleLiveEvent<FirstShareRecycleSheetVo> =
        _firstShareRecycleSheet        // 第一次是否有蓝单
    val isMerchantInWhite: SingleLiveEvent<MerchantWhiteConfigVo> =
        _isMerchantInWhite                  //用户是检查否在白名单内
    val saveOuterInfoVo: SingleLiveEvent<String> = _saveOuterInfo                  //公主头像昵称信息
    val levelLabel: SingleLiveEvent<List<LevelLabelVO>> = _levelLabel
    val topOrCancelTop: SingleLiveEvent<Boolean> = _topOrCancelTop                       //置顶/取消置顶
    val deleteInfo: SingleLiveEvent<Boolean> = _deleteInfo                             //删帖子
    val postApprove: SingleLiveEvent<Boolean> = _postApprove
    /**
     * Declared without an explicit type, so it takes the backing field's type
     * SingleLiveEvent<RelationshipVo>. The uncommented aliases below it are typed the same way.
     */
    val attentionRelation = _attentionRelation
    val putCancelApprove: SingleLiveEvent<Boolean> = _putCancelApprove                   //拍拍列表取消点赞
    val backDrop: SingleLiveEvent<Boolean> = _backDrop                                   //背景图
    val certifyReliableVo: SingleLiveEvent<Boolean> = _certifyReliable                         //靠谱认证
    val cancelReliableVo: SingleLiveEvent<Boolean> = _cancelReliable                         //取消靠谱认证
    val hasCertifyReliableQualify = _hasCertifyReliableQualify                 //查询当前我是否有权限接受靠谱公主
    val listPersonalCenterCommodity = _listPersonalCenterCommodity             //获取个人中心 商品列表
    val deleteCommodityStatus = _deleteCommodityStatus                         //删除商品
    val personalCommodityTradeInfo = _personalCommodityTradeInfo               //个人中心商品交易信息
    val commodityQuickInfo = _commodityQuickInfo                               //个人中心商品实时快讯
    val personalCommodityItem = _getPersonalCommodityItem                      //购买
    val commodityPriceDataVoResult = _commodityPriceDataVoResult                //商品属性、价格
    /**
     * Unlike the other aliases, this one is typed as LiveData, so callers see a read-only type.
     * The second element of the pair may be null.
     */
    val contactVo: LiveData<Pair<ContactVo, ContactInformationsVo?>> = _contactVo                      //联系方式

    /**
     * 埋点：AI入口网络请求开始
     */
    private fun trackApmAIEntranceRequestStart(targetUid: String) {
        // Values are nullable Strings so that the same map shape can carry null fields in the
        // success and error logs.
        val params = mutableMapOf<String, String?>(
            "targetUid" to targetUid,
        )
        ApmLog.logInfo("zennolio_AIEntrance", "requestStart", params)
    }

    /**
     * 埋点：AI入口网络请求成功
     */
    internal fun trackApmAIEntranceRequestSuccess(targetUid: String, data: AIProfileEnterVo?) {
        // A null response is logged as an error with respCode "0" rather than as a success. The
        // early return keeps the success entry from also being written.
        if (data == null) {
            trackApmAIEntranceRequestError(targetUid, "0", "数据为null")
            return
        }

        // Log keys do not all match field names: imgUrl is logged under "imageUrl".
        val params = mutableMapOf<String, String?>(
            "targetUid" to targetUid,
            "isShow" to data.isShow.toString(),
            "imageUrl" to data.imgUrl,
            "jumpUrl" to data.jumpUrl
        )
        ApmLog.logInfo("zennolio_AIEntrance", "requestSuccess", params)
    }

    /**
     * 埋点：AI入口网络请求失败
     */
    internal fun trackApmAIEntranceRequestError(targetUid: String, respCode: String, errMsg: String?) {
        // respCode arrives as a String, so callers convert numeric codes themselves. The entry is
        // written at error level under the same tag as the start and success entries.
        val params = mutableMapOf<String, String?>(
            "targetUid" to targetUid,
            "respCode" to respCode,
            "errorMsg" to errMsg
        )
        ApmLog.logError("zennolio_AIEntrance", "requestError", params)
    }

    /**
     * 获取用户已经认证的蓝v标签
     *
     */
    fun authenticatedLabelsReq(fragment: MineFragment, homemakerUid: String, value: List<Int>): Unit {
        // The uid and the selected label ints travel together in one AuthDataVo, wrapped in
        // ZZRequestVo. The response goes to AuthenticatedLabelsCallback with this view model.
        val authDataVo = AuthDataVo(homemakerUid, value)
        ZZCallHolder.getApi(MineApi::class.java)
            .getAuthenticatedLabels(ZZRequestVo<AuthDataVo>(authDataVo))
            .enqueue(AuthenticatedLabelsCallback(fragment, this))
    }

    /**
     * 获取用户个人信息
     *
     * @param fragment StateBaseFragment
     * @param homemakerUid 所查看用户的id
     */
    fun getMinePageInfoReq(fragment: BaseFragment, homemakerUid: String) {
        // UserUtils.run brings isIllegalUid into scope as an extension on String. When it returns
        // false for this uid, no request is sent and null is published instead. Observers of
        // mineInfoResp must therefore handle a null MineInfoVo.
        if (!UserUtils.run { homemakerUid.isIllegalUid(true) }) {
            // Assigning .value on LiveData must happen on the main thread, so this method must be
            // called from the main thread.
            _mineInfoResp.value = null
            return
        }
        val userInfoReqVo = UserInfoReqVo(homemakerUid)
        ZZCallHolder.getApi(MineApi::class.java)
            .getUserDetailInfo(ZZRequestVo(userInfoReqVo))
            .enqueue(MineInfoCallback(fragment, this))
    }

    /**
     * 重新获取个人信息（关注面板返回后），同 [getMinePageInfoReq]
     */
    fun getMineData(fragment: BaseFragment, homemakerUid: String) {
        // Forwards unchanged, so the same uid check and null publish apply.
        getMinePageInfoReq(fragment, homemakerUid)
    }

    /**
     * 获取用户兄弟会认证标签
     */
    fun queryToAuthFraternityAuthLabel(homemakerUid: String) {
        // Every outcome publishes to _authFraternityAuthLabel: null on fail or error, the response
        // on success. Its observer therefore runs once per request whatever the result. A fail
        // shows the server message, while an error shows the generic network toast.
        ZZCallHolder.getApi(MineApi::class.java)
            .getAuthFraternityAuthLabel(homemakerUid)
            .enqueue(object : ZZCallback<AuthFraternityAuthLabelVo?>() {
                override fun onFail(respCode: Int, errMsg: String?) {
                    _authFraternityAuthLabel.value = null
                    interfaceError(errMsg)
                }

                override fun onError(throwable: Throwable) {
                    _authFraternityAuthLabel.value = null
                    netErrToast()
                }

                override fun onSuccess(value: AuthFraternityAuthLabelVo?) {
                    _authFraternityAuthLabel.value = value
                }
            })
    }

    /**
     * 查询是否有蓝v标签认证资格
     *
     */
    fun hasCertificationQualifiedReq(fragment: MineFragment, homemakerUid: String): Unit {
        // The fragment and this view model go to CertificationAuthCallback, which handles the
        // response.
        ZZCallHolder.getApi(MineApi::class.java).hasCertificationQualified(homemakerUid).enqueue(
            CertificationAuthCallback(fragment, this)
        )

    }

    /**
     * 认证入口：查询是否有蓝v标签认证资格（结果由 hasCertificationAuth 发出）
     */
    fun geCertifyStatus(fragment: MineFragment, homemakerUid: String) {
        // Pure delegation with no extra step.
        hasCertificationQualifiedReq(fragment, homemakerUid)
    }

    /**
     * 有认证资格后取该用户的兄弟会认证标签（结果由 authFraternityAuthLabel 发出，loading 由其观察者关闭）
     */
    fun getWalletCleanMoney(homemakerUid: String) {
        // Pure delegation: the only work is queryToAuthFraternityAuthLabel with the same uid.
        queryToAuthFraternityAuthLabel(homemakerUid)
    }

    /**
     * 认证所选的标签（结果由 authenticatedLabels 发出）
     */
    fun getAuthType(fragment: MineFragment, homemakerUid: String, value: List<Int>) {
        // Pure delegation; the label list is passed through unchanged.
        authenticatedLabelsReq(fragment, homemakerUid, value)
    }

    /**
     * 重新请求个人信息
     */
    fun loadData(fragment: MineFragment, homemakerUid: String) {
        // Same path as getMineData, including the null publish on a rejected uid.
        getMinePageInfoReq(fragment, homemakerUid)
    }

    /**
     * 获取蓝单列表
     *
     * @param fragment 入参fragment
     * @param recycleUid 商家可回收的uid
     * @param pageIndex 当前页数
     * @param pageSize 页面大小
     */
    fun getRecycleSheetList(fragment: BaseFragment, recycleUid: String, pageIndex: Int, pageSize: Int) {
        // Paging values go to the API as given; nothing here checks that pageIndex or pageSize is
        // positive.
        ZZCallHolder.getApi(MineApi::class.java)
            .getRecycleSheetList(recycleUid, pageIndex, pageSize)
            .enqueue(RecycleSheetListCallback(fragment, this))
    }

    /***
     * 首次分享回收单
     *
     * @param fragment 入参fragment
     */
    fun isFirstShareRecycleSheet(fragment: BaseFragment) {
        // The request carries no parameters; only the fragment and this view model go to the
        // callback.
        ZZCallHolder.getApi(MineApi::class.java)
            .isFirstShareRecycleSheet()
            .enqueue(FirstShareRecycleSheetCallback(fragment, this))
    }

    /**
     * 检查否在白名单内
     *
     * @param fragment 入参fragment
     * @param id id
     */
    fun isMerchantInWhite(fragment: BaseFragment, id: String) {
        // This function and the property isMerchantInWhite share a name. Kotlin distinguishes them
        // by call syntax: isMerchantInWhite(...) sends judgeBeforeCreateOrder with id, and the
        // bare name is the event.
        ZZCallHolder.getApi(MineApi::class.java)
            .judgeBeforeCreateOrder(id)
            .enqueue(MerchantWhiteCallback(fragment, this))
    }

    /**
     *获取当前用户的 个人中心帖子
     *
     * @param fragment BaseFragment
     * @param authorUid 查看的用作者id
     * @param pageSize 页面大小
     * @param pageIndex 当前页面
     * @param postChannel 帖子类型
     */
    fun personalCenterGetPostListInfo(
        fragment: BaseFragment,
        authorUid: String,
        pageSize: Int,
        pageIndex: Int,
        postChannel: String
    ) {
        // The body is built by hand, so key names must match what the server expects; it is sent
        // as a JSON string. For example, ("u1", 20, 1, "c") gives
        // {"authorUid":"u1","pageSize":20,"pageIndex":1,"postChannel":"c"}.
        val jsonObject = JSONObject().apply {
            put("authorUid", authorUid)
            put("pageSize", pageSize)
            put("pageIndex", pageIndex)
            put("postChannel", postChannel)
        }
        ZZCallHolder.getApi(MineApi::class.java)
            .getPersonalCenterPostList(jsonObject.toString())
            .enqueue(PeersCallback(fragment, this))

    }

    /**
     * 帖子列表查询 评论列表
     *
     * @param fragment BaseFragment
     * @param authorUid 查看的用作者id
     * @param pageSize 页面大小
     * @param pageIndex 当前页面
     * @param postChannel 帖子类型
     */
    fun queryEvaluateList(
        fragment: BaseFragment,
        authorUid: String,
        pageSize: Int,
        pageIndex: Int,
        postChannel: String
    ) {
        // Keys differ from parameter names here: postChannel is sent as evaluateType, pageIndex as
        // pageNum, and authorUid as visitorId. For example, ("u1", 10, 2, "t") gives
        // {"evaluateType":"t","pageNum":2,"pageSize":10,"visitorId":"u1"}.
        val jsonObject = JSONObject().apply {
            put("evaluateType", postChannel)
            put("pageNum", pageIndex)
            put("pageSize", pageSize)
            put("visitorId", authorUid)
        }
        ZZCallHolder.getApi(MineApi::class.java)
            .getEvaluateList(jsonObject.toString())
            .enqueue(EvaluateListCallback(fragment, this))
    }

    /**
     * 拍拍列表添加门店 用户信息
     *
     * @param fragment BaseFragment
     * @param authorUid 查看的用作者id
     */
    fun queryUserStore(
        fragment: BaseFragment,
        authorUid: String,
    ) {
        // The uid is passed directly as the API argument, not in a JSON body.
        ZZCallHolder.getApi(MineApi::class.java)
            .getUserStore(authorUid)
            .enqueue(UserStoreCallback(fragment, this))
    }

    /**
     * 用户兄弟会认证标签列表
     *
     * @param fragment BaseFragment
     * @param authorUid 查看的用作者id
     */

    fun queryFraternityAuthLabels(fragment: BaseFragment, authorUid: String) {
        // Same shape as queryUserStore; the response goes to FraternityAuthLabelsCallback.
        ZZCallHolder.getApi(MineApi::class.java)
            .getFraternityAuthLabels(authorUid)
            .enqueue(FraternityAuthLabelsCallback(fragment, this))
    }

    /**
     * 靠谱tab及数量
     *
     * @param fragment
     * @param authorUid 查看的用作者id
     */

    fun queryEvaluateTabAndCount(fragment: BaseFragment, authorUid: String) {
        // The uid is passed directly; tab data and counts come back through
        // EvaluateTabAndCountCallback.
        ZZCallHolder.getApi(MineApi::class.java)
            .getEvaluateTabAndCount(authorUid)
            .enqueue(EvaluateTabAndCountCallback(fragment, this))
    }

    /**
     * 靠谱列表头信息查询
     *
     * @param fragment BaseFragment
     * @param authorUid 查看的用作者id
     */

    fun getEvaluateStatistics(fragment: BaseFragment, authorUid: String) {
        // The uid is passed directly; header data comes back through EvaluateStatisticsCallback.
        ZZCallHolder.getApi(MineApi::class.java)
            .getEvaluateStatistics(authorUid)
            .enqueue(EvaluateStatisticsCallback(fragment, this))
    }

    /**
     * 保存自定义的昵称头像信息
     *
     * @param fragment BaseFragment
     * @param nickName 自定义昵称
     * @param profilePhoto 自定义头像
     */
    fun saveOuterInfo(fragment: BaseFragment, nickName: String, profilePhoto: String) {
        // nickName is sent in the request and also handed to SaveOuterInfoCallback, so the
        // callback has it alongside the response.
        ZZCallHolder.getApi(MineApi::class.java)
            .saveOuterInfo(RequestSaveOuterInfo(nickName, profilePhoto))
            .enqueue(SaveOuterInfoCallback(fragment, this, nickName))
    }

    /**
     * 重置等级标签
     *
     * @param fragment 入参fragment
     */
    fun queryBrandModelLabels(fragment: BaseFragment) {
        // Makes no network call. It only publishes null to levelLabel, and no method in this class
        // publishes a non-null value there.
        _levelLabel.value = null
    }

    /**
     * 帖子置顶 / 取消置顶
     *
     * @param postId 帖子id
     * @param type 0:置顶，1：取消置顶
     */
    fun topOrCancelTop(fragment: BaseFragment, postId: Long, type: Int) {

        // The API flag is the inverse of type. type 0 sends 1, and type 1 sends 0; any other
        // value, such as 2, also sends 0.
        ZZCallHolder.getApi(MineApi::class.java)
            .topOrCancelTop(postId, if (type == 0) 1 else 0)
            .enqueue(TopOrCancelTopCallback(fragment, this))
    }

    /**
     * 删除帖子
     *
     * @param fragment BaseFragment
     * @param postId 帖子id
     * @param delType 帖子类型
     * @param reason 删除原因
     */
    fun delete(fragment: BaseFragment, postId: Long, delType: Int, reason: String): Unit {
        // delType and reason go to the API unchanged; the outcome arrives through
        // DeleteResultCallback.
        ZZCallHolder.getApi(MineApi::class.java)
            .deletePost(postId, delType, reason)
            .enqueue(DeleteResultCallback(fragment, this))

    }

    /**
     * 帖子列表点赞
     *
     * @param fragment BaseFragment
     * @param objectId 帖子id
     */
    fun postApprove(fragment: BaseFragment, objectId: Long) {
        // The post id goes straight to the API; the outcome arrives through PostApproveCallback.
        ZZCallHolder.getApi(MineApi::class.java).postApprove(objectId).enqueue(PostApproveCallback(fragment, this))
    }

    /**
     * 拍拍列表取消赞
     *
     * @param fragment BaseFragment
     * @param objectId 帖子id
     */
    fun putCancelApprove(fragment: BaseFragment, objectId: Long) {
        // Counterpart of postApprove; the outcome arrives through PutCancelApproveCallback.
        ZZCallHolder.getApi(MineApi::class.java).putCancelApprove(objectId)
            .enqueue(PutCancelApproveCallback(fragment, this))
    }


    /**
     *关注/取关
     *
     * @param fragment BaseFragment
     * @param uid 关注的用户
     */
    fun getAttentionRelationPersonCenter(fragment: BaseFragment, uid: String) {
        // The same call serves both follow and unfollow; the resulting RelationshipVo arrives
        // through AttentionRelationCallback.
        ZZCallHolder.getApi(MineApi::class.java).getAttentionRelationPersonCenter(uid)
            .enqueue(AttentionRelationCallback(fragment, this))
    }

    /**
     * 上传背景图片
     *
     * @param backdrop 背景图
     */
    fun backdrop(backdrop: String) {
        // Has no fragment parameter, so only toasts report failures. A fail with an empty or null
        // message falls back to the network toast; otherwise the server message is shown as an
        // error toast.
        ZZCallHolder.getApi(MineApi::class.java).saveUserBackdrop(backdrop)
            .enqueue(object : ZZCallback<Boolean>() {
                override fun onFail(respCode: Int, errMsg: String?) {
                    if (errMsg.isNullOrEmpty()) {
                        netErrToast()
                    } else {
                        ToastUtils.makeAppText(errMsg, ToastStyle.ERROR).show()
                    }
                }

                override fun onError(throwable: Throwable) {
                    netErrToast()
                }

                // A null body is treated like a network error and nothing is published. Any
                // non-null Boolean, false included, is published to backDrop.
                override fun onSuccess(value: Boolean?) {
                    val data = value
                    if (data == null) {
                        netErrToast()
                    } else {
                        _backDrop.value = data
                    }
                }
            })
    }

    /**
     * 是否有权限认证靠谱公主
     *
     */
    fun certifyReliable(
        toUid: String
    ) {
        // The first KaoPuDataVo argument is always "1" here, whereas cancelReliable takes it from
        // the caller.
        val kaoPuDataVo = KaoPuDataVo("1", toUid)
        ZZCallHolder.getApi(MineApi::class.java)
            .certifyReliable(ZZRequestVo(kaoPuDataVo))
            .enqueue(object : ZZCallback<Boolean>() {
                // Fail and error only toast and do not publish, so observers of certifyReliableVo
                // hear nothing on failure. Success publishes the value even when it is null.
                override fun onFail(respCode: Int, errMsg: String?) {
                    interfaceError(errMsg)
                }

                override fun onError(throwable: Throwable) {
                    netErrToast()
                }

                override fun onSuccess(value: Boolean?) {
                    _certifyReliable.value = value
                }
            })
    }

    /**
     * 是否有权限 取消认证靠谱公主
     *
     */
    fun cancelReliable(
        reliableType: String,
        toUid: String
    ) {
        val kaoPuDataVo = KaoPuDataVo(reliableType, toUid)
        ZZCallHolder.getApi(MineApi::class.java)
            .cancelReliable(ZZRequestVo(kaoPuDataVo))
            .enqueue(object : ZZCallback<Boolean>() {
                // Here a fail publishes null before toasting, but an error only toasts. Observers
                // of cancelReliableVo therefore see an event on fail yet none on a network error.
                override fun onFail(respCode: Int, errMsg: String?) {
                    _cancelReliable.value = null
                    interfaceError(errMsg)
                }

                override fun onError(throwable: Throwable) {
                    netErrToast()
                }

                override fun onSuccess(value: Boolean?) {
                    _cancelReliable.value = value
                }
            })
    }

    /**
     * 查询当前我是否有权限接收靠谱公主
     *
     * @param toUid 卖家
     */
    fun hasCertifyReliableQualify(toUid: String) {
        val vo = HasCertifyReliableQualifyReqVo(toUid)
        ZZCallHolder.getApi(MineApi::class.java)
            .hasCertifyReliableQualify(ZZRequestVo(vo))
            .enqueue(object : ZZCallback<HasCertifyReliableQualifyVo?>() {
                // Same toast fallback as backdrop: an empty or null message gives the network
                // toast; otherwise the server message is shown.
                override fun onFail(respCode: Int, errMsg: String?) {
                    if (errMsg.isNullOrEmpty()) {
                        netErrToast()
                    } else {
                        ToastUtils.makeAppText(errMsg, ToastStyle.ERROR).show()
                    }
                }

                override fun onError(throwable: Throwable) {
                    netErrToast()
                }

                override fun onSuccess(value: HasCertifyReliableQualifyVo?) {
                    // The is-check also rejects null, so a missing body is reported as a network
                    // error. Only a real HasCertifyReliableQualifyVo reaches observers.
                    if (value is HasCertifyReliableQualifyVo) {
                        _hasCertifyReliableQualify.value = value
                    } else {
                        netErrToast()
                    }

                }
            })
    }

    /**
     * 获取个人中心 商品列表
     *
     * @param fragment BaseFragment
     * @param authorUid uid
     * @param pageSize 页面显示大小
     * @param pageIndex 当前页数
     * @param status 商品状态
     */
    fun getListPersonalCenterCommodity(
        fragment: BaseFragment, authorUid: String, pageSize: Int,
        pageIndex: Int, status: String
    ) {
        // authorUid is sent under the key targetUid. pageIndex is also passed separately to
        // PersonalCommodityListCallback, so the callback knows which page the response belongs to.
        val jsonObject = JSONObject().apply {
            put("status", status)
            put("pageIndex", pageIndex)
            put("pageSize", pageSize)
            put("targetUid", authorUid)
        }
        ZZCallHolder.getApi(MineApi::class.java)
            .listPersonalCenterCommodity(jsonObject.toString())
            .enqueue(PersonalCommodityListCallback(fragment, this, pageIndex))
    }

    /**
     * 个人中心商品删除
     *
     * @param fragment BaseFragment
     * @param commodityId 商品id
     * @param status 状态
     */
    fun getDeleteCommodity(
        fragment: BaseFragment, commodityId: String?,
        status: Int
    ) {
        // A null commodityId is sent as an empty string, so every map value is non-null; the map
        // is wrapped in ZZRequestVo.
        val map = mutableMapOf<String, Any>(
            "commodityId" to (commodityId ?: ""),
            "status" to status
        )
        ZZCallHolder.getApi(MineApi::class.java)
            .deleteCommodity(ZZRequestVo(map))
            .enqueue(DeleteCommodityCallback(fragment, this))
    }

    /**
     * 个人中心商品交易信息
     *
     * @param fragment BaseFragment
     * @param targetUid 作者uid
     */
    fun getCommodityTradeInfo(fragment: BaseFragment, targetUid: String) {
        // The body holds only targetUid, as a JSON string.
        val jsonObject = JSONObject().apply {
            put("targetUid", targetUid)
        }
        ZZCallHolder.getApi(MineApi::class.java)
            .getPersonalCommodityTradeInfo(jsonObject.toString())
            .enqueue(PersonalTradeInfoCallback(fragment, this))
    }

    /**
     * 个人中心商品实时快讯
     *
     * @param fragment BaseFragment
     * @param targetUid 商品作者uid
     */
    fun getCommodityQuick(fragment: BaseFragment, targetUid: String) {
        // Same body as getCommodityTradeInfo but a different endpoint; the list arrives through
        // CommodityQuickInfoCallback.
        val jsonObject = JSONObject().apply {
            put("targetUid", targetUid)
        }
        ZZCallHolder.getApi(MineApi::class.java)
            .getPersonalCommodityFilterList(jsonObject.toString())
            .enqueue(CommodityQuickInfoCallback(fragment, this))
    }

    /**
     * 购买
     *
     * @param fragment BaseFragment
     * @param commodityId 商品id
     */
    fun getPersonalCommodityItem(fragment: BaseFragment, commodityId: String) {
        // commodityId is passed directly; the item arrives through CommodityItemCallback.
        ZZCallHolder.getApi(MineApi::class.java)
            .getPersonalCommodityItem(commodityId)
            .enqueue(CommodityItemCallback(fragment, this))
    }

    /**
     * 商品属性、价格
     *
     * @param lifecycleOwner 入参生命周期对象
     * @param position 列表位置
     * @param id 商品id，为空时不请求
     * @param commodityPrice 商品价格
     */
    fun fetchCommodityPriceItem(lifecycleOwner: LifecycleOwner, position: Int, id: String?, commodityPrice: Int) {
        // null, empty or whitespace-only ids return with no request and no event. For example, id
        // "  " does nothing.
        if (id.isNullOrBlank()) {
            return
        }
        // Gets the API through instance.createApi, as queryUserContact does, rather than getApi.
        // The callback receives commodityPrice, id and position along with the response.
        ZZCallHolder.instance.createApi(MineApi::class.java)
            .getReducePriceList(id)
            .enqueue(PriceDownCallback(lifecycleOwner, this, commodityPrice, id, position))
    }

    /**
     * 获取AI入口数据
     *
     * @param lifecycleOwner 入参生命周期对象
     * @param targetUid uid
     */
    fun getAIEntranceData(lifecycleOwner: LifecycleOwner, targetUid: String) {
        // Only the start entry is logged here. The success and error helpers are internal, so code
        // in the same module, such as AiEntranceCallback, which receives targetUid, can reach
        // them.
        trackApmAIEntranceRequestStart(targetUid)
        // Uses AiSearchApi instead of MineApi; the body is a one-key map under homemakerUid.
        val params = linkedMapOf("homemakerUid" to targetUid)
        ZZCallHolder.getApi(AiSearchApi::class.java).getUserDetailAiIcon(ZZRequestVo(params))
            .enqueue(AiEntranceCallback(lifecycleOwner, this, targetUid))
    }

    /**
     * 接口错误提示
     *
     * @param errMsg 错误信息
     */
    fun interfaceError(errMsg: String?) {
        // errMsg is passed on as is, including when it is null.
        CommonUtils.showToastMessage(errMsg)
    }

    /**
     * 网络错误提示
     */
    fun netErrToast() {
        // Shows the shared network-error message; used by every onError path in this class.
        CommonUtils.showNetworkError()
    }

    /**
     * 查询用户联系方式
     *
     * @param mineFragment MineFragment
     * @param homemakerUid 所查看用户的id
     * @param infoVo 联系方式信息
     */
    fun queryUserContact(mineFragment: MineFragment, homemakerUid: String, infoVo: ContactInformationsVo) {
        // Busy state is switched on before the request, and nothing in this method switches it
        // off. mineFragment is handed to ContactInfoCallback. A null type or sceneCode is sent as
        // an empty string.
        mineFragment.setOnBusy(true)
        ZZCallHolder.instance.createApi(MineApi::class.java)
            .getUserContact(homemakerUid, infoVo.type ?: "", infoVo.sceneCode ?: "")
            .enqueue(ContactInfoCallback(mineFragment, this, infoVo))
    }

    /**
     * 保存访问记录
     *
     * @param toUid 进入门户页的uid
     */
    fun saveVisitRecord(toUid: String) {
        // Calls isIllegalUid with false, unlike getMinePageInfoReq, which passes true. When it
        // returns false, the method returns silently without publishing anything.
        if (!UserUtils.run { toUid.isIllegalUid(false) }) {
            return
        }
        val jsonObject = JSONObject().apply {
            put("toUid", toUid)
        }
        // The response is not published to any event in this class.
        ZZCallHolder.getApi(MineApi::class.java)
            .saveVisitRecord(jsonObject.toString())
            .enqueue(NoOpBooleanCallback())
    }

}
