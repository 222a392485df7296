/*
 * Builds and styles the user and honor label views shown in a clue header, and decides where
 * tapping a label navigates. renderUserLabels drives the flow: it clears the container and adds
 * one label per user label. It then adds either a single honor label or one flipper view holding
 * all honors. Each plain label goes through applyLabelStyle and setupLabelClickListener in turn.
 * The caller's mapParams is shared by every label and is modified along the way.
 */
package com.ralsavex.zennolio.business.selling.util

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import app.base.util.ServiceRegistry
import app.router2.RouteDispatcher
import app.util2.RouteUrlBuilder
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.business.selling.view.HeroUserLabel
import com.ralsavex.zennolio.business.selling.view.HeroUserLabelFlipperView
import com.ralsavex.zennolio.business.selling.vo.ClueUserVO
import com.ralsavex.zennolio.business.selling.vo.SellingGoodsClueDetailVo
import com.ralsavex.zennolio.business.selling.vo.UserLabelVo
import com.ralsavex.zennolio.util.CommonUtils

object UserLabelHelper {

    /**
     * Styles a label by scene code; "1" and any other or null code get the same background and
     * orange text, while "2" and "3" get their own pairs.
     */
    fun applyLabelStyle(labelView: HeroUserLabel, sceneCode: String?) {
        // Horizontal padding is asymmetric: 3f on the start side and 4f on the end side, each
        // converted by platformHelper.toInt, with no vertical padding.
        labelView.setPadding(
            ServiceRegistry.platformHelper.toInt(3f), 0,
            ServiceRegistry.platformHelper.toInt(4f), 0)
        when (sceneCode) {
            "1" -> {
                labelView.setBackgroundResource(R.drawable.bg_glory_filpper_label)
                labelView.setTextColor(Color.parseColor("#F88426"))
            }
            "2" -> {
                labelView.setBackgroundResource(R.drawable.bg_user_label_grab)
                labelView.setTextColor(Color.parseColor("#ff2971f1"))
            }
            "3" -> {
                labelView.setBackgroundResource(R.drawable.bg_user_label_publish)
                labelView.setTextColor(Color.parseColor("#ff4fb262"))
            }
            else -> {
                labelView.setBackgroundResource(R.drawable.bg_glory_filpper_label)
                labelView.setTextColor(Color.parseColor("#F88426"))
            }
        }
    }

    /**
     * Replaces the label's click handler; later calls on the same view discard earlier handlers.
     */
    fun setupLabelClickListener(
        context: Context,
        labelView: HeroUserLabel,
        uid: String? = "",
        intercept: Boolean = false,
        isRealDeal: Boolean = false,
        mySellingGoodsClueDetailVo: SellingGoodsClueDetailVo? = null,
    ) {
        labelView.onLabelClickListener = { userLabel: UserLabelVo ->
            if (isRealDeal) {
                val clueUserVO = mySellingGoodsClueDetailVo?.clueUserVO
                val uidTo = clueUserVO?.uid
                val userState = clueUserVO?.userMemberState
                // User states 5 and 6 count as member states; any other value, or null, does not.
                val isMember = userState == 5 || userState == 6
                val isMatched = mySellingGoodsClueDetailVo?.matchStatus == 1
                if (isMatched || CommonUtils.isCurrentUser(uidTo)) {
                    CommonUtils.jumpToUserDetailByUid(uidTo)
                } else if (mySellingGoodsClueDetailVo?.quotedNoMatched == true && isMember) {
                    CommonUtils.jumpToUserDetailByUid(uidTo)
                }
            } else {
                // When intercept is set, a toast saying the user is not a member replaces
                // navigation.
                if (intercept) {
                    CommonUtils.showToast("Ta不是会员，无法看到Ta的个人主页哦～")
                } else {
                    // 跳转个人标签
                    jumpToLabelPage(context, uid ?: "")
                }
            }
        }
    }

    /**
     * Builds a route from a fixed label-settings URL plus targetId and needHideHead=1, then
     * navigates; an empty id means no navigation at all.
     */
    private fun jumpToLabelPage(context: Context, targetId: String) {
        if (targetId.isNotEmpty()) {
            val bus = RouteDispatcher.buildBusFromString(
                RouteUrlBuilder.appendParams(
                    "https://m.labels.example/u/hunter_m_hero/setting/my-label",
                    mapOf("targetId" to targetId, "needHideHead" to "1"))
            )
            bus.navigate(context)
        }
    }

