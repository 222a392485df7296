/*
 * Builds and fills one recommendation card: the constructor inflates a fixed layout into this
 * LinearLayout, and bindCard copies a MainCardInfoVo into it. bindCard installs the click listener
 * and hands the merchant header to MainMerchantInfo. It then rebuilds the description rows, the
 * user description, the one-line key data text and the label flipper, hiding each part whose data
 * is empty. Rows and key data are assembled from views and spans made by the create* helpers.
 * Avatars start as grey spans while their images load through the Fresco pipeline. Each method
 * first calls PatchProxy.proxy and returns the proxy's result when it reports isSupported.
 */
package com.ralsavex.zennolio.business.main.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.business.base.config.FindPeerPageType;
import com.ralsavex.zennolio.business.main.fragment.MainPagerFragment;
import com.ralsavex.zennolio.business.main.vo.MainCardInfoVo;
import com.ralsavex.zennolio.common.view.HeroAuthLabelFlipperView;
import com.ralsavex.zennolio.common.widget.HeroTextView;

import app.base.ui.span.HeroSpannableBuilder;
import app.base.ui.main.card.listener.AvatarLoadSubscriber;
import app.base.ui.main.card.listener.FindCardClickListener;
import app.base.lib.core.util.AppUtilsHolder;

import java.util.List;

/**
 * bindCard stores the last bound data, fragment and position in the public fields below; until the
 * first bind they hold their defaults (null and 0).
 */
@NBSInstrumented
public class MainFindCard extends LinearLayout {

    /**
     * Static hook passed to PatchProxy.proxy by every method of this class; when the proxy reports
     * isSupported, the method returns the proxy's result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Because inflate is given this card as the root, it attaches the layout and returns the card
     * itself, so every findViewById in bindCard searches this card's children.
     */
    public View rootView;
    public MainPagerFragment pagerFragment;
    public MainCardInfoVo cardInfo;
    public int position;

    public MainFindCard(Context context) {
        // Passes a null attribute set so both constructors inflate the same layout.
        this(context, null);
    }

    public MainFindCard(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // bindCard expects the ids merchant_info, desc_info, user_desc, user_desc_text, key_data,
        // auth_label and auth_label_flipper in this layout.
        rootView = LayoutInflater.from(context).inflate(R.layout.widget_main_find_card, this);
    }

