/*
 * Declares label and drawable setters, which LoadingLayoutGroup implements by forwarding each call
 * to every layout it holds.
 */
package app.lottie.anim;

import android.graphics.drawable.Drawable;

public interface LoadingLabelSetter {

    void setLastUpdatedLabel(CharSequence label);

    void setLoadingDrawable(Drawable drawable);

    void setPullLabel(CharSequence pullLabel);

    void setRefreshingLabel(CharSequence refreshingLabel);

    void setReleaseLabel(CharSequence releaseLabel);
}
