/*
 * Builds a card view that shows a title above a wrapping row of option chips, one per string in
 * the given list, with an optional clean button. The constructor inflates the card layout into
 * itself, keeps the title and list, shows the clean button when asked and then calls
 * initComponent. initComponent sets the title, wires the clean button's click listener and adds
 * the chips that generateOptionItem makes.
 */
package com.ralsavex.zennolio.business.peers.widget;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.common.widget.HeroTextView;

import base.util.ext.text.LoginUtils;
import base.util.ext.list.listener.click.CleanClickListener;
import base.util.ext.list.listener.click.OptionClickListener;
import base.util.infra.global.impl.AppUtilsHolder;
import base.util.infra.global.impl.ResourceProvider;

import java.util.List;

@NBSInstrumented
public class SearchCard extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    public View rootView;
    public TextView titleView;
    public FlexboxLayout optionsLayout;
    public ImageView cleanView;

    public String keyword;
    public List<String> keywords;
    public int maxCount;

    public SearchCardListener listener;

    /**
     * options is read once by initComponent, so it must not be null; an empty list gives a card
     * with only the title. The clean view is made visible only when canClean is true; otherwise it
     * keeps its layout visibility.
     */
    public SearchCard(Context context, String title, List<String> options, boolean canClean) {
        super(context);
        this.keyword = title;
        this.keywords = options;
        // Inflating with this as root attaches the layout to the card, so the returned view is the
        // card itself and the lookups below search its children.
        this.rootView = LayoutInflater.from(context).inflate(R.layout.fragment_peers_search_card, this);
        this.titleView = rootView.findViewById(R.id.title);
        this.cleanView = rootView.findViewById(R.id.clean);
        this.optionsLayout = rootView.findViewById(R.id.list);

        if (canClean) {
            this.cleanView.setVisibility(View.VISIBLE);
        }
        initComponent();
    }

    private void initComponent() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8145, new Class[0], Void.TYPE).isSupported)
            return;
        cleanView.setOnClickListener(new CleanClickListener(this));
        titleView.setText(keyword);
        for (String searchInfo : keywords) {
            optionsLayout.addView(generateOptionItem(searchInfo));
        }
    }

    /**
     * Each chip is 36dp tall, with 7dp margins on the right and bottom only, so chips in the flex
     * row are spaced on those two sides, and 16dp of padding on each side. The label is cut by
     * LoginUtils.truncate with a limit of 10, but the click listener gets the full keyword.
     */
    private TextView generateOptionItem(String keyword) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{keyword}, this, changeQuickRedirect, false, 8146,
                new Class[]{String.class}, TextView.class);
        if (result.isSupported)
            return (TextView) result.result;
        HeroTextView item = new HeroTextView(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, AppUtilsHolder.dimenConverter.dp2px(36));
        params.setMargins(0, 0, AppUtilsHolder.dimenConverter.dp2px(7), AppUtilsHolder.dimenConverter.dp2px(7));
        item.setLayoutParams(params);
        item.setPadding(AppUtilsHolder.dimenConverter.dp2px(16), 0, AppUtilsHolder.dimenConverter.dp2px(16), 0);
        item.setText(LoginUtils.truncate(keyword, 10));
        item.setGravity(Gravity.CENTER_VERTICAL);
        item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        item.setTextColor(((ResourceProvider) AppUtilsHolder.resourceProvider).getColor(R.color.text_level_first));
        item.setBackgroundResource(R.drawable.bg_peers_search_option);
        item.setOnClickListener(new OptionClickListener(this, keyword));
        return item;
    }

    /**
     * Callback for card events, carrying an action code, an object payload and an index.
     */
    public interface SearchCardListener {
        void onEventListener(int action, Object obj, int index);
    }
}
