/*
 * Binds advertisement entries to rows of a single layout. Each row shows an avatar, a frame, a
 * name, a member icon, badges for linked platform accounts and a follow button. Because rows are
 * recycled, convert sets each view's content and visibility on every bind instead of relying on
 * earlier state. Row taps and follow taps both go through PermissionChecker with a scene code, and
 * only the onGranted callback acts. That callback opens the user's detail page, or it calls
 * FollowUtils to follow or unfollow depending on relationship. switchFollow is public and final,
 * so it can also be called outside convert.
 */
package com.ralsavex.zennolio.business.findpeer.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.business.findpeer.vo.MainCardInfoVo;
import com.ralsavex.zennolio.common.uilib.AutoFitDraweeView;
import com.ralsavex.zennolio.common.uilib.HTSimpleDraweeView;
import com.ralsavex.zennolio.userpermission.config.UserPermissionSceneCode;
import com.ralsavex.zennolio.util.CommonUtils;
import com.ralsavex.zennolio.util.FollowUtils;
import com.ralsavex.uilib.image.ZZSimpleDraweeView;

import app.shared.base.util.impl.AppInfoImpl;
import app.shared.base.util.impl.StringUtilImpl;
import app.shared.base.util.impl.UtilProvider;
import app.shared.client.business.findpeer.adapter.FollowCallback;
import app.shared.client.business.findpeer.adapter.UnfollowCallback;
import app.util2.ImageLoader;
import app.permission.PermissionChecker;
import app.shared.client.permission.callback.PermissionCallback;
import app.shared.client.permission.info.PreCheckInfo;

public class MainUserListAdapter extends BaseQuickAdapter<MainCardInfoVo.Advertisement, BaseViewHolder>  {
    /**
     * Every row inflates item_peers_advances; there is no per-item view type.
     */
    public MainUserListAdapter(){
        super(R.layout.item_peers_advances);

    }
    @Override
    public void convert(@NonNull BaseViewHolder helper, MainCardInfoVo.Advertisement item) {

        final View itemView = helper.itemView;
        // The listener is set on each bind so that it captures the current item, not the item a
        // recycled row held before.
        helper.itemView.setOnClickListener( ( view )->{onItemClick(view,item);});
        ImageLoader.loadImage((ZZSimpleDraweeView) itemView.findViewById(R.id.zd_header),item.headerUrl);
        ImageLoader.loadImage((HTSimpleDraweeView) itemView.findViewById(R.id.zd_level),item.memberAvatarFrameUrl);
        ((TextView) itemView.findViewById(R.id.tv_user_name)).setText(item.nickName);
        AutoFitDraweeView view = itemView.findViewById(R.id.zz_level);
        // An empty member icon URL hides the icon. Otherwise the icon is shown and loaded, and
        // both branches set visibility because the row may be reused.
        if (((StringUtilImpl) UtilProvider.stringUtils).isEmpty(item.memberIconUrl)){
            view.setVisibility(View.GONE);
        }else {
            view.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(view,item.memberIconUrl);
        }
        LinearLayout lly_level = itemView.findViewById(R.id.lly_level);
        // With no linked accounts the whole badge row is hidden, and its stale child views stay,
        // unseen, until a later bind clears them.
        if (UtilProvider.displayUtils.isEmpty(item.accountAuth)){
            lly_level.setVisibility(View.GONE);
        }else {
            // Badges of the item this row showed before are cleared, so rebinding a recycled
            // row shows only the current item's badges.
            lly_level.removeAllViews();
            for (MainCardInfoVo.AccountAuthItem accountAuthItem : item.accountAuth) {
                // The badge is inflated with the application context and no parent, which drops
                // the root's layout attributes, so layout params are set explicitly on the next
                // lines.
                View view1 = LayoutInflater.from(((AppInfoImpl) UtilProvider.appInfo).getAppContext()).inflate(R.layout.item_auth_info, null, false);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // Puts an 8 dp gap, converted to pixels, to the right of each badge, including the
                // last one.
                params.rightMargin = UtilProvider.platformHelper.dpToPx( 8.0F );
                view1.setLayoutParams( params );
                ImageLoader.loadImage((ZZSimpleDraweeView) view1.findViewById( R.id.iv_icon ), accountAuthItem.authIconUrl);
                ((TextView) view1.findViewById( R.id.tv_desc )).setText(accountAuthItem.platformName);
                lly_level.addView(view1);
            }
            // Made visible only after all badges are added, since the row may have been hidden by
            // an earlier bind.
            lly_level.setVisibility(View.VISIBLE);
        }
        final ImageView view1 = itemView.findViewById(R.id.follow_icon);
        // The icon reflects relationship as it is at bind time.
        switchFollow(view1, CommonUtils.isFollowed(item.relationship));
        view1.setOnClickListener(v -> {
            onFollowClick(view1,item);
        });


    }

    /**
     * Opens the user's detail page by uid, but only once the permission check for the card-click
     * scene calls onGranted.
     */
    private void onItemClick(View view, MainCardInfoVo.Advertisement item) {
        PermissionChecker checker = PermissionChecker.INSTANCE;
        checker.from(view).scene(UserPermissionSceneCode.BROWSE_PROFILES_CLICK_CARD).check(new PermissionCallback(){
            @Override
            public void onGranted(@NonNull PreCheckInfo preCheckInfo) {
                // Runs the base callback's handling before the jump.
                super.onGranted(preCheckInfo);
                CommonUtils.jumpToUserDetailByUid(item.uid );
            }
        });
    }

    /**
     * Reads relationship when the tap happens, not at bind time. If the user is followed the tap
     * unfollows, passing the nickname too; otherwise it follows.
     */
    private void onFollowClick(ImageView view1, MainCardInfoVo.Advertisement item) {
        PermissionChecker checker = PermissionChecker.INSTANCE;
        checker.from(view1).scene(UserPermissionSceneCode.BROWSE_PROFILES_FOLLOW).check(new PermissionCallback(){
            @Override
            public void onGranted(@NonNull PreCheckInfo preCheckInfo) {
                super.onGranted( preCheckInfo );
                if (CommonUtils.isFollowed(item.relationship)){
                    FollowUtils.INSTANCE.unfollow(item.uid
                            , item.nickName, new UnfollowCallback( this, item, view1),null, null);
                }  else {
                    FollowUtils.INSTANCE.follow(item.uid, new FollowCallback(this, item, view1));
                }
            }
        });


    }

    public final void switchFollow(ImageView view, boolean isFollowed){
        // Followed shows ic_peers_followed; not followed shows ic_peers_attenton.
        view.setImageResource(isFollowed? R.drawable.ic_peers_followed: R.drawable.ic_peers_attenton);

    }
}
