/*
 * Permission listener that, once granted, marks the item read and redraws its row. It then builds
 * a post detail URL from the item's ids and a reply id chosen by type, records the content id on
 * the adapter and routes to the URL from the adapter's fragment.
 */
package com.ralsavex.zennolio.business.peers.adapter

import app.permission.callback.DefaultPermissionResultListener
import app.permission.model.UserPermissionGrantedVo2 as UserPermissionGrantedVo
import app.util2.RouteUrlBuilder
import app.router2.RouteDispatcher
import com.ralsavex.zennolio.business.peers.vo.PeersDataVo

class PostDetailJumper(private val vo: PeersDataVo, private val adapter: PeersAdapter, private val position: Int, private val type: Int) :
    DefaultPermissionResultListener() {
    override fun onGranted(grantedData: UserPermissionGrantedVo) {
        super.onGranted(grantedData)
        vo.read = true
        adapter.notifyItemChanged(position);
        // replyId stays "0" for any type other than 1001 and 1003; type 1001 sets it to an empty
        // string.
        var replyId = "0";
        when (type) {
            1001 -> {
                replyId = ""
            }
            1003 -> {
                val hotComment = vo.hotComment
                // With no hot comment, the string template turns the missing id into the text
                // "null".
                replyId = ("${hotComment?.commentId}")
            }
            else -> {

            }
        }
        val params = hashMapOf<String, String>().also {
            // A null contentId or postType likewise becomes the text "null" in the params.
            it["postId"] = "${vo.contentId}"
            it["postType"] = "${vo.postType}"
            it["replyId"] = replyId
        }

        val replyUrl = RouteUrlBuilder.instance.appendParams(
            "https://m.peers.example/u/hunter_m_hero/peers-circle/post-detail?needHideHead=1", params
        )
        adapter.mItemContentId = "${vo.contentId}";
        RouteDispatcher.buildBusFromString(replyUrl).jumpFromFragment(
            adapter.mFragment
        )
    }
}
