/*
 * Turns a list of picture URLs into MediaVo items that each carry their list index as position; a
 * null input gives null and an empty one gives an empty list.
 */
package video.player.ui2;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.uilib.vo.MediaVo;

import java.util.ArrayList;
import java.util.List;

/**
 * 将图片url列表转换成带角标的MediaVo列表
 */
public class MediaListUtil {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static List<MediaVo> toMediaVoList(List<String> picUrlList) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{picUrlList}, null, changeQuickRedirect, true, 1573, new Class[]{List.class}, List.class);
        if(result.isSupported) {
            return (List) result.result;
        }

        if(picUrlList == null) {
            return null;
        }

        /*给列表中添加角标*/
        List<MediaVo> ret = new ArrayList<>();
        MediaVo vo;
        for (int i = 0; i < picUrlList.size(); i++) {
            // Each item gets 0 as its first constructor argument and its index as position, so
            // URLs [a, b, c] give positions 0, 1, 2.
            vo = new MediaVo(0, picUrlList.get(i));
            vo.setPosition(i);
            ret.add(vo);
        }
        return ret;
    }
}
