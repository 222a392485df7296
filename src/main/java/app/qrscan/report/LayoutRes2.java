package app.qrscan.report;

import com.ralsavex.zennolio.R;

/** Layout ids of the link-check dialogs, read by name from the generated R. */
public final class LayoutRes2 {
    public static final int dialog_zzcommand = R.layout.dialog_zzcommand;
    public static final int dialog_judge = R.layout.dialog_judge;
    public static final int dialog_qrcode_tips = R.layout.dialog_qrcode_tips;
}
