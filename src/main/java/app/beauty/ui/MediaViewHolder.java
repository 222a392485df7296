/*
 * Pairs a View with the MediaVo shown in it; the constructor sets only the view, leaving media
 * null.
 */
package app.beauty.ui;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.ralsavex.uilib.vo.MediaVo;

public class MediaViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public View view;
    public MediaVo media;

    public MediaViewHolder(View view){
        this.view = view;
    }
}
