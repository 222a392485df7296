package lib.core.feature.edit.img;

import com.ralsavex.zennolio.common.eidtimg.IMGEditBaseActivity;

/**
 * Runs once the edit screen's canvas is laid out: puts the screen's image on it, then lets the
 * screen finish its set-up.
 */
public final class DelayedInitTask implements Runnable {
    private final IMGEditBaseActivity activity;

    public DelayedInitTask(IMGEditBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.isFinishing()) {
            return;
        }
        activity.mImgView.setImageBitmap(activity.getBitmap());
        activity.onCreated();
    }
}