    /**
     * Returns the divider placed between key data entries: a space, a grey 0.5dp by 9dp rectangle
     * drawn through an IconSpan, and another space. createKeyDataStr appends a new one before
     * every present entry except the first, so four entries get three dividers.
     */
    public final HeroSpannableBuilder createSeparator() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6120, new Class[0], HeroSpannableBuilder.class);
        if (proxyResult.isSupported) {
            return (HeroSpannableBuilder) proxyResult.result;
        }
        int width = AppUtilsHolder.dimen.dp2px(0.5f);
        int height = AppUtilsHolder.dimen.dp2px(9f);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(AppUtilsHolder.resources.getColor(R.color.RGB_D8D8D8));
        drawable.setShape(GradientDrawable.RECTANGLE);
        // The bounds match the size given to IconSpan so the drawable is drawn at exactly 0.5dp by
        // 9dp.
        drawable.setBounds(0, 0, width, height);
        HeroSpannableBuilder spannableBuilder = new HeroSpannableBuilder();
        spannableBuilder.append(new HeroSpannableBuilder.ColorTextSpan(" "));
        spannableBuilder.append(new HeroSpannableBuilder.IconSpan(drawable, width, height));
        spannableBuilder.append(new HeroSpannableBuilder.ColorTextSpan(" "));
        return spannableBuilder;
    }

    /**
     * Builds one description row: a full-width horizontal LinearLayout with the bold title block
     * on the left and the single-line content on the right, vertically centered.
     */
    public LinearLayout createDescLayout(String title, List<MainCardInfoVo.DescInfo> infoList, boolean isSvc) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{
                title, infoList, isSvc ? (byte) 1 : (byte) 0
        }, this, changeQuickRedirect, false, 6108, new Class[]{
                String.class, List.class, boolean.class
        }, LinearLayout.class);
        if (proxyResult.isSupported) {
            return (LinearLayout) proxyResult.result;
        }
        LinearLayout descLayout = new LinearLayout(getContext());
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT; these LinearLayout.LayoutParams are what
        // bindCard later casts back to when it adds a top margin.
        descLayout.setLayoutParams(new LayoutParams(-1, -2));
        descLayout.setGravity(Gravity.CENTER_VERTICAL);
        ConstraintLayout acceptLayout = createAcceptLayout(title);
        LinearLayout contentLayout = createContentLayout(infoList, isSvc);
        descLayout.addView(acceptLayout);
        descLayout.addView(contentLayout);
        return descLayout;
    }

    /**
     * Stacks a 3.5dp background strip under the title text; the strip is added first, so the text
     * is drawn on top of it.
     */
    private ConstraintLayout createAcceptLayout(String title) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{title}, this, changeQuickRedirect, false, 6109, new Class[]{String.class}, ConstraintLayout.class);
        if (proxyResult.isSupported) {
            return (ConstraintLayout) proxyResult.result;
        }
        ConstraintLayout acceptLayout = new ConstraintLayout(getContext());
        acceptLayout.setLayoutParams(new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        View bgDescTitle = createBgDescTitle();
        HeroTextView titleView = new HeroTextView(getContext());
        ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A constraint value of 0 is the parent, so the text is pinned to the top-left corner and
        // its size sets the size of the whole block.
        lp.leftToLeft = 0;
        lp.topToTop = 0;
        titleView.setLayoutParams(lp);
        titleView.setText(title);
        titleView.setTextColor(AppUtilsHolder.resources.getColor(R.color.black));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
        titleView.setTypeface(null, Typeface.BOLD);
        acceptLayout.addView(bgDescTitle);
        acceptLayout.addView(titleView);
        return acceptLayout;
    }

    private View createBgDescTitle() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6110, new Class[0], View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        View bgDescTitle = new View(getContext());
        // Width 0 with both left and right constraints stretches the strip across the block, which
        // the title text sizes; bottomToBottom puts it along the bottom edge of the title.
        ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(0, AppUtilsHolder.dimen.dp2px(3.5f));
        lp.leftToLeft = 0;
        lp.bottomToBottom = 0;
        lp.rightToRight = 0;
        bgDescTitle.setLayoutParams(lp);
        bgDescTitle.setBackgroundResource(R.drawable.bg_main_card_desc_title);
        return bgDescTitle;
    }

    /**
     * Joins every DescInfo name into one line that ends in an ellipsis when too long, each name
     * followed by three spaces: names A and B give "A   B   ". With isSvc each name is preceded by
     * a 12dp tick icon and a space. An empty list leaves the text empty. The 16dp left margin
     * separates the content from the title block.
     */
    private LinearLayout createContentLayout(List<MainCardInfoVo.DescInfo> infoList, boolean isSvc) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{infoList, isSvc ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 6111, new Class[]{List.class, boolean.class}, LinearLayout.class);
        if (proxyResult.isSupported) {
            return (LinearLayout) proxyResult.result;
        }
        LinearLayout layout = new LinearLayout(getContext());
        LayoutParams lp = new LayoutParams(-1, -2);
        lp.leftMargin = AppUtilsHolder.dimen.dp2px(16);
        layout.setLayoutParams(lp);
        HeroTextView contentView = new HeroTextView(getContext());
        contentView.setTextColor(AppUtilsHolder.resources.getColor(R.color.black));
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
        contentView.setSingleLine(true);
        contentView.setEllipsize(TextUtils.TruncateAt.END);
        contentView.setLayoutParams(new LayoutParams(-1, -2));
        SpannableStringBuilder spannable = new HeroSpannableBuilder();
        for (MainCardInfoVo.DescInfo descInfo : infoList) {
            if (isSvc) {
                // The tick drawable is looked up inside the loop, once per entry, and IconSpan
                // draws it as a 12dp square.
                Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_tick);
                spannable.append(new HeroSpannableBuilder.IconSpan(drawable, AppUtilsHolder.dimen.dp2px(12), AppUtilsHolder.dimen.dp2px(12))).append(" ");
            }
            spannable.append(descInfo.name).append("   ");
        }
        contentView.setText(spannable);
        layout.addView(contentView);
        return layout;
    }

    /**
     * Each section's visibility is set from the given data on every call, so a reused card does
     * not keep a section shown for earlier data.
     */
    public void bindCard(MainCardInfoVo cardInfo, int position, MainPagerFragment fragment) {
        if (PatchProxy.proxy(new Object[]{
                cardInfo, position, fragment
        }, this, changeQuickRedirect, false, 6107, new Class[]{
                MainCardInfoVo.class, int.class, MainPagerFragment.class
        }, void.class).isSupported) {
            return;
        }
        this.pagerFragment = fragment;
        this.cardInfo = cardInfo;
        this.position = position;
        // A new listener replaces the previous one on each bind; it gets this card, the fragment,
        // the data and the position.
        rootView.setOnClickListener(new FindCardClickListener(this, fragment, cardInfo, position));
        MainMerchantInfo merchantInfo = rootView.findViewById(R.id.merchant_info);
        merchantInfo.bindCard(cardInfo, FindPeerPageType.RECOMMEND, fragment, position);
        // contentType 2 affects only the label area below, where it keeps auth_label visible even
        // when there are no labels.
        final boolean isAdvertise = cardInfo.contentType == 2;
        // 商家信息
        LinearLayout descInfoLayout = rootView.findViewById(R.id.desc_info);
        // The container is hidden and emptied first so rows from an earlier bind never remain; it
        // is shown again only if at least one row is added.
        descInfoLayout.setVisibility(GONE);
        descInfoLayout.removeAllViews();
        // Counts the rows added so far; every row after the first gets a 7dp top margin. For
        // example, if only 优势 and 服务 are present, 优势 gets no margin and 服务 gets 7dp. The last
        // block does not increment it because no row follows.
        int childCount = 0;
        if (!AppUtilsHolder.lists.isEmpty(cardInfo.identityList)) {
            LinearLayout layout = createDescLayout("身份", cardInfo.identityList, false);
            descInfoLayout.addView(layout);
            childCount++;
        }
        if (!AppUtilsHolder.lists.isEmpty(cardInfo.advantageCateList)) {
            LinearLayout layout = createDescLayout("优势", cardInfo.advantageCateList, false);
            if (childCount > 0) {
                // The cast holds because createDescLayout gives every row
                // LinearLayout.LayoutParams.
                LayoutParams lp = (LayoutParams) layout.getLayoutParams();
                lp.topMargin = AppUtilsHolder.dimen.dp2px(7);
                layout.setLayoutParams(lp);
            }
            descInfoLayout.addView(layout);
            childCount++;
        }
        if (!AppUtilsHolder.lists.isEmpty(cardInfo.serviceList)) {
            LinearLayout layout = createDescLayout("服务", cardInfo.serviceList, true);
            if (childCount > 0) {
                LayoutParams lp = (LayoutParams) layout.getLayoutParams();
                lp.topMargin = AppUtilsHolder.dimen.dp2px(7);
                layout.setLayoutParams(lp);
            }
            descInfoLayout.addView(layout);
        }
        if (descInfoLayout.getChildCount() > 0) {
            descInfoLayout.setVisibility(VISIBLE);
        }
        // 卖家个人简介
        LinearLayout userDescInfoLayout = rootView.findViewById(R.id.user_desc);
        if (AppUtilsHolder.strings.isEmpty(cardInfo.desc)) {
            userDescInfoLayout.setVisibility(GONE);
        } else {
            TextView descTextView = rootView.findViewById(R.id.user_desc_text);
            // The text is trimmed after the width conversion, so converted full-width leading and
            // trailing spaces are removed as well.
            String desc = cardInfo.desc;
            // 后台返回中有可能出现全角空格，或者全角字符，需要去去掉全角空格，转半角字符
            desc = AppUtilsHolder.strings.toHalfWidth(desc).trim();
            descTextView.setText(desc);
            userDescInfoLayout.setVisibility(VISIBLE);
        }
        // 关键数据部分
        TextView keyDataTextView = rootView.findViewById(R.id.key_data);
        keyDataTextView.setVisibility(GONE);
        // The body of createKeyDataStr never returns null; the null check covers a null result
        // coming back through PatchProxy.
        HeroSpannableBuilder keyDataStr = createKeyDataStr(cardInfo);
        if (keyDataStr != null && keyDataStr.length() > 0) {
            keyDataTextView.setVisibility(VISIBLE);
            // The spans are copied into a plain SpannableStringBuilder, and that copy is both
            // displayed and stored as the view's tag.
            SpannableStringBuilder builder = new SpannableStringBuilder(keyDataStr);
            keyDataTextView.setText(builder);
            keyDataTextView.setTag(builder);
        }
        // Called even when the view is hidden; a TextView only runs marquee ellipsizing while
        // selected, in case the layout configures it.
        keyDataTextView.setSelected(true);
        // 标签轮播
        RelativeLayout authLabelLayout = rootView.findViewById(R.id.auth_label);
        // There are three outcomes: with no labels and no advertise flag the whole area is gone;
        // with no labels but the advertise flag the area shows with the flipper hidden; with
        // labels the flipper is refilled and started.
        if (AppUtilsHolder.lists.isEmpty(cardInfo.sameAuthLabelList) && !isAdvertise) {
            authLabelLayout.setVisibility(GONE);
        } else {
            authLabelLayout.setVisibility(VISIBLE);
            HeroAuthLabelFlipperView labelListView = rootView.findViewById(R.id.auth_label_flipper);
            if (AppUtilsHolder.lists.isEmpty(cardInfo.sameAuthLabelList)) {
                labelListView.setVisibility(GONE);
            } else {
                // Clearing first keeps label views from an earlier bind out of the flipper's
                // rotation.
                labelListView.removeAllViews();
                initAuthLabel(cardInfo.sameAuthLabelList, labelListView);
                labelListView.setVisibility(VISIBLE);
                labelListView.startAutoFlip();
            }
        }
    }

    /**
     * Adds one view per label in list order, which is the order the flipper cycles through.
     */
    private void initAuthLabel(List<MainCardInfoVo.AuthLabel> labelList, final ViewFlipper labelListView) {
        if (PatchProxy.proxy(new Object[]{labelList, labelListView}, this, changeQuickRedirect, false, 6115, new Class[]{List.class, ViewFlipper.class}, void.class).isSupported) {
            return;
        }
        for (MainCardInfoVo.AuthLabel label : labelList) {
            LinearLayout labelLayout = createLabelLayout(label);
            labelListView.addView(labelLayout);
        }
    }

    /**
     * Each label reads "content x num" in grey. The content uses 12dp text, an "x" sits 4dp to its
     * right, and the bold-italic 13dp count with a trailing space sits 3dp further on. All three
     * are inside a 22dp-high row with 40dp horizontal padding over the bg_main_find_auth_label
     * background. For example, content A and num 3 show "A x 3 ".
     */
    private LinearLayout createLabelLayout(MainCardInfoVo.AuthLabel label) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{label}, this, changeQuickRedirect, false, 6117, new Class[]{MainCardInfoVo.AuthLabel.class}, LinearLayout.class);
        if (proxyResult.isSupported) {
            return (LinearLayout) proxyResult.result;
        }
        int color = AppUtilsHolder.resources.getColor(R.color.RGB_757479);
        LinearLayout labelLayout = new LinearLayout(getContext());
        labelLayout.setLayoutParams(new LayoutParams(-2, AppUtilsHolder.dimen.dp2px(22)));
        labelLayout.setPadding(AppUtilsHolder.dimen.dp2px(40), 0, AppUtilsHolder.dimen.dp2px(40), 0);
        labelLayout.setGravity(Gravity.CENTER_VERTICAL);
        labelLayout.setBackgroundResource(R.drawable.bg_main_find_auth_label);
        HeroTextView contentView = new HeroTextView(getContext());
        contentView.setLayoutParams(new LayoutParams(-2, -2));
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        contentView.setText(label.content);
        contentView.setTextColor(color);
        labelLayout.addView(contentView);
        HeroTextView xView = new HeroTextView(getContext());
        LayoutParams lp = new LayoutParams(-2, -2);
        lp.leftMargin = AppUtilsHolder.dimen.dp2px(4);
        xView.setLayoutParams(lp);
        xView.setText("x");
        xView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        xView.setTextColor(color);
        labelLayout.addView(xView);
        HeroTextView numView = new HeroTextView(getContext());
        lp = new LayoutParams(-2, -2);
        lp.leftMargin = AppUtilsHolder.dimen.dp2px(3);
        numView.setLayoutParams(lp);
        numView.setText(label.num + " ");
        numView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        numView.setTypeface(null, Typeface.BOLD_ITALIC);
        labelLayout.addView(numView);
        return labelLayout;
    }

    /**
     * Joins up to five entries in a fixed order: attention count, avatars, deal count, reliable
     * count and dispute count. All use text size 11 in the text_level_first color, and a divider
     * goes before every entry but the first one present. For example, if only attentInfo "12" and
     * dealNumVal "5" are set, the result is "12 同行关注", a divider, then "和5人交易过". When all are
     * empty it returns an empty builder, which bindCard treats as hidden.
     */
    private HeroSpannableBuilder createKeyDataStr(MainCardInfoVo cardInfo) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{cardInfo}, this, changeQuickRedirect, false, 6119, new Class[]{MainCardInfoVo.class}, HeroSpannableBuilder.class);
        if (proxyResult.isSupported) {
            return (HeroSpannableBuilder) proxyResult.result;
        }
        HeroSpannableBuilder keyDataSpan = new HeroSpannableBuilder();
        int color = AppUtilsHolder.resources.getColor(R.color.text_level_first);
        // Counts the entries already appended; only whether it is above zero matters, to decide if
        // a divider is needed.
        int childCount = 0;
        if (!AppUtilsHolder.strings.isEmpty(cardInfo.attentInfo)) {
            keyDataSpan.append(new HeroSpannableBuilder.ColorTextSpan(cardInfo.attentInfo).textColor(color).textSize(11));
            keyDataSpan.append(new HeroSpannableBuilder.ColorTextSpan(" 同行关注").textColor(color).textSize(11));
            childCount++;
        }
        if (!AppUtilsHolder.lists.isEmpty(cardInfo.attentionList)) {
            if (childCount > 0) {
                keyDataSpan.append(createSeparator());
            }
            childCount++;
            addAvatars(keyDataSpan, cardInfo.attentionList, color, 11);
            keyDataSpan.append(new HeroSpannableBuilder.ColorTextSpan(" 也关注了他").textColor(color).textSize(11));
        }
        //         和2012人交易过
        if (!AppUtilsHolder.strings.isEmpty(cardInfo.dealNumVal)) {
            if (childCount > 0) {
                keyDataSpan.append(createSeparator());
            }
            childCount++;
            keyDataSpan.append(new HeroSpannableBuilder.ColorTextSpan("和").textColor(color).textSize(11));
            keyDataSpan.append(new HeroSpannableBuilder.ColorTextSpan(cardInfo.dealNumVal).textColor(color).textSize(11));
            keyDataSpan.append(new HeroSpannableBuilder.ColorTextSpan("人交易过").textColor(color).textSize(11));
        }
        //         31人认为靠谱
        if (!AppUtilsHolder.strings.isEmpty(cardInfo.reliableVal)) {
            if (childCount > 0) {
                keyDataSpan.append(createSeparator());
            }
            childCount++;
            keyDataSpan.append(new HeroSpannableBuilder.ColorTextSpan(cardInfo.reliableVal).textColor(color).textSize(11));
            keyDataSpan.append(new HeroSpannableBuilder.ColorTextSpan("人认为靠谱").textColor(color).textSize(11));
        }
        //         纠纷次数0次
        if (!AppUtilsHolder.strings.isEmpty(cardInfo.disputeNumVal)) {
            if (childCount > 0) {
                keyDataSpan.append(createSeparator());
            }
            childCount++;
            keyDataSpan.append(new HeroSpannableBuilder.ColorTextSpan("纠纷次数").textColor(color).textSize(11));
            keyDataSpan.append(new HeroSpannableBuilder.ColorTextSpan(cardInfo.disputeNumVal).textColor(color).textSize(11));
            keyDataSpan.append(new HeroSpannableBuilder.ColorTextSpan("次").textColor(color).textSize(11));
        }
        return keyDataSpan;
    }

    /**
     * Appends a leading space, then one avatar per entry. Each avatar is a single space character
     * covered by an AvatarSpan, which holds a 16dp grey square and the entry's list index. The
     * head image load for that entry starts right away. Nothing is appended for an empty list.
     */
    private void addAvatars(HeroSpannableBuilder spanBuilder, List<MainCardInfoVo.AttentionAvatar> attentionList, int textColor, int textSize) {
        if (PatchProxy.proxy(new Object[]{
                spanBuilder, attentionList, textColor, textSize
        }, this, changeQuickRedirect, false, 6121, new Class[]{
                HeroSpannableBuilder.class, List.class, int.class, int.class
        }, void.class).isSupported) {
            return;
        }
        if (AppUtilsHolder.lists.isEmpty(attentionList)) {
            return;
        }
        int avatarSize = AppUtilsHolder.dimen.dp2px(16f);
        spanBuilder.append(new HeroSpannableBuilder.ColorTextSpan(" "));
        for (int i = 0; i < attentionList.size(); i++) {
            MainCardInfoVo.AttentionAvatar avatar = attentionList.get(i);
            Drawable colorDrawable = new ColorDrawable(AppUtilsHolder.resources.getColor(R.color.RGB_D8D8D8));
            colorDrawable.setBounds(0, 0, avatarSize, avatarSize);
            // start and end bracket the one space just appended, so the span covers exactly that
            // character; EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the span.
            int start = spanBuilder.length();
            spanBuilder.append(" ");
            int end = spanBuilder.length();
            spanBuilder.setSpan(new AvatarSpan(colorDrawable, i), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Loads start one per avatar without waiting for each other; a blank url leaves the
            // grey square in place.
            loadBigAvatar(avatar.headUrl, i, avatarSize);
        }
    }

    /**
     * Fetches the decoded image for the url through the Fresco image pipeline, returning early for
     * a url that strings.isBlank(url, true) rejects. The subscriber gets this card, the size, the
     * avatar index and the data source itself. CallerThreadExecutor runs its callbacks on the
     * thread that delivers the result.
     */
    private void loadBigAvatar(String url, final int index, final int size) {
        if (PatchProxy.proxy(new Object[]{
                url, index, size
        }, this, changeQuickRedirect, false, 6122, new Class[]{
                String.class, int.class, int.class
        }, void.class).isSupported) {
            return;
        }
        if (AppUtilsHolder.strings.isBlank(url, true)) {
            return;
        }
        ImageRequest request = ImageRequestBuilder
                .newBuilderWithSource(Uri.parse(url))
                .build();
        DataSource<CloseableReference<CloseableImage>> source = Fresco.getImagePipeline()
                .fetchDecodedImage(request, getContext());
        source.subscribe(new AvatarLoadSubscriber(this, size, index, source), CallerThreadExecutor.getInstance());
    }

    /**
     * Avatar span that keeps its position in the avatar row. Index 0 draws and measures normally;
     * every later one is shifted 4dp left and reports 4dp less width, so each overlaps the one
     * before it. With 16dp avatars the widths are 16, 12 and 12dp, so three avatars take 40dp
     * instead of 48dp.
     */
    public static class AvatarSpan extends CenteredImageSpan {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final int index;

        public AvatarSpan(Drawable d, int index) {
            super(d);
            this.index = index;
            if (index > 0) { // 覆盖重叠
                AppUtilsHolder.dimen.dp2px(-4);
            }
        }

        @Override
        public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
            if (PatchProxy.proxy(new Object[]{
                    canvas, text, start, end, x, top, y, bottom, paint
            }, this, changeQuickRedirect, false, 6132, new Class[]{
                    Canvas.class, CharSequence.class, int.class, int.class, float.class, int.class, int.class, int.class, Paint.class
            }, void.class).isSupported) {
                return;
            }
            // save and restore bracket the translate so the shift does not carry over to later
            // drawing on the same canvas.
            canvas.save();
            // shift each following avatar left so they overlap
            x += index > 0 ? AppUtilsHolder.dimen.dp2px(-4) : 0;
            canvas.translate(x, 0);
            // x is passed as 0 because the translate already moved the origin to the shifted
            // position.
            super.draw(canvas, text, start, end, 0, top, y, bottom, paint);
            canvas.restore();
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{
                    paint, text, start, end, fm
            }, this, changeQuickRedirect, false, 6133, new Class[]{
                    Paint.class, CharSequence.class, int.class, int.class, Paint.FontMetricsInt.class
            }, int.class);
            if (proxyResult.isSupported) {
                return (int) proxyResult.result;
            }
            // super.getSize returns the drawable's right bound and centers the line metrics; later
            // avatars then subtract 4dp from that advance.
            int width = super.getSize(paint, text, start, end, fm);
            return index > 0 ? width + AppUtilsHolder.dimen.dp2px(-4) : width;
        }
    }

    /**
     * ImageSpan that centers its drawable vertically on the font's box by rewriting the line
     * metrics in getSize, with ALIGN_CENTER also passed to ImageSpan.
     */
    public static class CenteredImageSpan extends ImageSpan {

        public static ChangeQuickRedirect changeQuickRedirect;

        public CenteredImageSpan(Drawable d) {
            super(d, ALIGN_CENTER);
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{paint, text, start, end, fm}, this, changeQuickRedirect, false, 6134, new Class[]{Paint.class, CharSequence.class, int.class, int.class, Paint.FontMetricsInt.class}, int.class);
            if (proxyResult.isSupported) {
                return (int) proxyResult.result;
            }
            // The width comes from the bounds the caller set on the drawable; a drawable with
            // empty bounds measures 0 wide.
            Drawable d = getDrawable();
            Rect rect = d.getBounds();
            if (fm != null) {
                // The metrics are read from the paint, not from fm, so the center is that of the
                // current font. For example, top -30 and bottom 8 give fontHeight 38 and centerY
                // -11, and a 16px drawable then gets ascent -19 and descent -3. An odd height of
                // 15 gives -18 and -4, because integer halving drops a pixel.
                Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
                int fontHeight = fmPaint.bottom - fmPaint.top;
                int drHeight = rect.bottom - rect.top;
                int centerY = fmPaint.top + fontHeight / 2;

                fm.ascent = centerY - drHeight / 2;
                fm.descent = centerY + drHeight / 2;
                // top and bottom are set to the same values as ascent and descent, so this span
                // reports one vertical extent, centered on the font.
                fm.top = fm.ascent;
                fm.bottom = fm.descent;
            }
            // The advance is rect.right, which equals the drawable's width when its bounds start
            // at 0, as the bounds set in addAvatars do.
            return rect.right;
        }
    }
}
