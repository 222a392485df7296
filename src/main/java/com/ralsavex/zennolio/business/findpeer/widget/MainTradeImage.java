/*
 * A ConstraintLayout that shows one attachment image with an optional caption. The constructor
 * inflates the attachment layout into itself and then calls initView, which loads the URL into the
 * image view. initView then either sets the caption text or hides the title view when the caption
 * is empty. URL and title are only taken as constructor arguments, so the view is built in code.
 */
package com.ralsavex.zennolio.business.findpeer.widget;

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

import app.util2.ImageUrlUtils;
import app.base.util.ServiceRegistry;

public class MainTradeImage extends ConstraintLayout{
    public static ChangeQuickRedirect changeQuickRedirect;
    public MainTradeImage(@NonNull Context context,String imageUrl,String imageTitle) {
        this(context,null,imageUrl,imageTitle);
    }

    public void initView(String imageUrl,String imageTitle){
        // If a redirect is installed and reports the call as supported, the body is skipped.
        // Otherwise mView must already be set, which the constructor ensures by inflating before
        // it calls this method.
        if(PatchProxy.proxy(new Object[]{imageUrl,imageTitle}, this, changeQuickRedirect, false,4940, new Class[]{String.class,String.class}, void.class).isSupported) {
            return;
        }
        ImageUrlUtils.loadImage((ZZSimpleDraweeView) mView.findViewById(R.id.attachment_image),imageUrl);
        TextView textView = mView.findViewById(R.id.attachment_title);
        // An empty title hides the view with GONE so it takes no space. A non-empty title is shown
        // with whatever visibility the layout gave it.
        if(ServiceRegistry.stringUtils.isEmpty(imageTitle)){
            textView.setVisibility(GONE);
        }else {
            textView.setText(imageTitle);
        }
    }
    public MainTradeImage(@NonNull Context context, @Nullable AttributeSet attrs,String imageUrl,String imageTitle) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with this as root attaches the layout's children to this view. The returned
        // mView is this view, so the id lookups in initView search those children.
        mView = inflater.inflate(R.layout.widget_main_trade_attachment_image, this);
        initView(imageUrl,imageTitle);
    }

    private View mView;
}
