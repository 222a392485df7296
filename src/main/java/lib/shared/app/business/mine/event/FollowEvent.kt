package lib.shared.app.business.mine.event

/**
 * Posted (sticky) after the profile page's follow panel answers, so pages that show the follow
 * relation can refresh; [type] 1 is the profile page's follow.
 */
class FollowEvent(val type: Int)
