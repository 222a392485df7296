/* Stand-in for com.tencent.qcloud.tuicore.component.TitleBarLayout of Tencent TUIKit (with the app's VIP mark): a chat page's title bar, its title text and the peer's membership level and status. */
package com.tencent.qcloud.tuicore.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TitleBarLayout extends LinearLayout {
    private final TextView titleView;
    private String vipLevel;
    private String vipStatus;

    public TitleBarLayout(Context context) {
        this(context, null);
    }

    public TitleBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        titleView = new TextView(context);
        addView(titleView);
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public CharSequence getTitle() {
        return titleView.getText();
    }

    /** Keeps the peer's membership level and status, which the title's mark shows. */
    public void setTitleVipIcon(String level, String status) {
        vipLevel = level;
        vipStatus = status;
    }

    public String getVipLevel() {
        return vipLevel;
    }

    public String getVipStatus() {
        return vipStatus;
    }
}
