/*
 * Carries a post id, which may be null, as a NetRequest subclass.
 */
package app.peers.event

import app.net.request.NetRequest

class PostIdEvent(val postId: String?) : NetRequest()
