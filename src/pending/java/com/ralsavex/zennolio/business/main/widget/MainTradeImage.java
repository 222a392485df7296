/*
 * An attachment tile that shows an image and an optional title, filled in as soon as it is
 * constructed. Both constructors require the URL and title, so the view is built in code. XML
 * inflation, which calls a (Context, AttributeSet) constructor, cannot create it. initView loads
 * the image and shows or hides the title.
 */
package com.ralsavex.zennolio.business.main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralsavex.zennolio.R;
import com.ralsavex.uilib.image.ZZSimpleDraweeView;

import media.picker.image.ImageLoader;
import platform.core.toolkit.service.impl.AppUtilsHolder;
import platform.core.toolkit.service.impl.StringEmptyChecker;

public class MainTradeImage extends ConstraintLayout {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 内部视图
     **/
    private View mView;

    public MainTradeImage(@NonNull Context context, String imageUrl, String attachmentTitle) {
        this(context, null, imageUrl, attachmentTitle);
    }

    public MainTradeImage(@NonNull Context context, @Nullable AttributeSet attrs, String imageUrl, String attachmentTitle) {
        super(context, attrs);
        // Inflating with this as root returns this view, so mView is the tile itself. initView
        // must follow the inflate because it looks up children that exist only afterwards.
        mView = LayoutInflater.from(context).inflate(R.layout.widget_main_trade_attachment_image, this);
        initView(imageUrl,attachmentTitle);
    }

    public void initView(String imageUrl, String attachmentTitle) {
        if (PatchProxy.proxy(new Object[]{imageUrl, attachmentTitle}, this, changeQuickRedirect, false, 6163, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        ImageLoader.load((ZZSimpleDraweeView) mView.findViewById(R.id.attachment_image), imageUrl);
        TextView title = mView.findViewById(R.id.attachment_title);
        // An empty title hides the title view with GONE; otherwise only its text is set.
        if (((StringEmptyChecker) AppUtilsHolder.stringUtil).isEmpty(attachmentTitle)) {
            title.setVisibility(GONE);
        } else {
            title.setText(attachmentTitle);
        }
    }
}
