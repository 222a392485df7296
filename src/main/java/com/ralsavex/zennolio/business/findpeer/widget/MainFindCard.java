/*
 * Renders one card as a LinearLayout built from an inflated layout, and fills it from a
 * MainCardInfoVo each time bindData runs. bindData hands the header, price and goods sections to
 * their own views, rebuilds the description rows and one-line description from lists and text,
 * builds the key-data line as spannable text, and fills a flipper of shared auth labels. The
 * key-data line joins its segments with thin grey bar separators and may carry a row of
 * overlapping avatar image spans, each starting as a grey placeholder while its image is requested
 * through Fresco. The two nested span classes size those drawables and centre them against the
 * text. Containers are cleared or hidden at the start of binding, so the same card can be bound
 * again with new data.
 */
package com.ralsavex.zennolio.business.findpeer.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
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
import com.ralsavex.zennolio.business.clue.view.HeroFindPeersGoodsView;
import com.ralsavex.zennolio.business.clue.view.HeroFindPeersView;
import com.ralsavex.zennolio.business.findpeer.fragment.FindPeerFragment;
import com.ralsavex.zennolio.business.findpeer.vo.MainCardInfoVo;
import com.ralsavex.zennolio.business.findpeer.vo.MerchantInfoVo;
import com.ralsavex.zennolio.common.view.HeroAuthLabelFlipperView;
import com.ralsavex.zennolio.common.widget.HeroTextView;

