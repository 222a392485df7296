/*
 * Wires a head bar inside an activity's layout. The constructor looks up the root, left image,
 * title, right image and right text by id. init then attaches this controller as the click
 * listener for the two images and the right text. onClick reports every click to AutoTrackClick,
 * but only the left image does anything further, finishing the activity. Clicks on the right image
 * and right text are only tracked.
 */
package app.ui.common.headbar;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.ralsavex.autotrack.sdk.AutoTrackClick;
import com.ralsavex.base.page.BaseActivity;
import com.ralsavex.uilib.common.ZZTextView;
import com.ralsavex.uilib.image.ZZImageView;

import app.color.ViewIds;

/**
 * @description 自定义headBar封装头部栏
 */
@NBSInstrumented
public class HeadBarController implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    public BaseActivity activity;

    public View layoutRoot;
    public ZZImageView leftImage;
    public ZZTextView titleView;
    public ZZImageView rightImage;
    public ZZTextView rightText;

    public HeadBarController(BaseActivity activity) {
        this.activity = activity;

        // The views must be found before init runs, because init calls setOnClickListener on three
        // of them. If the layout lacks one of those ids, findViewById returns null and init
        // throws.
        this.layoutRoot = activity.findViewById(ViewIds.layout_root);
        this.leftImage = activity.findViewById(ViewIds.img_head_bar_left);
        this.titleView = activity.findViewById(ViewIds.tv_head_bar_title);
        this.rightImage = activity.findViewById(ViewIds.img_head_bar_right);
        this.rightText = activity.findViewById(ViewIds.tv_head_bar_right);

        // 初始化
        init();
    }

    /**
     * @description 初始化
     */
    private void init() {
        if (PatchProxy.proxy(new Object[0],
                this, changeQuickRedirect, false, 1005, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.leftImage.setOnClickListener(this);
        this.rightImage.setOnClickListener(this);
        this.rightText.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        // When PatchProxy reports the call handled, the body is skipped, but onClickEventExit
        // still runs so it stays paired with onClickEventEnter.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 1010,
                new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        AutoTrackClick.INSTANCE.autoTrackOnClick(view);
        // 返回键
        if (view.getId() == ViewIds.img_head_bar_left) {
            // activity is a public field and may be set to null after construction, so the left
            // image then does nothing.
            if (activity != null) {
                activity.finish();
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
