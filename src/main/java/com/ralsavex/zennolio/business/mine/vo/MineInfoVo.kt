/*
 * Holds one user's profile, membership, certification, order and business data as an immutable
 * value, and works out from its string-coded block state whether interaction is blocked. Nearly
 * every field is nullable, so callers must handle absent values. If no value is supplied,
 * userMemberState defaults to -1 and showLabelEntrance to false.
 */
package com.ralsavex.zennolio.business.mine.vo

import androidx.annotation.Keep
import app.callback.DataItem
import com.ralsavex.zennolio.glory.GloryItemVo

/**
 * Keep stops code shrinking from removing or renaming this class, so its property names stay
 * intact at runtime.
 */
@Keep
data class MineInfoVo(
    val sexName: String?,
    val advantagesIntroduction: List<String>?,
    val isMember: Int,
    val realPersonCertified: Boolean,
    val personInfoPerfectDegree: PersonInfoPerfectDegreeVo?,
    val recentUpdates: List<String>?,
    val mainProductCates: List<String>?,
    val uid: String?,
    val businessLabel: String?,
    val backdrop: String?,
    val companyPosition: String?,
    val functionalDomain: List<FunctionalDomainVo>?,
    val myOrderData: MyOrderData?,
    val myBusinessData: MyBusinessData?,
    val addressRanklist: List<AddressRanklistVo>?,
    val enterpriseName: String?,
    val memberNo: String?,
    val nickname: String?,
    val userRecords: List<UserRecordsVo>?,
    val outerProfilePhoto: String?,
    val sexCode: Int,
    val enterpriseCertified: Boolean,
    val personalDescription: String?,
    val contactMobile: String?,
    val reliableDetailPagelUrl: String?,
    val memberLevel: Int?,
    val platformCertifiedLabels: List<PlatformCertifiedLabelsVo>?,
    val certifiedIdenties: List<CertifiedIdentiesVo>?,
    val outerNickname: String?,
    val inviter: InviterVo?,
    val region: String?,
    val profilePhoto: String?,
    val registMobile: String?,
    val contactInformations: List<ContactInformationsVo>?,
    val userComments: String?,
    val reliableBtn: ReliableBtn?,
    val platformDuration: String?,
    val honorLabelList: List<GloryItemVo>?,
    val serviceabilities: List<String>?,
    val storeAddress: String?,
    val realName: String?,
    val memberLevelName: String?,
    val memberLevelPic: String?,
    val avatarFrame: String?,
    val memberStatus: Int?,
    val showVisitRecord: Boolean?,
    val openMemberGuide: OpenMemberGuideVo?,
    val userState: Int?,
    val userMemberState: Int? = -1,
    val selectTabType: String?,
                        //是否是同城 1是
    val sameCity:Int?,

    val blackState:String?, //拉黑状态 1：正常； 2：拉黑对方； 3：被拉黑；4：互相拉黑。
    val showLabelEntrance: Boolean? = false,
) : DataItem {

    // Returns true for states 2, 3 and 4, meaning blocked in either direction or both. State 1,
    // any other string or null gives false. Example: blackState "3" equals BLACK_STATE_BE_BLACK,
    // so the result is true.
    fun isBlackDisable():Boolean{
        return blackState == BLACK_STATE_BLACK ||  blackState == BLACK_STATE_BE_BLACK || blackState == BLACK_STATE_BLACK_EACH
    }

    companion object{

        /**
         * This is an Int code that matches the type of sameCity, while the block codes below are
         * Strings.
         */
        const val SAME_CITY = 1  //是同城

        /**
         * isBlackDisable never checks this value, so a normal state gives false in the same way an
         * unknown value does.
         */
        const val BLACK_STATE_NORMAL = "1";

        const val BLACK_STATE_BLACK = "2"; //拉黑

        const val BLACK_STATE_BE_BLACK = "3"; //被拉黑

        const val BLACK_STATE_BLACK_EACH = "4";  //互相拉黑
    }

    }
