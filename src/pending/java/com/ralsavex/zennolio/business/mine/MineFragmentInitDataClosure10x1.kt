/*
 * Applies a profile info object to a MineFragment's views and starts its data loads, used as a
 * callback that receives that object. A user state of 100 swaps the page for a state layout with a
 * back button and stops there. Otherwise it rebuilds the content and personal-info containers,
 * requests visitor and page data, refreshes attached price fragments, then picks either the
 * non-member layout or the member header. Two info objects are in play: the invoked argument fills
 * the header and content views, while the constructor copy decides backdrop, price refresh,
 * membership and the visit-record entry.
 */
package com.ralsavex.zennolio.business.mine

import android.net.Uri
import android.view.View
import com.google.android.material.appbar.AppBarLayout
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.ralsavex.autotrack.sdk.AutoTrackClick
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.business.mine.fragment.MinePriceFragment
import com.ralsavex.zennolio.business.mine.vo.MineInfoVo
import core.common.app.business.mine.MineInfoClickListener
import core.common.app.business.mine.tag.TagUtils
import core.common.app.image.fresco.FrescoHelper
import core.common.util.export.impl.MineUtils

/**
 * Holds the fragment whose binding is mutated and a constructor-time info snapshot that may be
 * null, unlike the non-null argument passed to invoke.
 */
@NBSInstrumented
class MineFragmentInitDataClosure10x1 constructor(private val fragment: MineFragment, private val mineInfoVo: MineInfoVo?) : (MineInfoVo) -> Unit {

