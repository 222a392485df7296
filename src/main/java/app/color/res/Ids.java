package app.color.res;

import com.ralsavex.zennolio.R;

/** Resource ids of the app, read by name from the generated R. */
public final class Ids {
    public static final int decode = R.id.decode;
    public static final int decode_failed = R.id.decode_failed;
    public static final int decode_img = R.id.decode_img;
    public static final int decode_img_failed = R.id.decode_img_failed;
    public static final int decode_img_succeeded = R.id.decode_img_succeeded;
    public static final int decode_succeeded = R.id.decode_succeeded;
    public static final int quit = R.id.quit;
}
