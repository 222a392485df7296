package app.ui.data.anim;

import com.ralsavex.zennolio.R;

/** Resource ids of the app, read by name from the generated R. */
public final class Color2 {
    public static final int zzBlackColorForText = R.color.zzBlackColorForText;
    public static final int zzRedColorForZZ = R.color.zzRedColorForZZ;
}
