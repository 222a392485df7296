/*
 * Search bar that inflates its own content and exposes a keyword: setKeyword records keyword and
 * source type and installs a click listener, setKeywordText changes only the shown text, and
 * getKeyword reads that text back. Each non-constructor method first offers the call to the Robust
 * patch proxy and returns early if the proxy handles it.
 */
package com.ralsavex.zennolio.business.main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.ralsavex.zennolio.R;

import app.club.feature.main.widget.listener.MainSearchBarClickListener;

/**
 * @Description: 主搜索
 */
@NBSInstrumented
public class MainSearchBar extends LinearLayout {

    public static ChangeQuickRedirect changeQuickRedirect;
    public AppCompatTextView keywordView;
    public View inflatedView;
    public String keyword;
    public int sourceType;

    public MainSearchBar(Context context) {
        super(context);
        initView(context);
    }

    public MainSearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MainSearchBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Run by all three constructors, so keywordView is set before any setter is used.
     */
    public final void initView(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 817, new Class[]{Context.class}, Void.TYPE).isSupported)
            return;
        // Inflating into this attaches the layout and returns this bar itself, so inflatedView is
        // the bar, not a child view.
        inflatedView = LinearLayout.inflate(context, R.layout.fragment_main_search_bar, this);
        keywordView = inflatedView.findViewById(R.id.keyword);
    }

    public void setKeyword(final String keyword, final int sourceType) {
        if (PatchProxy.proxy(new Object[]{keyword, new Integer(sourceType)}, this, changeQuickRedirect, false, 818, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported)
            return;
        this.keyword = keyword;
        this.sourceType = sourceType;
        // The click listener is replaced on each call and gets the keyword passed here, not later
        // text set by setKeywordText.
        inflatedView.setOnClickListener(new MainSearchBarClickListener(this, keyword));
    }


    public void setKeywordText(String keywordText) {
        if (PatchProxy.proxy(new Object[]{keywordText}, this, changeQuickRedirect, false, 820, new Class[]{String.class}, Void.TYPE).isSupported)
            return;
        keywordView.setText(keywordText);
    }


    public String getKeyword() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 821, new Class[0], String.class);
        if (result.isSupported)
            return (String) result.result;
        // Returns the displayed text, so it can differ from the keyword field after
        // setKeywordText.
        return keywordView.getText().toString();
    }
}
