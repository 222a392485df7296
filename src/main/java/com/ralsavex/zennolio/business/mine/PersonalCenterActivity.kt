/*
 * Hosts MineFragment as the routed user detail page. The @RouteParam fields hold the route's
 * values; realOnCreate decides whether the shown user is the logged-in one, picks the starting tab
 * and passes everything to MineFragment.newInstance before showing the fragment.
 */
package com.ralsavex.zennolio.business.mine

import com.ralsavex.zennolio.base.activity.HeroCheckLoginBaseActivity
import com.ralsavex.zzrouter.annotation.Route
import com.ralsavex.zzrouter.annotation.RouteParam
import app.config.callback.LoginInfoService
import app.base.util.ServiceRegistry

/**
 *    desc   : 详情页
 */
@Route(action = "jump", pageType = "userDetail", tradeLine = "core")
@RouteParam
class PersonalCenterActivity :HeroCheckLoginBaseActivity() {

    //参数：是否要求初次页面展开一个到顶部
    @RouteParam(name = "isCollapsed")
    private var isCollapsed : Boolean = false
    /**
     * The higerfrom fields, screenparam and the md source fields are not read here; they go
     * unchanged into MineFragment.newInstance.
     */
    @RouteParam(name = "higerfromkeyword")
    private var higerfromkeyword = ""
    @RouteParam(name = "higerfromcardattribute")
    private var higerfromcardattribute = ""
    @RouteParam(name = "higerfromcardtype")
    private var higerfromcardtype = ""
    @RouteParam(name = "higerfromcardindex")
    private var higerfromcardindex = ""

    @RouteParam(name = "arg_status")
    private var mArgStatus = ""
    /**
     * Compared with the logged-in uid to set the self flag, then passed on as the user to show.
     */
    @RouteParam(name = "targetUid")
    private var mAuthUid: String = ""
    /**
     * Used only when selectTabType is empty, in which case the -1 default goes through
     * MineFragment.tabIndexOf.
     */
    @RouteParam(name = "selectTabIndex")
    private var mSelectTabIndex: Int = -1
    @RouteParam(name = "selectTabType")
    private var mSelectTabType: String = ""

    @RouteParam(name = "higerfromsearchId")
    private var higerfromsearchId: String = ""
    @RouteParam(name = "screenparam")
    private var screenparam: String = ""
    @RouteParam(name = "higerfrompagetype")
    private var higerfrompagetype: String = ""
    @RouteParam(name = "higerfromrubikid")
    private var higerfromrubikid: String = ""
    @RouteParam(name = "mdSourceType")
    private var sourceType = ""
    @RouteParam(name = "mdGroupId")
    private var sourceData = ""

    override fun init() {
        super.init()
        ServiceRegistry.statusBarHelper.apply {
            setTransparentStatusBar(window)
            applyDarkMode(window, true)
        }
    }

    override fun realOnCreate() {
        super.realOnCreate()
        // A string flag: "1" when targetUid matches LoginInfoService's uid, "0" otherwise, so
        // opening another user's card yields "0".
        val isSelfIntroduce = if (ServiceRegistry.stringUtils.isEqual(mAuthUid, LoginInfoService.getInstance().uid)){
            "1"//是自己的名片
        }else{
            "0"
        }

        // 指定了 tab 类型时优先按类型定位，否则按索引定位
        val fragment = MineFragment.newInstance(isSelfIntroduce, mAuthUid , if (mSelectTabType.isNotEmpty()) MineFragment.tabIndexByType(mSelectTabType) else MineFragment.tabIndexOf(mSelectTabIndex)
            , 2
            , isCollapsed , higerfromkeyword ,higerfromcardattribute ,higerfromcardtype ,higerfromcardindex ,higerfromsearchId ,screenparam ,higerfrompagetype
            ,higerfromrubikid,sourceType,sourceData
        )
        // Replacing android.R.id.content means the activity needs no layout of its own;
        // commitAllowingStateLoss lets the commit run even after state is saved.
        supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commitAllowingStateLoss()
    }
}