import app.findpeer.card.CardBitmapSubscriber;
import app.findpeer.card.MainCardClickListener;
import app.relation.callback.SpannableTextBuilder;
import app.base.util.ServiceRegistry;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class MainFindCard extends LinearLayout {
    /**
     * Shared by every instance. Each method that passes it to PatchProxy.proxy returns early with
     * the proxy's result, or just returns, whenever that result reports isSupported, and otherwise
     * runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Card data from the latest bindData call; null until the first bind.
     */
    public MainCardInfoVo cardInfo;

    /**
     * Position passed to the latest bindData, which also gives it to the click listener and the
     * merchant header.
     */
    public int position;

    /**
     * Fragment from the latest bindData; it may be null, which bindData handles by skipping the
     * lego parameters.
     */
    public FindPeerFragment fragment;

    // 头像重叠排列用的 ImageSpan
    public static class OverlapImageSpan extends CenteredImageSpan {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Position of the avatar in its row. Index 0 keeps its full width and is drawn unshifted;
         * any larger index is shifted left and narrowed by 4dp.
         */
        public final int index;

        public OverlapImageSpan(Drawable drawable, int index) {
            super(drawable);
            this.index = index;
            if (index > 0) {
                ServiceRegistry.dimensionUtil.toInt(-4.0f);
            }
        }

        @Override
        public void draw(@NonNull Canvas canvas, CharSequence text,
                         int start, int end, float x,
                         int top, int y, int bottom, @NonNull Paint paint) {
            if (PatchProxy.proxy(new Object[]{canvas, text, new Integer(start), new Integer(end), new Float(x), new Integer(top), new Integer(y), new Integer(bottom), paint}, this, changeQuickRedirect, false, 4905, new Class[]{Canvas.class, CharSequence.class, Integer.TYPE, Integer.TYPE, Float.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Paint.class}, Void.TYPE).isSupported)
                return;
            // 计算需要向左偏移的距离
            canvas.save();
            // Each avatar after the first is drawn 4dp left of its own slot, which getSize already
            // narrowed by 4dp; it draws at x = 0 because x is already in the translation.
            float translateX = x + (index > 0 ? ServiceRegistry.dimensionUtil.toInt(-4.0f) : 0);
            canvas.translate(translateX, 0.0f);
            // x is passed as 0 because the canvas translation already carries it; passing x as
            // well would shift the avatar twice.
            super.draw(canvas, text, start, end, 0, top, y, bottom, paint);
            // Restores the canvas saved above, so text and spans drawn after this one are not
            // offset.
            canvas.restore();
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{paint, text, new Integer(start), new Integer(end), fm}, this, changeQuickRedirect2, false, 4906, new Class[]{Paint.class, CharSequence.class, Integer.TYPE, Integer.TYPE, Paint.FontMetricsInt.class}, Integer.TYPE);
            if (proxyResult.isSupported) {
                return ((Integer) proxyResult.result).intValue();
            }
            // Takes the drawable width and the centred font metrics from CenteredImageSpan.
            int size = super.getSize(paint, text, start, end, fm);
            // 加上重叠的宽度
            if (index > 0) {
                // Adding a negative value narrows the slot. A 16dp placeholder takes 16dp at index
                // 0 and 12dp at each later index, so the next slot starts 4dp earlier.
                size += ServiceRegistry.dimensionUtil.toInt(-4.0f);
            }
            return size;
        }
    }

    /**
     * Image span centred on the text in two ways: by ALIGN_CENTER, and by rewriting the line
     * metrics in getSize. Its width is taken from the drawable bounds.
     */
    public static class CenteredImageSpan extends ImageSpan {
        public static ChangeQuickRedirect changeQuickRedirect;

        public CenteredImageSpan(Drawable drawable) {
            super(drawable, ALIGN_CENTER);
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{paint, text, new Integer(start), new Integer(end), fm}, this, changeQuickRedirect2, false, 4907, new Class[]{Paint.class, CharSequence.class, Integer.TYPE, Integer.TYPE, Paint.FontMetricsInt.class}, Integer.TYPE);
            if (proxyResult.isSupported) {
                return ((Integer) proxyResult.result).intValue();
            }
            // The drawable must have bounds before the span is measured, because a Drawable's
            // bounds start empty and would give a width of 0. The placeholders made in createHead
            // get setBounds before they are wrapped.
            Drawable drawable = getDrawable();
            Rect bounds = drawable.getBounds();

            // fm is null when only the width is asked for; then only the width is returned.
            if (fm != null) {
                // 获取文字的字体度量
                Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
                // Measured from the paint's own font rather than from fm, so the centre is that of
                // the text as drawn.
                int fontHeight = fontMetrics.bottom - fontMetrics.top;
                // 获取drawable的实际高度
                int drawHeight = bounds.bottom - bounds.top;

                // 计算居中偏移
                int centerY = fontMetrics.top + (fontHeight / 2);

                // Example: a font top of -30 and bottom of 8 give a height of 38 and a centre of
                // -11. A 16px drawable then sets ascent to -19 and descent to -3.
                fm.ascent = centerY - (drawHeight / 2);
                fm.descent = centerY + (drawHeight / 2);

                // 同时更新top和bottom
                fm.top = fm.ascent;
                // top and bottom are overwritten as well, so this run reports exactly the drawable
                // height around the text centre instead of the font's full extent.
                fm.bottom = fm.descent;
            }
            // The right edge equals the width only when bounds start at 0 on the left, as with the
            // bounds set in this file.
            return bounds.right;
        }
    }


    /**
     * Code-only constructor; it delegates with no attributes, so both paths inflate the same
     * layout.
     */
    public MainFindCard(Context context) {
        this(context, null);
    }

    /**
     * Inflating here means every child id that bindData looks up exists before any bind.
     */
    public MainFindCard(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // With a non-null root, inflate attaches the layout to this card and returns the root, so
        // contentView refers to this card itself.
        View view = LayoutInflater.from(context).inflate(R.layout.widget_main_find_card, this);
        contentView = view;
    }

    /**
     * Set once in the constructor and used by bindData for every findViewById lookup.
     */
    public View contentView;

    /**
     * Builds the separator used between key-data segments: a space, a grey rectangle drawable
     * 0.5dp wide and 9dp tall, and another space.
     */
    public final SpannableTextBuilder createSeparator() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect2, false, 4893, new Class[0], SpannableTextBuilder.class);
        if (proxyResult.isSupported) {
            return (SpannableTextBuilder) proxyResult.result;
        }
        int wSepLine = ServiceRegistry.dimensionUtil.toInt(0.5f);
        int hSepLine = ServiceRegistry.dimensionUtil.toInt(9);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(ServiceRegistry.resourceUtil.getColor2(R.color.RGB_D8D8D8));
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setBounds(0, 0, wSepLine, hSepLine);
        SpannableTextBuilder spannableBuilder = new SpannableTextBuilder();
        // The spaces on both sides keep the bar from touching the text of the neighbouring
        // segments.
        spannableBuilder.append(new SpannableTextBuilder.StyledSpanString(" "));
        spannableBuilder.append(new SpannableTextBuilder.DrawableSpanBuilder(gradientDrawable, wSepLine, hSepLine));
        spannableBuilder.append(new SpannableTextBuilder.StyledSpanString(" "));
        return spannableBuilder;

    }


    /**
     * Builds one labelled row: a bold title with an underline bar, then a single line listing the
     * items.
     */
    public LinearLayout createDescRow(String title, List<MainCardInfoVo.DescInfo> descList, boolean openTick) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{title, descList, new Byte(openTick ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect2, false, 4881, new Class[]{String.class, List.class, Boolean.TYPE}, LinearLayout.class);
        if (proxyResult.isSupported) {
            return (LinearLayout) proxyResult.result;
        }
        // The row fills the width and centres its two children vertically, so the title and the
        // item line share a midline.
        LinearLayout row = new LinearLayout(getContext());
        row.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        row.setGravity(Gravity.CENTER_VERTICAL);
        ConstraintLayout titleLayout = createDescTitle(title);
        LinearLayout descInfos = createDescInfos(descList, openTick);
        // Added in this order so the title sits on the left and the item line takes the space
        // after it.
        row.addView(titleLayout);
        row.addView(descInfos);
        return row;
    }

    /**
     * Stacks the title text over a background bar placed at the bottom. The container wraps the
     * text, so the bar matches the title width.
     */
    private ConstraintLayout createDescTitle(String title) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{title}, this, changeQuickRedirect2, false, 4882, new Class[]{String.class}, ConstraintLayout.class);
        if (proxyResult.isSupported) {
            return (ConstraintLayout) proxyResult.result;
        }
        ConstraintLayout layout = new ConstraintLayout(getContext());
        layout.setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT));
        HeroTextView titleTv = new HeroTextView(getContext());
        ConstraintLayout.LayoutParams params_tv = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        // 0 is ConstraintLayout's parent id, so the text is pinned to the top-left corner.
        params_tv.leftToLeft = 0;
        params_tv.topToTop = 0;
        titleTv.setLayoutParams(params_tv);
        titleTv.setText(title);
        titleTv.setTextColor(ServiceRegistry.resourceUtil.getColor2(R.color.black));
        titleTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
        titleTv.setTypeface(null, Typeface.BOLD);
        // The bar is added before the text so that it is drawn beneath it.
        layout.addView(createDescTitleBg());
        layout.addView(titleTv);
        return layout;
    }

    private View createDescTitleBg() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect2, false, 4883, new Class[0], View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        View view = new View(getContext());
        // A width of 0 means match-constraints. With both left and right tied to the parent, the
        // 3.5dp bar stretches across the title's width, and bottomToBottom keeps it along the
        // bottom edge.
        ConstraintLayout.LayoutParams layoutParams2 = new ConstraintLayout.LayoutParams(0, ServiceRegistry.dimensionUtil.toInt(3.5f));
        layoutParams2.leftToLeft = 0;
        layoutParams2.bottomToBottom = 0;
        layoutParams2.rightToRight = 0;
        view.setLayoutParams(layoutParams2);
        view.setBackgroundResource(R.drawable.bg_main_card_desc_title);
        return view;
    }


    /**
     * Puts all items into one single-line TextView, 14dp after the title, so a long list is cut
     * with an ellipsis instead of wrapping.
     */
    private LinearLayout createDescInfos(List<MainCardInfoVo.DescInfo> descInfoList, boolean openTick) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{descInfoList, new Byte(openTick ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect2, false, 4884, new Class[]{List.class, Boolean.TYPE}, LinearLayout.class);
        if (proxyResult.isSupported) {
            return (LinearLayout) proxyResult.result;
        }
        LinearLayout linearLayout = new LinearLayout(getContext());
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = ServiceRegistry.dimensionUtil.toInt(14);
        linearLayout.setLayoutParams(layoutParams);
        HeroTextView contentTv = new HeroTextView(getContext());
        contentTv.setTextColor(ServiceRegistry.resourceUtil.getColor2(R.color.black));
        contentTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
        contentTv.setSingleLine(true);
        contentTv.setEllipsize(TextUtils.TruncateAt.END);
        contentTv.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        SpannableStringBuilder spannableString = new SpannableTextBuilder();
        // Each item is followed by three spaces, including the last: names A and B give "A   B
        // ". With openTick, each name is also preceded by a 12dp tick drawable and a space.
        for (MainCardInfoVo.DescInfo descInfo : descInfoList) {
            // Every call in this file passes false, so no ticks appear on this card.
            if (openTick) {
                spannableString.append(new SpannableTextBuilder.DrawableSpanBuilder(ContextCompat.getDrawable(getContext(), R.drawable.ic_tick), ServiceRegistry.dimensionUtil.toInt(12), ServiceRegistry.dimensionUtil.toInt(12))).append(" ");
            }
            spannableString.append(descInfo.name).append("   ");
        }
        contentTv.setText(spannableString);
        linearLayout.addView(contentTv);
        return linearLayout;
    }


    /**
     * Binds the whole card. It can run many times on the same view, so each section is reset or
     * hidden before it is filled. Within the description rows the order matters, because descCount
     * sets the spacing between them.
     */
    public void bindData(MainCardInfoVo cardVO, int position, FindPeerFragment fragment) {
        if (PatchProxy.proxy(new Object[]{cardVO, new Integer(position), fragment}, this, changeQuickRedirect, false, 4878, new Class[]{MainCardInfoVo.class, Integer.TYPE, FindPeerFragment.class}, Void.TYPE).isSupported)
            return;
        this.fragment = fragment;
        this.cardInfo = cardVO;
        this.position = position;
        View view = contentView;
        // contentView is this card, so a tap on the card that no child consumes goes to
        // MainCardClickListener with the same data and position.
        view.setOnClickListener(new MainCardClickListener(this, fragment, cardVO, position));
        MainMerchantInfo merchantInfo = contentView.findViewById(R.id.merchant_info);
        // The merchant header is bound with the recommend page type for every card here.
        merchantInfo.bind(cardVO, FindPeerPageType.RECOMMEND, fragment, position);

        // Content type 2 keeps the auth-label container visible even when there are no shared
        // labels.
        boolean hasChampion = cardVO.contentType == 2;
        LinearLayout descInfo = contentView.findViewById(R.id.desc_info);
        // Hidden and emptied first, so rows from a previous bind don't remain. It is shown again
        // only if at least one child is added below.
        descInfo.setVisibility(View.GONE);
        descInfo.removeAllViews();

        HeroFindPeersView priceInfo = contentView.findViewById(R.id.price_info);
        // The fragment may be null; the two views then receive no lego parameters in this bind.
        if (fragment != null) {
            priceInfo.setLegoParams(fragment.getLegoParams());
        }
        HeroFindPeersGoodsView goodsInfo = contentView.findViewById(R.id.goods_info);
        if (fragment != null) {
            goodsInfo.setLegoParams(fragment.getLegoParams());
        }

        // Each of these calls shows or hides its section depending on whether its summary is
        // present.
        renderRecycleInfo(cardVO, priceInfo);
        renderGoodsInfo(cardVO, goodsInfo);

        // Counts the rows added so far. The first added row gets a 6dp top margin and each later
        // row gets 3dp.
        int descCount = 0;
        // Merits are copied into DescInfo items, with id and name, so they can go through the same
        // row builder as the other lists.
        if (!ServiceRegistry.collectionUtil.isCollectionEmpty(cardVO.meritoList)) {
            List<MainCardInfoVo.DescInfo> descInfoList = new ArrayList<>();
            for (MerchantInfoVo.Merito merito : cardVO.meritoList) {
                MainCardInfoVo.DescInfo descInfo1 = new MainCardInfoVo.DescInfo();
                descInfo1.id = merito.id;
                descInfo1.name = merito.name;
                descInfoList.add(descInfo1);
            }
            LinearLayout desc = createDescRow("主营", descInfoList, false);
            LayoutParams descLayoutParams1 = (LayoutParams) desc.getLayoutParams();
            // Always 6dp, because this is the first row whenever it is present.
            descLayoutParams1.topMargin = ServiceRegistry.dimensionUtil.toInt(6);
            desc.setLayoutParams(descLayoutParams1);
            descInfo.addView(desc);
            descCount++;
        }

        if (!ServiceRegistry.collectionUtil.isCollectionEmpty(cardVO.identityList)) {
            LinearLayout desc = createDescRow("身份", cardVO.identityList, false);
            LayoutParams descLayoutParams1 = (LayoutParams) desc.getLayoutParams();
            // Example: with no merits, identities get 6dp as the first row, and advantages then
            // get 3dp.
            if (descCount > 0) {
                descLayoutParams1.topMargin = ServiceRegistry.dimensionUtil.toInt(3);
            } else {
                descLayoutParams1.topMargin = ServiceRegistry.dimensionUtil.toInt(6);
            }
            desc.setLayoutParams(descLayoutParams1);
            descInfo.addView(desc);
            descCount++;
        }
        if (!ServiceRegistry.collectionUtil.isCollectionEmpty(cardVO.advantageCateList)) {
            LinearLayout desc = createDescRow("优势", cardVO.advantageCateList, false);
            LayoutParams descLayoutParams1 = (LayoutParams) desc.getLayoutParams();
            if (descCount > 0) {
                descLayoutParams1.topMargin = ServiceRegistry.dimensionUtil.toInt(3);
            } else {
                descLayoutParams1.topMargin = ServiceRegistry.dimensionUtil.toInt(6);
            }
            desc.setLayoutParams(descLayoutParams1);
            descInfo.addView(desc);
            descCount++;
        }

        // The free-text description goes last, as its own one-line grey TextView rather than a
        // titled row.
        if (!ServiceRegistry.stringUtil.isEmpty(cardVO.desc)) {

            HeroTextView desc = new HeroTextView(getContext());
            LayoutParams descLayoutParams1 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            if (descCount > 0) {
                descLayoutParams1.topMargin = ServiceRegistry.dimensionUtil.toInt(3);
            } else {
                descLayoutParams1.topMargin = ServiceRegistry.dimensionUtil.toInt(6);
            }
            desc.setLayoutParams(descLayoutParams1);
            desc.setMaxLines(1);
            desc.setEllipsize(TextUtils.TruncateAt.END);
            desc.setTextColor(ServiceRegistry.resourceUtil.getColor2(R.color.RGB_666666));
            desc.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
            // The text is converted from full-width to half-width characters and then trimmed, so
            // converted full-width spaces go too, before it is shown on one line.
            desc.setText(ServiceRegistry.stringUtil.SBC2DBC(cardVO.desc).trim());
            // Not counted in descCount, because nothing is added after it.
            descInfo.addView(desc);
        }

        // An empty container stays GONE and takes no space in the card.
        if (descInfo.getChildCount() > 0) {
            descInfo.setVisibility(View.VISIBLE);
        }

        //简介
        LinearLayout userDescLayout = contentView.findViewById(R.id.user_desc);

        //绑定简介
        userDescLayout.setVisibility(ServiceRegistry.stringUtil.isEmpty(cardVO.desc) ? View.GONE : View.VISIBLE);
        // Hidden first, so a card rebound with no key data does not show the previous text.
        TextView key_data = contentView.findViewById(R.id.key_data);
        key_data.setVisibility(View.GONE);
        // Returns a builder that is empty when no key-data field is set; only a non-empty one
        // makes the line visible.
        SpannableTextBuilder title = createKeyData(cardVO);
        if (title != null && title.length() > 0) {
            key_data.setVisibility(View.VISIBLE);
            SpannableStringBuilder keyDataText = new SpannableStringBuilder(title);
            key_data.setText(keyDataText);
            // The same text is also stored as the view's tag.
            key_data.setTag(keyDataText);
        }
        // Set on every bind. A TextView runs a marquee only while it is selected or focused, if
        // its layout asks for one.
        key_data.setSelected(true);



        RelativeLayout authLabelContainer = contentView.findViewById(R.id.auth_label);

        // sameAuthLabelList 不为空或 contentType 为 2 时才展示容器
        boolean hasSameAuthLabels = !ServiceRegistry.collectionUtil.isCollectionEmpty(cardVO.sameAuthLabelList);
        // Either shared labels or content type 2 makes the container visible; renderAuthLabels
        // then decides separately whether the flipper is shown.
        if (hasSameAuthLabels || hasChampion) {
            authLabelContainer.setVisibility(View.VISIBLE);
            HeroAuthLabelFlipperView auth = contentView.findViewById(R.id.auth_label_flipper);
            renderAuthLabels(cardVO, auth);
        } else {
            authLabelContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the flipper from sameAuthLabelList. With an empty list only the flipper is hidden,
     * so for content type 2 the container stays visible without it.
     */
    private void renderAuthLabels(MainCardInfoVo cardVO, HeroAuthLabelFlipperView authFlipper) {
        if (ServiceRegistry.collectionUtil.isCollectionEmpty(cardVO.sameAuthLabelList)) {
            authFlipper.setVisibility(View.GONE);
            return;
        }
        // Cleared first, so rebinding does not append a second set of labels to the flipper.
        authFlipper.removeAllViews();
        addSameAuthLabelItem(cardVO.sameAuthLabelList, authFlipper);
        authFlipper.setVisibility(View.VISIBLE);
        // Started only after the pages are added and the flipper is visible.
        authFlipper.startAutoFlip();
    }

    /**
     * Adds one flipper page per label, in list order.
     */
    private void addSameAuthLabelItem(List<MainCardInfoVo.AuthLabel> sameAuthLabelList, ViewFlipper authFlipper) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.proxy(new Object[]{sameAuthLabelList, authFlipper}, this, changeQuickRedirect2, false, 4888, new Class[]{List.class, ViewFlipper.class}, Void.TYPE).isSupported) {
            return;
        }
        for (MainCardInfoVo.AuthLabel authLabel : sameAuthLabelList) {
            authFlipper.addView(createSameAuthLabelItem(authLabel));
        }
    }

    /**
     * Builds one label page 22dp high: the label text, an "x" 4dp after it, and then the count 3dp
     * after that in bold italic at 13dp. The page uses the auth-label background with 40dp side
     * padding.
     */
    private LinearLayout createSameAuthLabelItem(MainCardInfoVo.AuthLabel authLabel) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{authLabel}, this, changeQuickRedirect2, false, 4890, new Class[]{MainCardInfoVo.AuthLabel.class}, LinearLayout.class);
        if (proxyResult.isSupported) {
            return (LinearLayout) proxyResult.result;
        }
        int textColor = ServiceRegistry.resourceUtil.getColor2(R.color.RGB_757479);
        LinearLayout layout = new LinearLayout(getContext());
        layout.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, ServiceRegistry.dimensionUtil.toInt(22)));
        layout.setPadding(ServiceRegistry.dimensionUtil.toInt(40), 0, ServiceRegistry.dimensionUtil.toInt(40), 0);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setBackgroundResource(R.drawable.bg_main_find_auth_label);
        HeroTextView lableName = new HeroTextView(getContext());
        lableName.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        lableName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        lableName.setText(authLabel.content);
        lableName.setTextColor(textColor);
        layout.addView(lableName);
        HeroTextView interval = new HeroTextView(getContext());
        LayoutParams intervalLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        intervalLayoutParams.leftMargin = ServiceRegistry.dimensionUtil.toInt(4);
        interval.setLayoutParams(intervalLayoutParams);
        interval.setText("x");
        interval.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        interval.setTextColor(textColor);
        layout.addView(interval);
        HeroTextView num = new HeroTextView(getContext());
        LayoutParams numLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        numLayoutParams.leftMargin = ServiceRegistry.dimensionUtil.toInt(3);
        num.setLayoutParams(numLayoutParams);
        // The count is shown with a trailing space: content "A" with num 3 reads "A x 3 ".
        num.setText(authLabel.num + " ");
        num.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        num.setTypeface(null, Typeface.BOLD_ITALIC);
        layout.addView(num);
        return layout;
    }

    /**
     * 绑定报价帖信息
     */
    private void renderRecycleInfo(MainCardInfoVo cardVO, HeroFindPeersView priceInfo) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.proxy(new Object[]{cardVO, priceInfo}, this, changeQuickRedirect2, false, 4879, new Class[]{MainCardInfoVo.class, HeroFindPeersView.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null recycleSheetSummary hides the price section; otherwise the whole card data goes
        // to the view, which fills itself.
        if (cardVO.recycleSheetSummary == null) {
            priceInfo.setVisibility(View.GONE);
        } else {
            priceInfo.setVisibility(View.VISIBLE);
            priceInfo.fillData(cardVO);
        }
    }

    /**
     * 绑定发布商品信息
     */
    private void renderGoodsInfo(MainCardInfoVo cardVO, HeroFindPeersGoodsView goodsInfo) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.proxy(new Object[]{cardVO, goodsInfo}, this, changeQuickRedirect2, false, 4880, new Class[]{MainCardInfoVo.class, HeroFindPeersGoodsView.class}, Void.TYPE).isSupported) {
            return;
        }
        // The same rule applies to goods: a null commoditySummary hides the section, and any other
        // value shows and fills it.
        if (cardVO.commoditySummary == null) {
            goodsInfo.setVisibility(View.GONE);
            return;
        } else {
            goodsInfo.setVisibility(View.VISIBLE);
            goodsInfo.fillData(cardVO);
        }
    }

    /**
     * Builds the key-data line in a fixed order: deals with the viewer (green and bold), peer
     * follows, follower avatars, deal count, reliable count, disputes, fan count, selling matches
     * and quoting matches. Each segment appears only when its field is non-empty, and a separator
     * goes before every shown segment except the first.
     */
    private SpannableTextBuilder createKeyData(MainCardInfoVo cardInfo) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{cardInfo}, this, changeQuickRedirect2, false, 4892, new Class[]{MainCardInfoVo.class}, SpannableTextBuilder.class);
        if (proxyResult.isSupported) {
            return (SpannableTextBuilder) proxyResult.result;
        }
        SpannableTextBuilder builder = new SpannableTextBuilder();
        int normalColor = ServiceRegistry.resourceUtil.getColor2(R.color.text_level_first);
        // Parsed once per call and used only by the first segment.
        int highlightColor = Color.parseColor("#4FB253");
        int textSize = 11;

        // Counts the segments already appended, so a separator is inserted only when something
        // comes before the new segment.
        int segmentCount = 0;

        // 1. 优先显示：和TA交易过
        if (!ServiceRegistry.stringUtil.isEmpty(cardInfo.dealNumValWithMe)) {
            // Example: dealNumValWithMe "2" and attentInfo "5" give "和TA交易过2次", a separator, and
            // then "5 同行关注".
            builder.append(new SpannableTextBuilder.StyledSpanString("和TA交易过")
                    .foreground(highlightColor)
                    .absoluteSize(textSize)
                    .bold());
            builder.append(new SpannableTextBuilder.StyledSpanString(cardInfo.dealNumValWithMe)
                    .foreground(highlightColor)
                    .absoluteSize(textSize)
                    .bold());
            builder.append(new SpannableTextBuilder.StyledSpanString("次")
                    .foreground(highlightColor)
                    .absoluteSize(textSize)
                    .bold());
            segmentCount++;
        }

        // 2. 其他关键数据按优先级添加
        // 同行关注
        if (!ServiceRegistry.stringUtil.isEmpty(cardInfo.attentInfo)) {
            if (segmentCount > 0) {
                builder.append(createSeparator());
            }
            segmentCount++;
            builder.append(new SpannableTextBuilder.StyledSpanString(cardInfo.attentInfo)
                    .foreground(normalColor)
                    .absoluteSize(textSize));
            builder.append(new SpannableTextBuilder.StyledSpanString(" 同行关注")
                    .foreground(normalColor)
                    .absoluteSize(textSize));
        }

        // 关注人头像
        if (!ServiceRegistry.collectionUtil.isCollectionEmpty(cardInfo.attentionList)) {
            if (segmentCount > 0) {
                builder.append(createSeparator());
            }
            segmentCount++;
            // Appends the avatar spans directly into the builder, followed by the fixed follow
            // text.
            createHead(builder, cardInfo.attentionList, normalColor, textSize);
            builder.append(new SpannableTextBuilder.StyledSpanString(" 也关注了他")
                    .foreground(normalColor)
                    .absoluteSize(textSize));
        }

        // 交易人数
        if (!ServiceRegistry.stringUtil.isEmpty(cardInfo.dealNumVal)) {
            if (segmentCount > 0) {
                builder.append(createSeparator());
            }
            segmentCount++;

            builder.append(new SpannableTextBuilder.StyledSpanString("和")
                    .foreground(normalColor)
                    .absoluteSize(textSize));
            builder.append(new SpannableTextBuilder.StyledSpanString(cardInfo.dealNumVal)
                    .foreground(normalColor)
                    .absoluteSize(textSize));
            builder.append(new SpannableTextBuilder.StyledSpanString("人交易过")
                    .foreground(normalColor)
                    .absoluteSize(textSize));
        }

        // 可靠人数
        if (!ServiceRegistry.stringUtil.isEmpty(cardInfo.reliableVal)) {
            if (segmentCount > 0) {
                builder.append(createSeparator());
            }
            segmentCount++;

            builder.append(new SpannableTextBuilder.StyledSpanString(cardInfo.reliableVal)
                    .foreground(normalColor)
                    .absoluteSize(textSize));
            builder.append(new SpannableTextBuilder.StyledSpanString("人认为靠谱")
                    .foreground(normalColor)
                    .absoluteSize(textSize));
        }

        // 纠纷次数
        if (!ServiceRegistry.stringUtil.isEmpty(cardInfo.disputeNumVal)) {
            if (segmentCount > 0) {
                builder.append(createSeparator());
            }
            segmentCount++;
            builder.append(new SpannableTextBuilder.StyledSpanString("纠纷次数")
                    .foreground(normalColor)
                    .absoluteSize(textSize));
            builder.append(new SpannableTextBuilder.StyledSpanString(cardInfo.disputeNumVal)
                    .foreground(normalColor)
                    .absoluteSize(textSize));
            builder.append(new SpannableTextBuilder.StyledSpanString("次")
                    .foreground(normalColor)
                    .absoluteSize(textSize));
        }

        // 3. 专属关键数据
        // 抖音粉
        if (!ServiceRegistry.stringUtil.isEmpty(cardInfo.douyinFansNumVal)) {
            if (segmentCount > 0) {
                builder.append(createSeparator());
            }
            segmentCount++;
            builder.append(new SpannableTextBuilder.StyledSpanString("抖音粉")
                    .foreground(normalColor)
                    .absoluteSize(textSize));
            builder.append(new SpannableTextBuilder.StyledSpanString(cardInfo.douyinFansNumVal)
                    .foreground(normalColor)
                    .absoluteSize(textSize));
        }
        // 交易市场卖货
        if (!ServiceRegistry.stringUtil.isEmpty(cardInfo.publishedSellingClueMatchNumVal)) {
            if (segmentCount > 0) {
                builder.append(createSeparator());
            }
            segmentCount++;
            builder.append(new SpannableTextBuilder.StyledSpanString("交易市场卖货")
                    .foreground(normalColor)
                    .absoluteSize(textSize));
            builder.append(new SpannableTextBuilder.StyledSpanString(cardInfo.publishedSellingClueMatchNumVal)
                    .foreground(normalColor)
                    .absoluteSize(textSize));
            builder.append(new SpannableTextBuilder.StyledSpanString("次")
                    .foreground(normalColor)
                    .absoluteSize(textSize));
        }
        // 交易市场抢单
        if (!ServiceRegistry.stringUtil.isEmpty(cardInfo.quoteClueMatchNumVal)) {
            // As the last segment, this only reads the counter to decide whether to add a leading
            // separator.
            if (segmentCount > 0) {
                builder.append(createSeparator());
            }
            builder.append(new SpannableTextBuilder.StyledSpanString("交易市场抢单")
                    .foreground(normalColor)
                    .absoluteSize(textSize));
            builder.append(new SpannableTextBuilder.StyledSpanString(cardInfo.quoteClueMatchNumVal)
                    .foreground(normalColor)
                    .absoluteSize(textSize));
            builder.append(new SpannableTextBuilder.StyledSpanString("次")
                    .foreground(normalColor)
                    .absoluteSize(textSize));
        }


        // Returned even when empty; bindData checks the length before showing it.
        return builder;
    }

    /**
     * Appends one leading space and then one single-space character per avatar. Each of those
     * characters carries an OverlapImageSpan over a grey 16dp placeholder, and its image is
     * requested. Does nothing for an empty list.
     */
    private void createHead(SpannableTextBuilder spannableBuilder, List<MainCardInfoVo.AttentionAvatar> attentionAvatars, int textColor, int textSize) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.proxy(new Object[]{spannableBuilder, attentionAvatars, new Integer(textColor), new Integer(textSize)}, this, changeQuickRedirect2, false, 4894, new Class[]{SpannableTextBuilder.class, List.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported || ServiceRegistry.collectionUtil.isCollectionEmpty(attentionAvatars)) {
            return;
        }
        // Converted once and used both for the placeholder bounds and for the loaded image size.
        int size = ServiceRegistry.dimensionUtil.toInt(16);//默认头像视觉宽高为16dp
        // 替换空格占位为头像占位（宽高16dp，重叠排列）
        spannableBuilder.append(new SpannableTextBuilder.StyledSpanString(" "));
        // Example with three avatars: slots of 16, 12 and 12dp start at 0, 16 and 28dp and are
        // drawn at 0, 12 and 24dp. Each avatar overlaps the previous one by 4dp, and the row ends
        // at 40dp.
        for (int i = 0; i < attentionAvatars.size(); i++) {
            MainCardInfoVo.AttentionAvatar cardTag = attentionAvatars.get(i);
            // 创建占位Drawable
            ColorDrawable placeholderDrawable = new ColorDrawable(ServiceRegistry.resourceUtil.getColor2(R.color.RGB_D8D8D8));
            // The bounds give the span its width and height; without them it would measure as
            // zero.
            placeholderDrawable.setBounds(0, 0, size, size);
            // 用OverlapImageSpan设置重叠效果
            int start = spannableBuilder.length();
            spannableBuilder.append(" ");
            int end = spannableBuilder.length();
            spannableBuilder.setSpan(
                    new OverlapImageSpan(placeholderDrawable, i),
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );
            // 异步加载图片并更新Drawable
            loadAvatarImageAsync(cardTag.headUrl, i, size);
        }
    }

    /**
     * Requests the decoded image for one avatar through Fresco and passes the result to
     * CardBitmapSubscriber, together with this card, the target size and the avatar index. An
     * empty url leaves the grey placeholder in place.
     */
    private void loadAvatarImageAsync(String url, final int avatarIndex, final int size) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.proxy(new Object[]{url, new Integer(avatarIndex), new Integer(size)}, this, changeQuickRedirect2, false, 4895, new Class[]{String.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported || ServiceRegistry.stringUtil.isEmpty(url, true)) {
            return;
        }
        Uri uri = Uri.parse(url);
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri).build();
        // The card's context is passed as the caller context for the request.
        DataSource<CloseableReference<CloseableImage>> dataSource = Fresco.getImagePipeline()
                .fetchDecodedImage(request, getContext());
        // CallerThreadExecutor runs the callbacks on whichever thread delivers the result, which
        // need not be the main thread.
        dataSource.subscribe(new CardBitmapSubscriber(this, size, avatarIndex, dataSource), CallerThreadExecutor.getInstance());
    }
}