    override fun invoke(info: MineInfoVo) {
        // When the patch proxy reports that a patch handled this call, none of the view or data
        // work below runs.
        if (PatchProxy.proxy(arrayOf<Any?>(info), this, changeQuickRedirect, false, 914, arrayOf<Class<*>>(
                MineInfoVo::class.java), Void.TYPE).isSupported) {
            return
        }
        // Stored before the state check, so the member level is recorded even when the state-100
        // branch returns early.
        fragment.memberType = info.memberLevel
        if (info.userState != null) {
            // Only the exact value 100 takes this path, and a null state falls through to the
            // normal layout.
            if (info.userState == 100) {
                fragment.mBinding.layoutPlaceholder.clPlaceholder.visibility = View.GONE
                fragment.mBinding.layoutUserState.root.visibility = View.VISIBLE

                fragment.mBinding.hsvTab.visibility = View.GONE


                //返回
                fragment.mBinding.layoutUserState.ivBack.setOnClickListener { view ->
                    onBackClick(fragment, view)
                }
                // Returning here skips the container rebuild, both data requests and all header
                // setup, so the state layout is the whole page.
                return
            }
        }
        fragment.mBinding.hsvTab.visibility = View.VISIBLE
        fragment.mBinding.layoutPlaceholder.clPlaceholder.visibility = View.GONE
        fragment.mBinding.layoutUserState.root.visibility = View.GONE
        // Each container is cleared before its view is added, so repeated callbacks leave one
        // child per container instead of stacking duplicates.
        fragment.mBinding.flContent.removeAllViews()
        fragment.mBinding.flContent.addView(fragment.getContentView())
        fragment.mBinding.flPersonalInfo.removeAllViews()
        fragment.mBinding.flPersonalInfo.addView(fragment.getPersonalInfoView())

        //后台配置背景图
        if (mineInfoVo != null) {
            // The backdrop and cover are only replaced when a backdrop value exists, and otherwise
            // whatever images are already shown stay as they are.
            mineInfoVo.backdrop?.let {
                fragment.mBinding.ivBackdrop.setImageURI(it, fragment.context)
                fragment.mBinding.ivCover.setImageResource(R.drawable.bg_mine_cover)
            }
        }

        // Visitor data is requested only when neither patch hook takes over and isMy equals "0".
        // This path asserts the view model is non-null, while the page request below tolerates
        // null.
        if (!PatchProxy.proxy(
                arrayOf<Any?>(
                    fragment
                ), null, MineFragment.changeQuickRedirect, true, 904, arrayOf<Class<*>>(
                    MineFragment::class.java
                ), Void.TYPE
            ).isSupported && !PatchProxy.proxy(
                arrayOf<Any?>(), fragment, MineFragment.changeQuickRedirect, false, 872, arrayOf<Class<*>>(),
                Void.TYPE
            ).isSupported && MineUtils.valueChecker.isEqual(fragment.isMy, "0")
        ) {
            val mineViewModel = fragment.viewModel
            mineViewModel!!.requestVisitorData(fragment, fragment.belongUid)
        }
        val mineViewModel = fragment.viewModel
        // Runs on every non-state-100 call, whether or not visitor data was requested.
        mineViewModel?.requestPageData(fragment, fragment.belongUid)

        // Only price fragments already added to the host are refreshed, and a null snapshot sends
        // 0 for both member status and level.
        fragment.fragments
            ?.forEach {
                if(it is MinePriceFragment && it.isAdded){
                    it.refresh(
                        fragment.isMy, fragment.belongUid,
                        mineInfoVo?.memberStatus ?: 0, mineInfoVo?.memberLevel ?: 0)
                }
            }

        //是否是非会员
        val isNotMember = mineInfoVo != null && mineInfoVo.isMember() == 0
        //展示非会员页面
        if (isNotMember && fragment.isMy == "1") {
            // Reached only when the snapshot exists, its isMember() returns 0 and isMy is "1". For
            // example, isMy "0" with a non-member snapshot still takes the member branch.
            fragment.mBinding.layoutHeader.clHeaderInfo.visibility = View.GONE
            fragment.mBinding.llMemberContent.visibility = View.GONE
            fragment.mBinding.flNormal.visibility = View.VISIBLE
            fragment.mBinding.layoutHeader.clHeaderInfo.visibility = View.GONE
            // Removing before adding keeps the normal view attached to flNormal exactly once
            // across repeated calls.
            fragment.mBinding.flNormal.removeView(fragment.getNormalView())
            fragment.mBinding.flNormal.addView(fragment.getNormalView())
            fragment.getNormalView().setData(mineInfoVo)
        } else {
            fragment.mBinding.llMemberContent.visibility = View.VISIBLE
            fragment.mBinding.layoutHeader.clHeaderInfo.visibility = View.VISIBLE
            fragment.mBinding.layoutHeader.clHeaderInfo.visibility = View.VISIBLE
            fragment.mBinding.flNormal.visibility = View.GONE
            // The member views are filled from the invoked argument, not from the snapshot.
            fragment.getPersonalInfoView().setData(info, fragment.isMy, fragment.belongUid)
            fragment.getContentView().setData(info, fragment.isMy, fragment.belongUid)
            mineInfoVo?.let {
                // Child fragments are set up only when a snapshot exists.
                fragment.initFragment(it)
            }
            // The header block runs only when both patch hooks decline, and either hook claiming
            // the call leaves the header untouched.
            if (!PatchProxy.proxy(arrayOf<Any?>(
                    fragment,
                    info
                ), null, MineFragment.changeQuickRedirect, true, 906, arrayOf<Class<*>>(
                    MineFragment::class.java,
                    MineInfoVo::class.java
                ), Void.TYPE).isSupported
            ) {
                if (!PatchProxy.proxy(arrayOf<Any?>(info), fragment, MineFragment.changeQuickRedirect, false, 868, arrayOf<Class<*>>(
                        MineInfoVo::class.java), Void.TYPE).isSupported) {
                    //个人信息
                    fragment.mBinding.hsvTab.setBackgroundResource(
                        if (MineUtils.emptyChecker.isEmpty(info.recentUpdates)) {
                            // Without recent updates, the owner background applies only for isMy
                            // "1" with member level 2 and any other case gets the plain tab
                            // background. With recent updates the strip is white.
                            if (fragment.isMy == "1" && info.memberLevel == 2) {
                                R.drawable.bg_tab_layout_owner
                            } else {
                                R.drawable.bg_tab_layout
                            }
                        } else {
                            R.color.white
                        }
                    )

                    // The tab strip's height and top padding share one test: empty recent updates
                    // give 52dp with 16dp top padding, otherwise 36dp with none. The cast assumes
                    // the strip sits in an AppBarLayout.
                    val layoutParams = fragment.mBinding.hsvTab.layoutParams as AppBarLayout.LayoutParams
                    layoutParams.height =
                        if (MineUtils.emptyChecker.isEmpty(info.recentUpdates)) {
                            MineUtils.dpConverter.dp2px(52f)
                        } else {
                            MineUtils.dpConverter.dp2px(36f)
                        }
                    fragment.mBinding.hsvTab.setPadding(
                        0,
                        if (MineUtils.emptyChecker.isEmpty(info.recentUpdates)) {
                            MineUtils.dpConverter.dp2px(16f)
                        } else {
                            0
                        },
                        0,
                        0
                    )
                    // Reassigning the params is what applies the changed height to the view.
                    fragment.mBinding.hsvTab.layoutParams = layoutParams
                    // The avatar is only loaded when a photo string is present, and otherwise the
                    // previous image remains.
                    info.profilePhoto?.let {
                        FrescoHelper.displayImage(fragment.mBinding.layoutHeader.ivAvatar, Uri.parse(it))
                    }
                    fragment.mBinding.layoutHeader.llEditInfo.setOnClickListener(MineInfoClickListener(fragment))
                    // A null perfect-degree object or a null completed flag counts as incomplete.
                    // Complete gives a 20dp edit icon, a hidden dot and 12sp edit text, while
                    // incomplete gives a 12dp tip icon, a visible dot and 10sp tip text.
                    fragment.mBinding.layoutHeader.ivEditIcon.layoutParams.width =
                        if (info.personInfoPerfectDegree?.completed == true) {
                            MineUtils.dpConverter.dp2px(20f)
                        } else {
                            MineUtils.dpConverter.dp2px(12f)
                        }
                    fragment.mBinding.layoutHeader.ivEditIcon.layoutParams.height =
                        if (info.personInfoPerfectDegree?.completed == true) {
                            MineUtils.dpConverter.dp2px(20f)
                        } else {
                            MineUtils.dpConverter.dp2px(12f)
                        }
                    fragment.mBinding.layoutHeader.ivEditIcon.setBackgroundResource(
                        if (info.personInfoPerfectDegree?.completed == true) {
                            R.drawable.ic_mine_edit_white
                        } else {
                            R.drawable.ic_mine_info_tip
                        }
                    )
                    fragment.mBinding.layoutHeader.ivInfoDot.visibility =
                        if (info.personInfoPerfectDegree?.completed == true) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }
                    fragment.initPerfectInfoArea()
                    if (info.personInfoPerfectDegree?.completed == true) {
                        fragment.mBinding.layoutHeader.tvInfoTip.text = MineUtils.stringProvider.getString(R.string.mine_edit_information)
                        fragment.mBinding.layoutHeader.tvInfoTip.textSize = 12f
                    } else {
                        // A null or empty tips value falls back to the fixed prompt string.
                        fragment.mBinding.layoutHeader.tvInfoTip.text =
                            info.personInfoPerfectDegree?.tips.takeUnless { it.isNullOrEmpty() }
                                ?: "用户信息不全，其他同行无法搜索到您，请补充"
                        fragment.mBinding.layoutHeader.tvInfoTip.textSize = 10f
                    }
                    // A null or empty nickname shows as an empty string, clearing any earlier
                    // text.
                    fragment.mBinding.layoutHeader.tvNickname.text = info.nickname.takeUnless { it.isNullOrEmpty() } ?: ""
                    // Hidden when the category list is empty. Otherwise the container and label
                    // are shown before the tags are rendered into it.
                    if (MineUtils.emptyChecker.isEmpty(info.mainProductCates)) {
                        fragment.mBinding.layoutHeader.llyContainer.visibility = View.GONE
                        fragment.mBinding.layoutHeader.tvMainCatesLabel.visibility = View.GONE
                    } else {
                        fragment.mBinding.layoutHeader.llyContainer.visibility = View.VISIBLE
                        fragment.mBinding.layoutHeader.tvMainCatesLabel.visibility = View.VISIBLE
                        info.mainProductCates?.let {
                            TagUtils.Tagger.showMainProductCates(fragment.mBinding.layoutHeader.llyContainer, it)
                        }
                    }
                }
            }
        }
        //是否展示查看访客历史记录
        mineInfoVo?.showVisitRecord?.run {
            // Shown only when the snapshot flag is true and isMy is "0". Nothing here hides the
            // entry again, so once shown it stays visible across later calls.
            if (fragment.isMy == "0" && this) {
                fragment.mBinding.layoutHeader.llVisitRecord.visibility = View.VISIBLE
            }
        }
    }


    companion object {

        /**
         * Static hook that the patch proxy checks for this class's methods, including the
         * companion click handler.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Exit instrumentation is called on both the patched early return and the normal path, so
         * each enter has a matching exit. The host activity is finished only if the fragment is
         * still attached.
         */
        private fun onBackClick(fragment: MineFragment, view: View) {
            NBSActionInstrumentation.onClickEventEnter(view)
            if (PatchProxy.proxy(
                    arrayOf<Any?>(fragment, view), null, changeQuickRedirect,
                    true, 915, arrayOf<Class<*>>(MineFragment::class.java, View::class.java), Void.TYPE
                ).isSupported
            ) {
                NBSActionInstrumentation.onClickEventExit()
                return
            }
            AutoTrackClick.autoTrackOnClick(view)
            fragment.activity?.finish()
            NBSActionInstrumentation.onClickEventExit()
        }
    }
}
