/*
 * Renders one merchant user card from a MainCardInfoVo and reports clicks on its follow button.
 * bindCard stores the card data, page type, fragment and list id in public fields. It then fills
 * the children of widget_main_merchant, picking text colors and icons from the member level that
 * MemberStyleHelper derives. updateFollowIcon and reportFollowClick read those stored fields, so
 * bindCard has to run first. Private helpers build the merit text, the glory flipper and one
 * icon-and-label view per platform auth entry. Each non-constructor method first lets PatchProxy
 * run an installed patch and returns early if one handled the call.
 */
package com.ralsavex.zennolio.business.main.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import com.facebook.drawee.drawable.ScalingUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.business.base.config.FindPeerPageType;
import com.ralsavex.zennolio.business.main.fragment.MainPagerFragment;
import com.ralsavex.zennolio.business.main.vo.MainCardInfoVo;
import com.ralsavex.zennolio.business.main.vo.MerchantInfoVo;
import com.ralsavex.zennolio.business.mine.view.HeroGloryFlipperView;
import com.ralsavex.zennolio.common.uilib.HTSimpleDraweeView;
import com.ralsavex.zennolio.common.view.HeroRelativeLayout;
import com.ralsavex.zennolio.common.view.HeroUserAgeView;
import com.ralsavex.zennolio.common.widget.HeroTextView;
import com.ralsavex.zennolio.glory.GloryItemVo;
import com.ralsavex.uilib.image.ZZSimpleDraweeView;

import media.picker.image.ImageLoader;
import platform.core.app.module.member.MemberStyleHelper;
import platform.core.app.ui.main.listener.FollowClickListener;
import platform.core.app.util.HeroSpannableBuilder;
import platform.core.app.util.LoginUtils;
import platform.core.toolkit.service.impl.AppUtilsHolder;
import platform.core.toolkit.service.impl.StringEmptyChecker;
import platform.core.tracking.lego.LegoTracker;

import java.util.List;
import java.util.Map;

@NBSInstrumented
public class MainMerchantInfo extends HeroRelativeLayout {

    /**
     * Hook for the Robust patch framework; every PatchProxy.proxy call in this class passes it
     * along with a per-method id such as 6135.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 整行视图
     **/
    public View rootView;

    /**
     * 当前的用户卡片数据
     **/
    public MainCardInfoVo cardInfo;

    /**
     * 当前页面类型
     **/
    public FindPeerPageType pageType;

    /**
     * List id copied in bindCard and sent as the listid tracking parameter.
     */
    public int listId;

    /**
     * Follow icon, looked up in bindCard; updateFollowIcon writes its image, so it stays null
     * until bindCard runs.
     */
    public ImageView followView;

    /**
     * Owning list fragment and the source of the base tracking parameters; reportFollowClick
     * reports nothing while it is null.
     */
    public MainPagerFragment fragment;

    public MainMerchantInfo(final Context context) {
        this(context, null);
    }

    public MainMerchantInfo(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        // Passing this as root attaches the inflated layout to this view and returns this view, so
        // rootView.findViewById searches the card's own children.
        rootView = LayoutInflater.from(context).inflate(R.layout.widget_main_merchant, this);
    }

