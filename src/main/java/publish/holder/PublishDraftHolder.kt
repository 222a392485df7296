/*
 * Process-wide mutable holder for an image list and post content; both are null until set.
 */
package publish.holder

import com.ralsavex.zennolio.business.publish.vo.PostContentVo
import com.ralsavex.zennolio.business.publish.vo.PublishImgVo

object PublishDraftHolder {

    var imgList: List<PublishImgVo>? = null

    var postContent: PostContentVo? = null

}
