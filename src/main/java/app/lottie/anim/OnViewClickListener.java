/*
 * Declares a single callback that receives the clicked View.
 */
package app.lottie.anim;

import android.view.View;

public interface OnViewClickListener
{
    void onClick(View v);
}
