/*
 * Maps a MainCardInfoVo.Attachment to its url string, so a collection of attachments can be turned
 * into URLs through the shared INSTANCE.
 */
package app.findpeer.card;

import com.meituan.robust.ChangeQuickRedirect;
import com.ralsavex.zennolio.business.findpeer.vo.MainCardInfoVo;
import com.ralsavex.zennolio.business.findpeer.widget.MainTradeCard;

import java.util.function.Function;

public final class AttachmentUrlFunction implements Function {
    public static final AttachmentUrlFunction INSTANCE = new AttachmentUrlFunction();

    @Override
    public final Object apply(Object obj) {
        // Any argument that is not an Attachment fails this cast with ClassCastException, and a
        // null argument fails on the field read below.
        MainCardInfoVo.Attachment attachment = (MainCardInfoVo.Attachment) obj;
        ChangeQuickRedirect changeQuickRedirect = MainTradeCard.changeQuickRedirect;
        return attachment.url;
    }
}