    fun renderUserLabels(
        context: Context,
        vo: ClueUserVO?,
        needIntercept: Boolean,
        labelsLinear: LinearLayoutCompat,
        headLabelsContainer: View,
        sourcePageId: String? = null,
        sourceModule: String? = null,
        mapParams: MutableMap<String, String> = mutableMapOf(),
        infoVO: SellingGoodsClueDetailVo? = null,
        isRealDeal: Boolean = false,
    ) {
        // Clearing first lets the same container be re-rendered without stacking duplicate labels.
        labelsLinear.removeAllViews()
        val honors = vo?.honorLabelList ?: emptyList()
        val userLabelList = vo?.userLabelList ?: emptyList()
        // When both lists are empty, the header is hidden before any view is built.
        if (honors.isEmpty() && userLabelList.isEmpty()) {
            headLabelsContainer.visibility = View.GONE
            return
        }

        // 处理userLabel

        userLabelList.forEach {
            val label = HeroUserLabel(context, null)
            // The scene code maps to the channel name used for tracking; unknown codes give an
            // empty name.
            val channelName = when (it.sceneCode) {
                "1" -> {
                    "平台标签"
                }
                "2" -> {
                    "抢单标签"
                }
                "3" -> {
                    "发布标签"
                }
                else -> ""
            }
            // channelname and tagName are overwritten on each pass in the caller's map, so after
            // the loop they hold the last label's values.
            mapParams.putAll(
                mutableMapOf(
                    "channelname" to channelName, "tagName" to it.labelName.orEmpty())
            )
            label?.bindLabel(it, sourcePageId, sourceModule, mapParams)
            applyLabelStyle(label, it.sceneCode)
            // Only uid, intercept and isRealDeal reach the listener, so its clue-detail argument
            // stays null.
            setupLabelClickListener(context, label, vo?.uid, needIntercept,isRealDeal = isRealDeal)
            labelsLinear.addView(label, LinearLayoutCompat.LayoutParams(
                LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
                LinearLayoutCompat.LayoutParams.WRAP_CONTENT).apply {
                // A 2f end margin separates adjacent labels; honors below use the same spacing
                // after all user labels.
                marginEnd = ServiceRegistry.platformHelper.toInt(2f)
            })
        }

         // 处理honorLabel

        if (honors.isNotEmpty()) {
            // A single honor is rendered exactly like a user label, not inside a flipper.
            if (honors.size == 1) {
                val label = HeroUserLabel(context, null)
                val honor = honors[0]
                val channelName = when (honor.sceneCode) {
                    "1" -> {
                        "平台标签"
                    }
                    "2" -> {
                        "抢单标签"
                    }
                    "3" -> {
                        "发布标签"
                    }
                    else -> ""
                }
                mapParams.putAll(
                    mutableMapOf(
                        "channelname" to channelName, "tagName" to honor.labelName.orEmpty())
                )
                label?.bindLabel(honor, sourcePageId, sourceModule, mapParams)
                applyLabelStyle(label, honor.sceneCode)
                setupLabelClickListener(context, label, vo?.uid, needIntercept,isRealDeal = isRealDeal)
                labelsLinear.addView(label, LinearLayoutCompat.LayoutParams(
                    LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
                    LinearLayoutCompat.LayoutParams.WRAP_CONTENT).apply {
                    marginEnd = ServiceRegistry.platformHelper.toInt(2f)
                })
            } else {
                // With two or more honors, all of them go into one flipper view; for 2 user labels
                // and 3 honors the row ends with 3 children.
                val flipper = HeroUserLabelFlipperView(context, null)
                // 荣耀标签组装已经放进 flipper
                flipper?.fillLabels(honors, vo?.uid, needIntercept, sourcePageId, sourceModule,
                    mapParams)
                labelsLinear.addView(flipper, LinearLayoutCompat.LayoutParams(
                    LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
                    LinearLayoutCompat.LayoutParams.WRAP_CONTENT).apply {
                    marginEnd = ServiceRegistry.platformHelper.toInt(2f)
                })
            }
        }
        // Reaching here means at least one list is non-empty, so the header always ends up
        // visible.
        if (honors.isEmpty() && userLabelList.isEmpty()) {
            headLabelsContainer.visibility = View.GONE
        } else {
            headLabelsContainer.visibility = View.VISIBLE
        }
    }
}
