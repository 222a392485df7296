/*
 * Lets footer code get a Context and a root ViewGroup, and attach footer views.
 */
package app.ui.footer;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public interface FooterHost {
    Context getContext();
    void addFooterView(View footerView);
    ViewGroup getView();
}