    /**
     * 上报关注按钮点击
     *
     * @param willFollow 是否关注
     */
    public void reportFollowClick(boolean willFollow) {
        // If an installed patch handles the call (isSupported), its code runs instead and the
        // method returns here; the boolean is boxed as a Byte of 1 or 0 for the proxy.
        if (PatchProxy.proxy(new Object[]{new Byte(willFollow ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 6140, new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        if (fragment != null) {
            Map<String, String> params = fragment.getLegoParams();
            // Event source code is "100" on the recommend page and "200" on any other page type.
            String dt = pageType == FindPeerPageType.RECOMMEND ? "100" : "200";
            // cardattribute is "1" only when contentType is 2, so a contentType of 0 or 1 reports
            // "2".
            boolean cardattribute = cardInfo.contentType == 2;
            params.put("belonguid", cardInfo.uid);
            // operateType is "1" when willFollow is true and "2" when it is false.
            params.put("operateType", willFollow ? "1" : "2");
            params.put("listid", String.valueOf(listId));
            params.put("cardattribute", cardattribute ? "1" : "2");
            params.put("is_recommend", cardInfo.isGuessMode ? "1" : "0");
            params.put("cardtype", "1");
            // The entries are written into the map returned by getLegoParams, which is then sent
            // with the fixed event id and an action value of 1.
            LegoTracker.INSTANCE.trace("X6019", dt, 1, params);
        }

    }

    /**
     * 对卡片的用户信息进行渲染
     *
     * @param cardInfo 卡片数据
     * @param pageType 所在列表类型
     * @param fragment 所在的列表
     */
    public void bindCard(final MainCardInfoVo cardInfo, final FindPeerPageType pageType, final MainPagerFragment fragment, final int listId) {
        if (PatchProxy.proxy(new Object[]{cardInfo, pageType, fragment, new Integer(listId)}, this, changeQuickRedirect, false, 6135, new Class[]{MainCardInfoVo.class, FindPeerPageType.class, MainPagerFragment.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // These four fields are stored before anything else because updateFollowIcon and
        // reportFollowClick read cardInfo, pageType, listId and fragment later.
        this.cardInfo = cardInfo;
        this.pageType = pageType;
        this.listId = listId;
        this.fragment = fragment;
        MemberStyleHelper levelUtil = MemberStyleHelper.INSTANCE;
        // 用户信息层级
        int userLevel = levelUtil.getLevelType(cardInfo.userMemberState, cardInfo.memberLevel, cardInfo.memberStatus);
        // 是否普通会员卡片
        boolean isNormalMember = cardInfo.memberLevel != 2 || cardInfo.memberStatus != 1;
        // 是否在线
        boolean isOnline = cardInfo.onlineStatus == 1;
        // 是否同城
        boolean isSameCity = cardInfo.sameCity == 1;
        // 是否是关注列表
        boolean isFollow = (pageType == FindPeerPageType.FOLLOW);
        // Both colors derive from userLevel. The main color goes to the name, job, city, merit
        // names and platform labels, and the secondary color to the job divider and merit
        // separators.
        int frandColor = levelUtil.getMainTextColor(userLevel, false);
        int subColor = levelUtil.getSubTextColor(userLevel);

        // 渲染背景图
        ImageLoader.load((ZZSimpleDraweeView) rootView.findViewById(R.id.card_background), cardInfo.memberBackgroundUrl);
        // 渲染用户头像
        ImageLoader.load((ZZSimpleDraweeView) rootView.findViewById(R.id.avatar_user), cardInfo.headUrl);
        // 渲染用户头像框
        ImageLoader.load((HTSimpleDraweeView) rootView.findViewById(R.id.avatar_outline), cardInfo.memberAvatarFrameUrl);
        // 渲染在线状态
        rootView.findViewById(R.id.avatar_online).setVisibility(isOnline ? View.VISIBLE : View.GONE);
        // 渲染同城标签
        rootView.findViewById(R.id.layout_same_city).setVisibility(isSameCity ? View.VISIBLE : View.GONE);
        // 渲染用户昵称
        TextView tvNickName = rootView.findViewById(R.id.nick_name);
        tvNickName.setText(cardInfo.nickName);
        tvNickName.setTextColor(frandColor);
        // 渲染关注图标
        followView = rootView.findViewById(R.id.follow);
        // The follow icon is hidden on the follow list and on the viewer's own card; elsewhere it
        // is shown, with an image that matches the relationship.
        if (isFollow || cardInfo.isMe) {
            followView.setVisibility(GONE);
        } else {
            followView.setVisibility(VISIBLE);
            // updateFollowIcon writes to followView, so the lookup on the line above must come
            // first.
            updateFollowIcon();
        }
        // The listener is attached even while the icon is hidden, and it receives this card.
        followView.setOnClickListener(new FollowClickListener(this));
        // 渲染profile
        ImageLoader.load((ZZSimpleDraweeView) rootView.findViewById(R.id.member_icon), cardInfo.memberIconUrl);
        // 渲染年龄
        final HeroUserAgeView userAgeView = rootView.findViewById(R.id.icon_user_age);
        userAgeView.fillData(cardInfo.platformDuration, userLevel);
        // 渲染荣耀
        final HeroGloryFlipperView flipperView = rootView.findViewById(R.id.glory_flipper);
        // bindGloryItem hides the flipper when the honor list is null or empty.
        bindGloryItem(cardInfo.honorLabelList, flipperView, cardInfo.uid);
        // 渲染认证信息
        ImageView ivAuthPerson = rootView.findViewById(R.id.auth_person);
        // Certification icons are chosen by MemberStyleHelper for the current userLevel; when a
        // field is uncertified, the icon is set to GONE so it takes no space.
        if (LoginUtils.isCertified(cardInfo.realPersonCertified)) {
            ivAuthPerson.setImageResource(levelUtil.getPersonAuthIcon(userLevel, false));
            ivAuthPerson.setVisibility(View.VISIBLE);
        } else {
            ivAuthPerson.setVisibility(View.GONE);
        }

        ImageView ivAuthCompany = rootView.findViewById(R.id.auth_company);
        if (LoginUtils.isCertified(cardInfo.enterpriseCertified)) {
            ivAuthCompany.setImageResource(levelUtil.getCompanyAuthIcon(userLevel, false));
            ivAuthCompany.setVisibility(View.VISIBLE);
        } else {
            ivAuthCompany.setVisibility(View.GONE);
        }

        LinearLayout llAuthJob = rootView.findViewById(R.id.auth_job);
        // The whole job row is hidden when job is empty; its text and color are set only
        // otherwise.
        if (((StringEmptyChecker) AppUtilsHolder.stringUtil).isEmpty(cardInfo.job)) {
            llAuthJob.setVisibility(GONE);
        } else {
            llAuthJob.setVisibility(VISIBLE);
            TextView tvAuthJob = rootView.findViewById(R.id.auth_job_text);
            tvAuthJob.setText(cardInfo.job);
            tvAuthJob.setTextColor(frandColor);
        }
        TextView tvAuthJobDivider = rootView.findViewById(R.id.auth_job_divider);
        TextView tvAuthCity = rootView.findViewById(R.id.auth_city);
        // The divider follows the city, not the job: both appear only when cityName is non-empty,
        // and the divider takes the secondary color.
        if (((StringEmptyChecker) AppUtilsHolder.stringUtil).isEmpty(cardInfo.cityName)) {
            tvAuthJobDivider.setVisibility(GONE);
            tvAuthCity.setVisibility(GONE);
        } else {
            tvAuthJobDivider.setVisibility(VISIBLE);
            tvAuthJobDivider.setTextColor(subColor);
            tvAuthCity.setVisibility(VISIBLE);
            tvAuthCity.setText(cardInfo.cityName);
            tvAuthCity.setTextColor(frandColor);
        }
        // 渲染战功
        LinearLayout llMerito = rootView.findViewById(R.id.merito);
        // The merit block shows only for a non-empty meritoList, so bindMeritoText never receives
        // an empty list from here.
        if (AppUtilsHolder.listUtil.isEmpty(cardInfo.meritoList)) {
            llMerito.setVisibility(GONE);
        } else {
            llMerito.setVisibility(VISIBLE);
            TextView tvTitle = rootView.findViewById(R.id.merito_title);
            tvTitle.setTextColor(frandColor);
            TextView tvMerito = rootView.findViewById(R.id.merito_list);
            bindMeritoText(tvMerito, cardInfo.meritoList, frandColor, subColor);
        }
        // 渲染平台
        LinearLayout llPlatforms = rootView.findViewById(R.id.platform);
        if (AppUtilsHolder.listUtil.isEmpty(cardInfo.platformAuthList)) {
            llPlatforms.setVisibility(GONE);
        } else {
            // Children from a previous bind are removed first, so rebinding does not stack
            // duplicates; one child is then added per auth entry, in list order.
            llPlatforms.removeAllViews();
            for (MerchantInfoVo.Auth auth : cardInfo.platformAuthList) {
                llPlatforms.addView(createAvatar(auth, frandColor));
            }
            llPlatforms.setVisibility(VISIBLE);
        }

        // 渲染用户等级
        final TextView tvNo = rootView.findViewById(R.id.member_no);
        // The member number shows when isNullOrEmpty reports it present. Otherwise it is
        // INVISIBLE, which, unlike GONE, keeps its space in the layout.
        if (!((StringEmptyChecker) AppUtilsHolder.stringUtil).isNullOrEmpty(cardInfo.memberNo, true)) {
            tvNo.setVisibility(View.VISIBLE);
            tvNo.setText(cardInfo.memberNo);
            // Clearing the shader first removes any gradient that a previous bind left on this
            // TextView's paint, so a normal member gets plain white text.
            tvNo.getPaint().setShader(null);

            // isNormalMember is false only for memberLevel 2 with memberStatus 1; level 2 with
            // status 0, for instance, still gets the silver background.
            if (isNormalMember) {
                tvNo.setBackgroundResource(R.drawable.bg_member_sliver);
                tvNo.setTextColor(0xffffffff);
            } else {
                tvNo.setBackgroundResource(R.drawable.bg_member_no_level1);
                int[] BOOK_TYPE = new int[]{Color.parseColor("#FFFFFF"), Color.parseColor("#EF9D1D"),};
                float[] BOOK_TYPE_POSITIONS = new float[]{0, 0.3f};
                // The gradient runs horizontally from x 0 to textSize times character count. With
                // stops at 0 and 0.3, the text fades from white to #EF9D1D over the first 30% and
                // stays that color after, with CLAMP holding it beyond the end. Example: a
                // textSize of 30 px and a 4-character number give a 120 px span, fully orange from
                // 36 px on.
                LinearGradient shader = new LinearGradient(0, 0, tvNo.getPaint().getTextSize() * tvNo.getText().length(), 0, BOOK_TYPE, BOOK_TYPE_POSITIONS,
                        Shader.TileMode.CLAMP);
                TextPaint tp = tvNo.getPaint();
                tp.setShader(shader);
            }

        } else {
            tvNo.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 切换关注状态
     */
    public final void updateFollowIcon() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 6137, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // The image is chosen from cardInfo.relationship through LoginUtils.isFollowed, so
        // cardInfo and followView must already be bound; calling again after the relationship
        // changes refreshes the icon.
        if (LoginUtils.isFollowed(cardInfo.relationship)) {
            followView.setImageResource(R.drawable.ic_peers_followed);
        } else {
            followView.setImageResource(R.drawable.ic_peers_attenton);
        }
    }

    private void bindGloryItem(List<GloryItemVo> gloryItemVos, HeroGloryFlipperView flipperView, final String userUid) {
        if (PatchProxy.proxy(new Object[]{gloryItemVos, flipperView, userUid}, this, changeQuickRedirect, false, 6136, new Class[]{List.class, HeroGloryFlipperView.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null or empty list hides the flipper and returns before setData is called.
        if (gloryItemVos == null || gloryItemVos.isEmpty()) {
            flipperView.setVisibility(GONE);
            return;
        }
        // The card owner's uid goes to the flipper together with the items.
        flipperView.setData(gloryItemVos, userUid, false);
    }

    /**
     * 拼接战功文本
     */
    private void bindMeritoText(final TextView tv, final List<MerchantInfoVo.Merito> meritoList, final @ColorInt int nameColor, final @ColorInt int detailColor) {
        if (PatchProxy.proxy(new Object[]{tv, meritoList, new Integer(nameColor), new Integer(detailColor)}, this, changeQuickRedirect, false, 6138, new Class[]{TextView.class, List.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Names are joined with " | " separators and no trailing separator: [A, B, C] gives "A | B
        // | C", with names in nameColor and separators in detailColor.
        SpannableStringBuilder builder = new HeroSpannableBuilder();
        int len = meritoList.size();
        for (int i = 0; i < len; i++) {
            MerchantInfoVo.Merito merito = meritoList.get(i);
            builder.append(new HeroSpannableBuilder.ColorTextSpan(merito.name).withColor(nameColor));
            // The condition i < len - 1 skips the separator after the last name, so a one-item
            // list yields just that name.
            if (i < len - 1) {
                builder.append(new HeroSpannableBuilder.ColorTextSpan(" | ").withColor(detailColor));
            }
        }
        tv.setText(builder);
    }

    /**
     * 构造一个平台头像视图
     *
     * @param data        数据
     * @param detailColor 颜色
     * @return LinearLayout
     */
    private LinearLayout createAvatar(final MerchantInfoVo.Auth data, final @ColorInt int detailColor) {
        // When a patch handles this call, the view it returns is used instead.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data, new Integer(detailColor)}, this, changeQuickRedirect, false, 6139, new Class[]{MerchantInfoVo.Auth.class, Integer.TYPE}, LinearLayout.class);
        if (proxy.isSupported) {
            return (LinearLayout) proxy.result;
        }
        LinearLayout layout = new LinearLayout(getContext());
        layout.removeAllViews();
        LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A 6 dp right margin spaces consecutive platform entries in the row; the
        // LinearLayout.LayoutParams type matches the LinearLayout parent they are added to.
        lParams.rightMargin = AppUtilsHolder.dimenUtil.dp2px(6f);
        layout.setLayoutParams(lParams);
        layout.setGravity(Gravity.CENTER_VERTICAL);


        // A 13 dp square icon, using FIT_CENTER so the whole icon fits without cropping.
        ZZSimpleDraweeView avatar = new ZZSimpleDraweeView(getContext());
        avatar.setLayoutParams(new LinearLayout.LayoutParams(AppUtilsHolder.dimenUtil.dp2px(13), AppUtilsHolder.dimenUtil.dp2px(13)));
        avatar.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
        ImageLoader.load(avatar, data.iconUrl);

        // The label is 10 sp, 2 dp from the icon, in the caller's main text color. A new
        // LinearLayout is horizontal by default, so the icon and label sit side by side, centered
        // vertically.
        HeroTextView tv = new HeroTextView(getContext());
        LinearLayout.LayoutParams tvParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tvParams.leftMargin = AppUtilsHolder.dimenUtil.dp2px(2);
        tv.setLayoutParams(tvParams);
        tv.setText(data.iconName);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f);
        tv.setTextColor(detailColor);
        tv.setGravity(Gravity.CENTER_VERTICAL);

        layout.addView(avatar);
        layout.addView(tv);
        return layout;
    }
}
