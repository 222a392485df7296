/*
 * Holds one post as shown in the personal center list: its text, recycle table link, counters, hot
 * reply, risk and visibility flags, author data, media addresses and jump URLs. Equality, hashing
 * and the string form are written out by hand and cover every constructor property, so two objects
 * compare equal only when all of them match. Each of these three methods first asks PatchProxy
 * whether the shared static changeQuickRedirect supplies a replacement result, and returns that
 * result when it does. Only when no replacement is reported does the written-out body run.
 */
package com.ralsavex.zennolio.business.mine.vo

import androidx.annotation.Keep
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * Keep stops code shrinking from removing or renaming the class and its members, so code that
 * looks them up by name still finds them. isApprove is the one property without a default, so
 * every constructor call must pass it.
 */
@Keep
data class MinePersonalCenterVo(
    /** 帖子结构及动态内容 **/
    var postText: String? = null,

    /** 是否是回收台帖子 0:否 1 是 **/
    var isRelationRecycleTable: Int? = 0,

    /** 回收台id **/
    var recycleTableId: Long? = 0,

    /** 回收台名称 **/
    var recycleTableName: String? = null,

    /** 回收台进入地址 **/
    var recycleTableJumpUrl: String? = null,

    /** 评论数 **/
    var replyCount: Int? = 0,

    /** 赞数 **/
    var approveCount: Int? = 0,

    /** 热门评论信息 **/
    var hotReplyContent: String? = null,

    /** 热门评论id **/
    var hotReplyId: Int? = 0,

    /** 热门评论人id **/
    var hotReplyUid: String? = "",

    /** 热门评论人姓名 **/
    var hotReplyNickName: String? = null,

    /** 是否置顶 0 否 1 是 **/
    var postIsTop: Int? = 0,

    /** 是否仅自己可见 0 否 1 仅自己可见 **/
    var isOnlyOneselfSee: Int = 0,

    /** 是否风险贴，0 非风险 1 机审风险贴 2强制可见风险贴 **/
    var isRisk: Int = 0,

    /** 风险提示语 **/
    var riskMessage: String? = null,

    /** 是否可编辑，0：不是“我的”帖子， 不可编辑 1：“我的”帖子，可编辑 **/
    var isEdit: Int = 0,

    /** 帖子发表ip归属地 **/
    var postIpToAddress: String? = null,

    /** 创建时间 **/
    var createTime: String? = null,

    /** 用户信息 **/
    var userInfo: UserInfoVO? = null,

    /** 视频封面 **/
    var videoCoverUrlAddress: String? = null,

    /** 视频地址 **/
    var videoUrlAddress: String? = null,

    /** 图片地址 **/
    var photoUrlAddress: List<PhotoUrlAddress>? = null,

    /** 帖子id **/
    var postId: Long = 0,

    /** 作者id **/
    var authorId: Long = 0,

    /** 端侧是否已经点赞 **/
    var isApprove: Boolean,

    /** 帖子标题 **/
    var postTitle: String? = null,

    /** 频道类型 **/
    var postChannel: String? = null,

    /** 时间描述 **/
    var postTime: String? = null,

    /** 频道描述 **/
    var postChannelDesc: String? = null,

    /** 帖子类型，0 普通帖子 1 活动帖子 **/
    var postType: Int = 0,

    /**点击跳转地址**/
    var itemJumpDetailUrl: String? = null,

    /**浏览量**/
    var browseCountString: String? = null,

    /**曝光量**/
    var exposureCountString: String? = null
) {
    /**
     * Checks reference identity first, then type, then each property in declaration order, and
     * returns false at the first mismatch.
     */
    override fun equals(other: Any?): Boolean {
        // The argument is handed over so that any replacement result is produced for the same
        // other object this call received.
        val patch = PatchProxy.proxy(
            arrayOf<Any?>(other), this, changeQuickRedirect, false, 8369,
            arrayOf<Class<*>>(Any::class.java), Boolean::class.javaPrimitiveType
        )
        // When isSupported is true, the patched result is returned as it is and none of the
        // property checks below run.
        if (patch.isSupported) {
            return patch.result as Boolean
        }
        if (this === other) return true
        if (other !is MinePersonalCenterVo) return false

        if (postText != other.postText) return false
        // Nullable Int values are compared with equals, so null and 0 are different. An object
        // whose isRelationRecycleTable is null is not equal to one holding the default 0.
        if (isRelationRecycleTable != other.isRelationRecycleTable) return false
        if (recycleTableId != other.recycleTableId) return false
        if (recycleTableName != other.recycleTableName) return false
        if (recycleTableJumpUrl != other.recycleTableJumpUrl) return false
        if (replyCount != other.replyCount) return false
        if (approveCount != other.approveCount) return false
        if (hotReplyContent != other.hotReplyContent) return false
        if (hotReplyId != other.hotReplyId) return false
        if (hotReplyUid != other.hotReplyUid) return false
        if (hotReplyNickName != other.hotReplyNickName) return false
        if (postIsTop != other.postIsTop) return false
        if (isOnlyOneselfSee != other.isOnlyOneselfSee) return false
        if (isRisk != other.isRisk) return false
        if (riskMessage != other.riskMessage) return false
        if (isEdit != other.isEdit) return false
        if (postIpToAddress != other.postIpToAddress) return false
        if (createTime != other.createTime) return false
        if (userInfo != other.userInfo) return false
        if (videoCoverUrlAddress != other.videoCoverUrlAddress) return false
        if (videoUrlAddress != other.videoUrlAddress) return false
        // The lists are compared through the list's own equals, so both element order and each
        // element's equality count.
        if (photoUrlAddress != other.photoUrlAddress) return false
        if (postId != other.postId) return false
        if (authorId != other.authorId) return false
        if (isApprove != other.isApprove) return false
        if (postTitle != other.postTitle) return false
        if (postChannel != other.postChannel) return false
        if (postTime != other.postTime) return false
        if (postChannelDesc != other.postChannelDesc) return false
        if (postType != other.postType) return false
        if (itemJumpDetailUrl != other.itemJumpDetailUrl) return false
        if (browseCountString != other.browseCountString) return false
        if (exposureCountString != other.exposureCountString) return false

        return true
    }

    /**
     * Combines every property with the multiply-by-31 scheme, in the same order that equals checks
     * them, so objects that are equal get equal hashes. Every property is a var. Changing one
     * after the object is stored in a hash-based set, or used as a map key, changes this value,
     * and the entry can no longer be found under it.
     */
    override fun hashCode(): Int {
        val patch = PatchProxy.proxy(
            arrayOf<Any?>(), this, changeQuickRedirect, false, 8368,
            arrayOf<Class<*>>(), Int::class.javaPrimitiveType
        )
        if (patch.isSupported) {
            return patch.result as Int
        }
        // A null property contributes 0. For example, postText "a" gives 97, and then
        // isRelationRecycleTable 1 gives 31 * 97 + 1 = 3008.
        var result = postText?.hashCode() ?: 0
        // A null here and a 0 both add 0, so such pairs share a hash even though equals tells them
        // apart. Equal hashes for unequal objects are permitted.
        result = 31 * result + (isRelationRecycleTable?.hashCode() ?: 0)
        result = 31 * result + (recycleTableId?.hashCode() ?: 0)
        result = 31 * result + (recycleTableName?.hashCode() ?: 0)
        result = 31 * result + (recycleTableJumpUrl?.hashCode() ?: 0)
        result = 31 * result + (replyCount?.hashCode() ?: 0)
        result = 31 * result + (approveCount?.hashCode() ?: 0)
        result = 31 * result + (hotReplyContent?.hashCode() ?: 0)
        result = 31 * result + (hotReplyId?.hashCode() ?: 0)
        result = 31 * result + (hotReplyUid?.hashCode() ?: 0)
        result = 31 * result + (hotReplyNickName?.hashCode() ?: 0)
        result = 31 * result + (postIsTop?.hashCode() ?: 0)
        // Non-null Int properties are added directly as their own value.
        result = 31 * result + isOnlyOneselfSee
        result = 31 * result + isRisk
        result = 31 * result + (riskMessage?.hashCode() ?: 0)
        result = 31 * result + isEdit
        result = 31 * result + (postIpToAddress?.hashCode() ?: 0)
        result = 31 * result + (createTime?.hashCode() ?: 0)
        result = 31 * result + (userInfo?.hashCode() ?: 0)
        result = 31 * result + (videoCoverUrlAddress?.hashCode() ?: 0)
        result = 31 * result + (videoUrlAddress?.hashCode() ?: 0)
        result = 31 * result + (photoUrlAddress?.hashCode() ?: 0)
        // A Long hash folds its high and low 32 bits together. For small non-negative ids it
        // equals the id, so postId 5 adds 5.
        result = 31 * result + postId.hashCode()
        result = 31 * result + authorId.hashCode()
        // The Boolean adds 1 for true and 0 for false.
        result = 31 * result + (if (isApprove) 1 else 0)
        result = 31 * result + (postTitle?.hashCode() ?: 0)
        result = 31 * result + (postChannel?.hashCode() ?: 0)
        result = 31 * result + (postTime?.hashCode() ?: 0)
        result = 31 * result + (postChannelDesc?.hashCode() ?: 0)
        result = 31 * result + postType
        result = 31 * result + (itemJumpDetailUrl?.hashCode() ?: 0)
        result = 31 * result + (browseCountString?.hashCode() ?: 0)
        result = 31 * result + (exposureCountString?.hashCode() ?: 0)
        // Int arithmetic wraps on overflow without error, so the returned hash may be negative.
        return result
    }

    /**
     * Lists every property as name=value in declaration order. Nullable properties print as null,
     * and userInfo and photoUrlAddress use their own toString.
     */
    override fun toString(): String {
        val patch = PatchProxy.proxy(
            arrayOf<Any?>(), this, changeQuickRedirect, false, 8367,
            arrayOf<Class<*>>(), String::class.java
        )
        if (patch.isSupported) {
            return patch.result as String
        }
        return "MinePersonalCenterVo(postText=$postText, " +
                "isRelationRecycleTable=$isRelationRecycleTable, " +
                "recycleTableId=$recycleTableId, " +
                "recycleTableName=$recycleTableName, " +
                "recycleTableJumpUrl=$recycleTableJumpUrl, " +
                "replyCount=$replyCount, " +
                "approveCount=$approveCount, " +
                "hotReplyContent=$hotReplyContent, " +
                "hotReplyId=$hotReplyId, " +
                "hotReplyUid=$hotReplyUid, " +
                "hotReplyNickName=$hotReplyNickName, " +
                "postIsTop=$postIsTop, " +
                "isOnlyOneselfSee=$isOnlyOneselfSee, " +
                "isRisk=$isRisk, " +
                "riskMessage=$riskMessage, " +
                "isEdit=$isEdit, " +
                "postIpToAddress=$postIpToAddress, " +
                "createTime=$createTime, " +
                "userInfo=$userInfo, " +
                "videoCoverUrlAddress=$videoCoverUrlAddress, " +
                "videoUrlAddress=$videoUrlAddress, " +
                "photoUrlAddress=$photoUrlAddress, " +
                "postId=$postId, " +
                "authorId=$authorId, " +
                "isApprove=$isApprove, " +
                "postTitle=$postTitle, " +
                "postChannel=$postChannel, " +
                "postTime=$postTime, " +
                "postChannelDesc=$postChannelDesc, " +
                "postType=$postType, " +
                "itemJumpDetailUrl=$itemJumpDetailUrl, " +
                "browseCountString=$browseCountString, " +
                "exposureCountString=$exposureCountString)"
    }

    /**
     * changeQuickRedirect is one static field shared by all instances. It starts as null and is
     * read by all three overrides on each call.
     */
    companion object {
        /**
         * JvmField exposes it as a plain public static field without a getter or setter, so Java
         * code can assign it directly.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
